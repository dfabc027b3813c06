/*
 * Confirm target for clearing one setting. onConfirm writes an empty string under key in the app's
 * properties and calls onResume, while onCancel does nothing, so the value stays.
 */
package app.dialogs;

import com.dalreto.sensor.R;
import com.dalreto.sensor.view.SystemActivity4;

public final class DialogCallback implements ConfirmCancelListener {
    public final SystemActivity4 activity;
    public final String key;

	public DialogCallback(SystemActivity4 activity, String key) {
        this.activity = activity;
        this.key = key;
	}

	@Override
    public final void onCancel() {}

	@Override
	public final void onConfirm() {
        activity.feedback(activity.saveButton);
        activity.settingsStore.put(activity.getString(R.string.app_name) + ".properties", this.key, "");
        activity.onResume();
	}
}
