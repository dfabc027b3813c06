/*
 * List adapter for ChoiceDialogFragment that draws each row's text from its own values list rather
 * than from the adapter's stored strings. It shows the row at selectedIndex in bold with the
 * highlight colour and every other row in plain black.
 */
package app.dialogs;

import com.dalreto.sensor.R;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.consent.FormInfo;
import ui.BaseActivity;

import java.util.ArrayList;

public final class ChoiceAdapter extends ArrayAdapter<String>
{
	public final ChoiceDialogFragment dialog;
	public final FormInfo[] items;
	public final int selectedIndex;
	public final ArrayList values;

	public ChoiceAdapter (ChoiceDialogFragment dialog, BaseActivity context, int resource, int textResId, FormInfo[] items, int selectedIndex, ArrayList values)
	{
		super(context, resource, textResId);
		this.dialog = dialog;
		this.items = items;
		this.selectedIndex = selectedIndex;
		this.values = values;
	}

	@Override
	public final View getView (int position, View view, ViewGroup parent)
	{
		if (view == null) {
			// The layout and text-id tables have a real entry only at index 1, so items must hold
			// exactly one element.
			view = LayoutInflater.from(dialog.context).inflate(dialog.itemLayouts[items.length], parent, false);
		}
		TextView tv = view.findViewById(dialog.itemTextIds[items.length]);
		tv.setTextColor(position == selectedIndex ? dialog.context.getColor(R.color.highlight) : dialog.context.getColor(R.color.Black));
		tv.setTypeface(position == selectedIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		// Text is looked up by position in values, so values needs at least getCount() entries;
		// ChoiceDialogFragment fills both from the same split.
		tv.setText((String) values.get(position));
		return view;
	}
}
