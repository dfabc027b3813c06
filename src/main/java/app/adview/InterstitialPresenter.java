/*
 * Presents an interstitial ad for an activity. A positive or nonzero priority reuses a container
 * from findNextAd, while priority 0 builds and attaches a fresh one. The container then gets an
 * AdAttachCallback and is shown. Errors are reported through the spot callback.
 */
package app.adview;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewGroup;

import log.AdLog;
import app.request.AdRequest;

public final class InterstitialPresenter extends AdSpot {
	@Override
	public final void show(Activity activity, Point point, ViewGroup viewGroup, IconParams iconParams, AdRequest adRequest, boolean z, boolean z2) {
		if (activity == null) {
			return;
		}
		if (activity.getWindow() == null && !AdUtils.isValid(activity)) {
			return;
		}
		// Example: point (10,20) with clickCount 300 and impressionCount 250 gives
		// Rect(10,20,310,270).
		Rect rect = new Rect(point.x, point.y, point.x + clickCount, point.y + impressionCount);
		int i = priority;
		AdContainer adView = null;
		SpotListener callback2 = callback;
		if (i != 0) {
			adView = findNextAd();
		} else {
			try {
				adView = new AdContainer(this, AdConfig.instance.settings, callback2, false);
				adView.attach(this);
			} catch (AdException e) {
				callback2.onError(e.errorCode);
			}
		}
		// If construction threw, onError has already fired with the exception's code; 7 is only
		// for findNextAd finding no container.
		if (adView == null) {
			if (i != 0) {
				callback2.onError(7);
			}
		} else {
			try {
				adView.params = iconParams;
				adView.request = adRequest;
				adView.fullscreen = z;
				AdLog.debug(null);
				AdLog.debug(null);
				adView.activity = activity;
				AdCallback adViewCallback = new AdAttachCallback(this, viewGroup, adView.layout, adView, activity);
				// Set before adView.show, so back-key and detach paths can reach this callback
				// during display.
				listener = adViewCallback;
				adView.show(this, adViewCallback, rect, z2);
			} catch (AdException e3) {
				callback2.onError(e3.errorCode);
			}
		}
		// Runs on every path past the early returns, including the error paths.
		refreshIfExpired();
	}

	@Override
	public final void release() {
		// Moves only from state 3 to 4; any other state is left unchanged.
		if (state == 3) {
			setState(4);
		}
	}
}
