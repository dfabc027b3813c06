/*
 * Intercepts dialog keys: back closes the host's current callback when one is set and is consumed,
 * search is consumed with no action, and every other key is left to the dialog.
 */
package app.adview;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class AdBackKeyListener implements DialogInterface.OnKeyListener {
	public final AdDialogHost host;

	public AdBackKeyListener(AdDialogHost host) {
		this.host = host;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AdCallback callback = this.host.listener;
			if (callback != null) {
				callback.close();
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			return true;
		}
		return false;
	}
}
