/*
 * Reacts to the monitor switch of a SensorChartDialog. It plays the stop sound and sets
 * monitorMode to 2 when checked or 1 when unchecked. It then updates the label and recolours the
 * chart line if one exists.
 */
package app.dialogs;

import com.dalreto.sensor.R;

import android.widget.CompoundButton;
import android.widget.TextView;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
	public final SensorChartDialog owner;
	public final TextView label;

	public CheckedChangeListener(SensorChartDialog owner, TextView label)
	{
		this.owner = owner;
		this.label = label;
	}

	@Override
	public final void onCheckedChanged (CompoundButton button, boolean isChecked)
	{
		owner.soundPool.play(owner.stopSoundId, owner.volume, owner.volume, 0, 0, 1);
		owner.monitorMode = isChecked ? 2 : 1;
		label.setText(owner.activity.getString(isChecked ? R.string.service_monitor_on : R.string.service_monitor_off));
		// With a null lineDataSet only the mode and label change; otherwise the colour follows
		// monitorMode, Tomato for 1 and DodgerBlue for 2.
		if (owner.lineDataSet != null) {
			owner.lineDataSet.setColor(owner.activity.getColor(owner.monitorMode == 1 ? R.color.Tomato : R.color.DodgerBlue));
		}
	}
}
