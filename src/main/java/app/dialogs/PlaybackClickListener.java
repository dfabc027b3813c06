/*
 * Click handler for a SensorChartDialog's playback controls. Code 0 plays the start sound and
 * toggles playback, either posting a fresh TaskRunnable on the main looper or removing the current
 * one. Any other code removes the runnable and calls owner.J(false, false).
 */
package app.dialogs;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import task.TaskRunnable;

public final class PlaybackClickListener implements View.OnClickListener
{
	public final SensorChartDialog owner;
	public final int which;

	public PlaybackClickListener(SensorChartDialog owner, int criterion)
	{
		this.which = criterion;
		this.owner = owner;
	}

	@Override
	public final void onClick (View view)
	{
		switch (which) {
			case 0:
				owner.soundPool.play(owner.startSoundId, owner.volume, owner.volume, 0, 0, 1);
				if (owner.playing) {
					if (owner.uiHandler != null) {
						owner.uiHandler.removeCallbacks(owner.playbackTask);
					}
					owner.setPlaying(false);
				} else {
					owner.setPlaying(true);
					// Playback restarts from sample 0 when the previous run reached or passed the
					// end of samples.
					if (owner.selectedIndex >= owner.samples.size()) {
						owner.selectedIndex = 0;
					}
					// Each start creates a new Handler and runnable. Stopping removes only the
					// current playback runnable.
					owner.uiHandler = new Handler(Looper.getMainLooper());
					owner.playbackTask = new TaskRunnable(owner, 1);
					owner.uiHandler.post(owner.playbackTask);
				}
				break;
			case 1:
			default:
				// uiHandler stays null until playback has started once, hence the check before
				// removing callbacks.
				if (owner.uiHandler != null) {
					owner.uiHandler.removeCallbacks(owner.playbackTask);
				}
				owner.J(false, false);
				break;
		}
	}
}
