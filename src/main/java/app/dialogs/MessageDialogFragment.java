/*
 * Shows a read-only message: the title in bold large type, a blank line, then the first item's
 * token with newlines turned into HTML breaks. K sizes the full-screen transparent dialog to 98%
 * of the screen width. Its one button gets DialogButtonListener code 4, and w drops the listener.
 */
package app.dialogs;

import com.dalreto.sensor.R;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.consent.FormInfo;
import compat.HtmlHelper;
import app.dialogs.DialogButtonListener;

import java.util.Objects;

public class MessageDialogFragment extends DialogFragment
{
	public ConfirmCancelListener listener = null;
	public final int[] dialogLayouts = {0, R.layout.app_message};
	public final int[] messageIds = {R.id.message1};
	public TextView[] messages;
	public FormInfo[] items;

	@Override
	public final Dialog K ()
	{
		String title = E().getString("TITLE");
		items = (FormInfo[]) E().getParcelableArray("PAC");
		messages = new TextView[items == null ? 1 : items.length];
		Dialog dialog = new Dialog(D());
		Window window = dialog.getWindow();
		Objects.requireNonNull(window);
		window.requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Only index 1 of dialogLayouts holds a layout, so PAC must contain exactly one item.
		dialog.setContentView(dialogLayouts[items.length]);
		// Width uses the screen width alone; for example, 1080 px gives (int) 1058.4 = 1058.
		float width = 0.98f * k().getDisplayMetrics().widthPixels;
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = (int) width;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);
		messages[0] = dialog.findViewById(messageIds[0]);
		// Newlines become <br> because HTML parsing collapses plain line breaks, so "a\nb" still
		// shows on two lines.
		messages[0].setText(HtmlHelper.fromHtml("<b><big>" + title + "</big></b>" + "<br><br>" + items[0].token.replace("\n", "<br>"), Html.FROM_HTML_MODE_COMPACT));
		dialog.findViewById(R.id.button4).setOnClickListener(new DialogButtonListener(this, 4));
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
