/*
 * Shows and closes an ad that is hosted in the host's dialog. show displays the dialog only while
 * the activity is neither finishing nor destroyed, then runs the page's ShowComplete script and
 * sets state 7. close sets state 6, restores orientation, dismisses the dialog, notifies the
 * callback and clears the host's dialog and listener.
 */
package app.adview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import log.AdLog;

public final class DialogAdCallback extends AdCallback {
	public final AdDialogHost host;
	public final Activity activity;
	public final AdContainer adView;
	public final int requestedOrientation;

	public DialogAdCallback(AdDialogHost host, Activity activity, AdContainer adView, int requestedOrientation) {
		this.host = host;
		this.activity = activity;
		this.adView = adView;
		this.requestedOrientation = requestedOrientation;
	}

	@Override
	public final void close() {
		// A repeated close, after host.dialog was cleared, returns here without side effects.
		if (host.dialog == null) {
			return;
		}
		adView.state = 6;
		// For one manufacturer string the orientation is left as it is and is not restored.
		if (!AdUtils.deviceInfo.manufacturer.toUpperCase(Locale.ENGLISH).equals("AMAZON")) {
			host.dialog.getOwnerActivity().setRequestedOrientation(requestedOrientation);
		}
		host.dialog.dismiss();
		host.dialog.setOnKeyListener(null);
		host.callback.onLoad();
		View findViewById = host.dialog.findViewById(985478646);
		if (findViewById != null) {
			((ViewGroup) host.dialog.findViewById(android.R.id.content)).removeView(findViewById);
			AdLog.debug(null);
		} else {
			AdLog.warn("Ad Dialog close failed.", "");
		}
		host.dialog = null;
		host.listener = null;
	}

	@Override
	public final void show() {
		boolean destroyed;
		if (activity.isFinishing()) {
			destroyed = true;
		} else {
			destroyed = activity.isDestroyed();
		}
		if (destroyed) {
			AdLog.debug(null);
			host.dialog = null;
			host.listener = null;
		} else {
			AdLog.debug(null);
			try {
				// A null dialog throws here as well and is handled the same way as a failed show.
				host.dialog.show();
			} catch (RuntimeException e) {
				AdLog.debug(e);
				host.dialog = null;
				host.listener = null;
				return;
			}
			AdLog.debug(null);
			adView.webView.loadAdUrl("javascript:ShowComplete();");
			adView.state = 7;
		}
	}
}
