package watch;

import com.dalreto.sensor.view.MainActivity4;

/**
 * Signal watch of MainActivity4: task.TaskRunnable kind 2 on it stops the run after three seconds
 * without values from the service; stop() takes that check off the activity's handler.
 */
public final class ActivityWatch {
    public Object activity;
    public Runnable task;

    public final void stop() {
        ((MainActivity4) this.activity).uiHandler.removeCallbacks(this.task);
    }
}
