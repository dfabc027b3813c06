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
        androidx.fragment.app.r_2 host = dialog.N;

        if ((host == null ? null : host.w) != null) {
            if (dialog.cancelable) {
                if (dialog.listener != null) {
                    dialog.dialog.findViewById(R.id.button3).performClick();
                }
            } else {
                dialog.inputMethodManager.hideSoftInputFromWindow(dialog.dialog.findViewById(R.id.button3).getWindowToken(), 0);
            }
        }
	}
}
