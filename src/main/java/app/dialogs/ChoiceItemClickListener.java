/*
 * Forwards a tapped row's zero-based position to the fragment's listener when one is set. It then
 * calls holder.J(false, false) whether or not anyone was notified.
 */
package app.dialogs;

import android.view.View;
import android.widget.AdapterView;

public final class ChoiceItemClickListener implements AdapterView.OnItemClickListener
{
	public final ChoiceDialogFragment holder;

	public ChoiceItemClickListener (ChoiceDialogFragment holder)
	{
		this.holder = holder;
	}

	@Override
	public final void onItemClick (AdapterView<?> parent, View view, int position, long rowId)
	{
		if (holder.listener != null) {
			holder.listener.onItemSelected(position);
		}
		holder.J(false, false);
	}
}
