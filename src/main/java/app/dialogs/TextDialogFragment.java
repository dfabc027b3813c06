/*
 * Shows a text dialog for FormInfo items. K reads TITLE and the PAC array from E() and puts each
 * item's token into a text view. It wires button4 to confirm and button2 to cancel through
 * ButtonClickListener. On confirm that listener writes the view text back into the same items
 * array stored here, and w drops the listener.
 */
package app.dialogs;

import com.dalreto.sensor.R;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.consent.FormInfo;

import java.util.Objects;

public class TextDialogFragment extends DialogFragment
{
	public ConfirmCancelListener listener = null;
	/**
	 * The layout is indexed by items.length and textIds by position, so exactly one item is
	 * expected.
	 */
	public final int[] dialogLayouts = {0, R.layout.app_text};
	public final int[] textIds = {R.id.label1};
	public TextView[] textViews;
	public FormInfo[] items;

	@Override
	public final Dialog K ()
	{
		String title = E().getString("TITLE");
		items = (FormInfo[]) E().getParcelableArray("PAC");
		textViews = new TextView[items == null ? 1 : items.length];
		Dialog dialog = new Dialog(D());
		Window window = dialog.getWindow();
		Objects.requireNonNull(window);
		window.requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setContentView(dialogLayouts[items.length]);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);
		((TextView) dialog.findViewById(R.id.title)).setText(title);
		for (int i = 0; i < textViews.length; i++) {
			textViews[i] = dialog.findViewById(textIds[i]);
			textViews[i].setText(items[i].token);
		}
		// Code 0 selects the confirm branch of ButtonClickListener and 1 the cancel branch.
		dialog.findViewById(R.id.button4).setOnClickListener(new ButtonClickListener(this, 0));
		dialog.findViewById(R.id.button2).setOnClickListener(new ButtonClickListener(this, 1));
		return dialog;
	}

	@Override
	public final void w ()
	{
		super.w();
		if (listener != null) {
			listener = null;
		}
	}
}
