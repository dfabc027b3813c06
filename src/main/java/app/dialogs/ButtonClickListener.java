/*
 * Click handler for the two buttons of a TextDialogFragment. Criterion 0 copies each text view's
 * text back into the matching item's token and then calls onConfirm. Any other value calls
 * onCancel. Both paths end with owner.J(false, false).
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;

public final class ButtonClickListener implements View.OnClickListener
{
	public final TextDialogFragment owner;
	public final int which;

	public ButtonClickListener(TextDialogFragment owner, int criterion)
	{
		this.which = criterion;
		this.owner = owner;
	}

	@Override
	public final void onClick (View view)
	{
		// Criterion 1 and every unknown value share the cancel branch, so only an exact 0 saves
		// the edits.
		switch (which) {
			case 0:
				for (int i = 0; i < owner.textViews.length; i++) {
					owner.items[i].token = owner.textViews[i].getText().toString();
				}
				Bundle b = new Bundle();
				b.putParcelableArray("PAC", owner.items);
				if (owner.listener != null) {
					owner.listener.onConfirm();
				}
				owner.J(false, false);
				break;
			case 1:
			default:
				if (owner.listener != null) {
					owner.listener.onCancel();
				}
				owner.J(false, false);
				break;
		}
	}
}
