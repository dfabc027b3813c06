/*
 * Dialog key listener that reports back and search presses as handled, so they never reach the
 * dialog's default handling, and lets all other keys through.
 */
package app.adview;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener
{

	// consumes the back and search keys
	@Override
	public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event)
	{
		int handled = 0;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			handled = 1;
		}
		else if (keyCode == KeyEvent.KEYCODE_SEARCH)
		{
			handled = 1;
		}
		return handled != 0;
	}
}
