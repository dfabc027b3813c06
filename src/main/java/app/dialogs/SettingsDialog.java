package app.dialogs;

import android.app.Dialog;

import com.dalreto.sensor.R;

public final class SettingsDialog extends Dialog {
    public final InputDialogFragment dialog;

	public SettingsDialog(InputDialogFragment dialog, ui.BaseActivity activity) {
        super(activity);
        this.dialog = dialog;
	}

	/**
	 * super is not called, so a cancel never dismisses the dialog by itself. It acts only while
	 * host and host.w are set. With a listener it clicks button3 (cancel); when not cancelable it only
	 * hides the keyboard.
	 */
	@Override
    public final void cancel() {
        InputDialogFragment fragment = this.dialog;
        androidx.fragment.app.r_2 host = fragment.N;

        if ((host == null ? null : host.w) != null) {
            if (fragment.cancelable) {
                if (fragment.listener != null) {
                    fragment.dialog.findViewById(R.id.button3).performClick();
                }
            } else {
                fragment.inputMethodManager.hideSoftInputFromWindow(fragment.dialog.findViewById(R.id.button3).getWindowToken(), 0);
            }
        }
	}
}
