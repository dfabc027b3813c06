/*
 * Receives the zero-based row position tapped in a ChoiceDialogFragment.
 */
package app.dialogs;

import java.util.EventListener;

public interface OnItemSelectedListener extends EventListener
{
	void onItemSelected(int which);
}
