/*
 * Builds a form of one to three text fields from the PAC FormInfo array. Each item supplies name
 * as the label, priority as the input type, flags as the maximum length and token as the starting
 * text. K also attaches a KeyboardVisibilityListener to the activity's root content child and
 * stores the InputMethodManager in a field. Its buttons use DialogButtonListener codes 0, 1 and 2
 * on a SettingsDialog, and w drops the listener.
 */
package app.dialogs;

import com.dalreto.sensor.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.consent.FormInfo;
import app.consent.KeyboardVisibilityListener;
import ui.BaseActivity;

import java.util.Objects;

public class InputDialogFragment extends DialogFragment
{
	public ConfirmListener listener = null;
	/**
	 * dialogLayouts is indexed by items.length (1 to 3), while the id tables are indexed by field
	 * position, so at most three items fit.
	 */
	public final int[] dialogLayouts = {0, R.layout.app_input1, R.layout.app_input2, R.layout.app_input3};
	public final int[] editTextIds = {R.id.editText1, R.id.editText2, R.id.editText3};
	public final int[] labelIds = {R.id.label1, R.id.label2, R.id.label3};
	public InputMethodManager inputMethodManager;
	public boolean cancelable = true;
	public EditText[] editTexts;
	public FormInfo[] items;
	public SettingsDialog dialog;

	@Override
	public final Dialog K ()
	{
		Context context = F();
		// layoutState carries the activity and a fresh Rect to KeyboardVisibilityListener, which
		// receives global layout callbacks from the first child of the content view.
		androidx.fragment.app.r_2 captiveActivity = N;
		BaseActivity activity = captiveActivity == null ? null : captiveActivity.w;
		androidx.activity.m_2 layoutState = new androidx.activity.m_2();
		layoutState.x = new Rect();
		layoutState.w = activity;
		ViewGroup contentView = ((BaseActivity) layoutState.w).findViewById(android.R.id.content);
		View mainView = contentView.getChildAt(0);
		mainView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(layoutState, mainView, this));
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		String title = E().getString("TITLE");
		items = (FormInfo[]) E().getParcelableArray("PAC");
		TextView[] labels = new TextView[items == null ? 1 : items.length];
		editTexts = new EditText[items == null ? 1 : items.length];
		dialog = new SettingsDialog(this, D());
		Window window = dialog.getWindow();
		Objects.requireNonNull(window);
		window.requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setContentView(dialogLayouts[items.length]);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(true);
		dialog.findViewById(R.id.button1).setOnClickListener(new DialogButtonListener(this, 0));
		((TextView) dialog.findViewById(R.id.title)).setText(title);
		for (int i = 0; i < editTexts.length; i++) {
			// With a single field no label is looked up, and the hint names the item instead of
			// stating its length limit.
			if (editTexts.length > 1) {
				labels[i] = dialog.findViewById(labelIds[i]);
				labels[i].setText(items[i].name);
			}
			editTexts[i] = dialog.findViewById(editTextIds[i]);
			editTexts[i].setInputType(items[i].priority);
			editTexts[i].setGravity(Gravity.START);
			if (editTexts.length > 1) {
				// The hint format depends on whether the input type has the TYPE_CLASS_NUMBER bit
				// (2). TYPE_CLASS_PHONE (3) also matches, so a phone field with flags 10 fills
				// help_input2 with 10.
				String hint = (items[i].priority & InputType.TYPE_CLASS_NUMBER) == InputType.TYPE_CLASS_NUMBER
						? String.format(context.getString(R.string.help_input2), items[i].flags)
						: String.format(context.getString(R.string.help_input3), items[i].flags);
				editTexts[i].setHint(hint);
			} else {
				editTexts[i].setHint(String.format(context.getString(R.string.help_input5), items[i].name));
			}
			// The filter is set before setText, so a token longer than flags is truncated; for
			// example, flags 3 turns "12345" into "123".
			InputFilter[] filters = {new InputFilter.LengthFilter(items[i].flags)};
			editTexts[i].setFilters(filters);
			editTexts[i].setText(items[i].token);
		}
		dialog.findViewById(R.id.button4).setOnClickListener(new DialogButtonListener(this, 1));
		dialog.findViewById(R.id.button3).setOnClickListener(new DialogButtonListener(this, 2));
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
