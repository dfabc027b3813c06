/*
 * Callback pair fired by TextDialogFragment's two buttons, confirm after saving edits and cancel
 * otherwise.
 */
package app.dialogs;

import java.util.EventListener;

public interface ConfirmCancelListener extends EventListener
{
	void onConfirm();
	void onCancel();
}
