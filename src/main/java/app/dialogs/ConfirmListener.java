/*
 * Carries the activity and settings key that DialogButtonListener uses when the input dialog's
 * save button stores a value.
 */
package app.dialogs;

import com.dalreto.sensor.view.SystemActivity4;

import java.util.EventListener;

public final class ConfirmListener implements EventListener {
    public final SystemActivity4 activity;
    public final String key;

	public ConfirmListener(SystemActivity4 activity, String key) {
        this.activity = activity;
        this.key = key;
	}
}
