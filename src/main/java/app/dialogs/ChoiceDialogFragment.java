/*
 * Shows a single-choice list whose options are the tab-separated parts of the first item's token.
 * K reads TITLE, the optional MAX (visible row limit, default 10), the optional POS (preselected
 * row, default -1) and the PAC array from E(). It then builds a full-screen transparent dialog,
 * fills a ChoiceAdapter and caps the list height at MAX rows. A row tap goes through
 * ChoiceItemClickListener to listener.onItemSelected, and w drops the listener.
 */
package app.dialogs;

import com.dalreto.sensor.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.consent.FormInfo;
import app.dialogs.DialogButtonListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class ChoiceDialogFragment extends DialogFragment
{
	/**
	 * Each table is indexed by items.length and only slot 1 is filled, so PAC must contain a
	 * single item.
	 */
	public final int[] dialogLayouts = { 0, R.layout.app_entries};
	public final int[] itemLayouts = { 0, R.layout.app_table2};
	public final int[] itemTextIds = { 0, R.id.title0};
	public final int[] listIds = {0, R.id.entries};
	public Context context;
	public OnItemSelectedListener listener = null;

	@Override
	public final Dialog K ()
	{
		context = F();
		String title = E().getString("TITLE");
		int limit;
		// MAX and POS arrive as strings and go through Integer.parseInt, so a non-numeric value
		// throws NumberFormatException.
		if (E().getString("MAX") != null) {
			String n = E().getString("MAX");
			Objects.requireNonNull(n);
			limit = Integer.parseInt(n);
		} else {
			limit = 10;
		}
		int position;
		if (E().getString("POS") != null) {
			String n = E().getString("POS");
			Objects.requireNonNull(n);
			position = Integer.parseInt(n);
		} else {
			position = -1;
		}
		FormInfo[] items = (FormInfo[]) E().getParcelableArray("PAC");
		Dialog dialog = new Dialog(D());
		Window window = dialog.getWindow();
		Objects.requireNonNull(window);
		window.requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Objects.requireNonNull(items);
		dialog.setContentView(dialogLayouts[items.length]);
		DisplayMetrics metrics = k().getDisplayMetrics();
		// Width is 98% of the shorter screen side. For example, a 1080x2400 display gives
		// min(1058, 2352) = 1058 px, so the dialog keeps the same width in either orientation.
		int width = (int) ((float) 0.98 * metrics.widthPixels);
		int height = (int) ((float) 0.98 * metrics.heightPixels);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = Math.min(width, height);
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);
		((TextView) dialog.findViewById(R.id.title)).setText(title);
		final ListView listView = dialog.findViewById(listIds[items.length]);
		final ArrayList<String> values = new ArrayList<String>();
		final ArrayAdapter<String> adapter = new ChoiceAdapter(this, D(), itemLayouts[items.length], itemTextIds[items.length], items, position, values);
		// Only items[0] is read; a token "a\tb\tc" yields three rows.
		String[] elements = items[0].token.split("\t");
		Collections.addAll(values, elements);
		// The adapter's own list supplies getCount while ChoiceAdapter draws text from values, so
		// both are filled with the same strings.
		adapter.addAll(values);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ChoiceItemClickListener(this));
		dialog.findViewById(R.id.button3).setOnClickListener(new DialogButtonListener(this, 5));
		// Size the list to show at most "limit" items
		Adapter listAdapter = listView.getAdapter();
		if (listAdapter != null) {
			// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height. With
			// 25 options and the default limit, only the first 10 rows are summed and the rest
			// scroll.
			final int N = Math.min(listAdapter.getCount(), limit);
			int totalHeight = 0;
			for (int i = 0; i < N; i++) {
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams par = listView.getLayoutParams();
			// The cast requires the list's parent to supply margin-aware layout params.
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) par;
			// Margins and padding are already in pixels. For example, 10 rows of 120 px, with 16 px
			// padding top and bottom, give 1200 + 16 + 16 = 1232.
			par.height = totalHeight
					                + mlp.topMargin
					                + mlp.bottomMargin
					                + listView.getPaddingTop()
					                + listView.getPaddingBottom();
			listView.setLayoutParams(par);
		}
		listView.setSelection(position);
		return dialog;
	}

	@Override
	public final void w ()
	{
		super.w();
		// Once listener is null, ChoiceItemClickListener's null check skips the callback.
		if (listener != null) {
			listener = null;
		}
	}
}
