/*
 * Routes clicks from dialog buttons by the action code fixed at construction. The dialog is cast
 * to the fragment type each action expects, so a mismatched pair throws ClassCastException. Save
 * copies each edit field into the fragment's items. It then lets the ConfirmListener's activity
 * read the array from its own dialogFragment, normalize some keys, write the value and call
 * onResume.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.dalreto.sensor.R;
import com.dalreto.sensor.view.SystemActivity4;
import app.consent.FormInfo;

import java.util.Objects;

public final class DialogButtonListener implements View.OnClickListener {
    public final DialogFragment dialog;
    public final int action;

	public DialogButtonListener(DialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
	}

	/**
	 * Action 0 only hides the keyboard, 1 saves, 4 confirms a message, 5 closes a choice list, and
	 * anything else cancels. When the input dialog is not
	 * cancelable, save and cancel just hide the keyboard and leave it open.
	 */
	@Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((InputDialogFragment) dialog).inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return;
            case 1:
                InputDialogFragment dialogFragment = (InputDialogFragment) dialog;
                dialogFragment.dialog.findViewById(R.id.inputTime).requestFocus();
                if (dialogFragment.cancelable) {
                    // editTexts and items are paired by index, so items must be at least as long
                    // as editTexts.
                    for (int i = 0; i < dialogFragment.editTexts.length; i++) {
                        dialogFragment.items[i].token = dialogFragment.editTexts[i].getText().toString();
                    }
                    Bundle resultBundle = new Bundle();
                    resultBundle.putParcelableArray("PAC", dialogFragment.items);

                    ConfirmListener listener = dialogFragment.listener;
                    if (listener != null) {
                        SystemActivity4 activity = listener.activity;
                        activity.feedback(activity.saveButton);

                        Bundle args = activity.dialogFragment.A_3;
                        Objects.requireNonNull(args);
                        activity.items = (FormInfo[]) args.getParcelableArray("PAC");

                        if (activity.items != null) {
                            // Only the first entry is stored, so a single-field dialog is assumed,
                            // as ItemClickListener builds it.
                            String token = activity.items[0].token;
                            String key = listener.key;

                            // These three keys become "true" or "false". Any text other than
                            // exactly "true", including "True", becomes "false".
                            if (key.equals("HORIZONTAL")) token = String.valueOf(token.equals("true"));
                            if (key.equals("USE_LEFT")) token = String.valueOf(token.equals("true"));
                            if (key.equals("USE_STAND")) token = String.valueOf(token.equals("true"));

                            activity.settingsStore.put(activity.context.getString(R.string.app_name) + ".properties", key, token);

                            // VOLUME is first stored as typed. If it fails to parse, the stored
                            // entry is overwritten with the old volume and activity.volume is
                            // kept. Example: "0.5" sets 0.5, while "abc" restores the previous
                            // value.
                            if (key.equals("VOLUME")) {
                                float currentVolume = activity.volume;
                                try {
                                    currentVolume = Float.parseFloat(activity.items[0].token);
                                } catch (Exception e) {
                                    activity.settingsStore.put(activity.getString(R.string.app_name) + ".properties", key, String.valueOf(activity.volume));
                                }
                                activity.volume = currentVolume;
                            }
                        }
                        activity.onResume();
                    }
                    // J(false, false) runs after a save whether or not a listener is set.
                    dialogFragment.J(false, false);
                    return;
                } else {
                    dialogFragment.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return;
                }
            case 4:
                // OK of a MessageDialogFragment: the listener confirms, then the dialog closes.
                MessageDialogFragment messageFragment = (MessageDialogFragment) dialog;
                if (messageFragment.listener != null) {
                    messageFragment.listener.onConfirm();
                }
                messageFragment.J(false, false);
                return;
            case 5:
                // Close of a ChoiceDialogFragment.
                dialog.J(false, false);
                return;
            default:
                // Any action other than 0, 1, 4 and 5 is treated as cancel. When cancelable, the
                // listener's activity gets onResume with nothing saved.
                InputDialogFragment cancelFragment = (InputDialogFragment) dialog;
                if (cancelFragment.cancelable) {
                    ConfirmListener cancelListener = cancelFragment.listener;
                    if (cancelListener != null) {
                        cancelListener.activity.onResume();
                    }
                    cancelFragment.J(false, false);
                    return;
                } else {
                    cancelFragment.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return;
                }
		}
	}
}
