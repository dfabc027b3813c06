/*
 * WebView used as the ad surface that switches off navigation, history, titles, client replacement
 * and public loading, so content enters only through loadHtml and loadAdUrl while the view is not
 * destroyed. Window focus changes are recorded in focused, and once setCallback has armed
 * pendingRefresh, each gain of focus calls the callback's refresh. On detach the view either
 * destroys itself or, when detached is set, closes the weakly held callback. The visibility checks
 * combine ancestor visibility, window focus and the on-screen rectangle.
 */
package app.adview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

import log.AdLog;

public final class AdWebView extends WebView {
	public AdCallback callback;
	public Boolean destroyed = false;
	public Boolean detached = false;
	/**
	 * Held weakly and cleared before close is called, so the callback is closed at most once
	 * through this reference.
	 */
	public WeakReference<AdCallback> callbackRef;
	/**
	 * Stays null until the first window focus change, so isShownOnScreen can return null before
	 * then.
	 */
	public Boolean focused;
	public Boolean pendingRefresh = false;

	public AdWebView(Context context) {
		super(context);
	}

	@Override
	public final void finalize() throws Throwable {
		this.destroyed = true;
		super.finalize();
	}

	// Returns FALSE when an ancestor is not visible, otherwise the window focus state.
	public final Boolean isShownOnScreen() {
		boolean hidden = true;
		View currentParent = this;
		do {
			// A parent that is not a ViewGroup, such as the window root, ends the walk as not
			// hidden.
			try {
				currentParent = (ViewGroup) currentParent.getParent();
				if (currentParent == null) {
					hidden = false;
					break;
				}
			} catch (ClassCastException unused) {
				hidden = false;
				break;
			}
		} while (currentParent.getVisibility() == 0);
		AdLog.debug(null);
		if (hidden) {
			return Boolean.FALSE;
		}
		return this.focused;
	}

	@Override
	public final void onDetachedFromWindow() {
		// Read once so the later catch branch uses the same decision as the first branch.
		Boolean detached = this.detached;
		if (!detached) {
			destroyView();
		} else {
			if (this.callbackRef != null) {
				AdCallback gone = this.callbackRef.get();
				if (gone != null) {
					this.callbackRef = null;
					gone.close();
				}
			}
		}

		try {
			super.onDetachedFromWindow();
		} catch (IllegalArgumentException e) {
			// destroyView is guarded by destroyed, so this second call does nothing if the first
			// one already ran.
			if (!detached) {
				destroyView();
			}

		}
	}

	public final void destroyView() {
		// Runs only once, and children are removed only when the view still had a parent.
		if (!destroyed) {
			destroyed = true;
			if (getParent() != null) {
				((ViewGroup) getParent()).removeView(this);
				removeAllViews();
			}
		}
	}

	public final void loadHtml(String baseUrl, String html) {
		if (!destroyed) {
			// Goes to the superclass because this class's own loadDataWithBaseURL override ignores
			// every call.
			super.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
		}
	}

	public final void loadAdUrl(String url) {
		if (!destroyed) {
			// Calls the superclass because the overridden loadUrl is a no-op.
			super.loadUrl(url);
		}
	}

	public final void setCallback(AdCallback callback) {
		AdLog.debug(null);
		// Nothing in this class resets pendingRefresh, so after this every later focus gain
		// triggers refresh.
		pendingRefresh = true;
		this.callback = callback;
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		focused = hasFocus;
		AdLog.debug(null);
		if (pendingRefresh) {
			// Focus is stored before this return, so losing focus still updates focused but never
			// refreshes.
			if (!hasFocus) {
				return;
			}
			if (callback != null) {
				AdLog.debug(null);
				callback.refresh();
			}
		}
	}

	// True when focused and the visible part covers most of the view's width and at least half its area.
	public final boolean isMostlyVisible() {
		Rect re = new Rect();
		if (!focused || !getGlobalVisibleRect(re)) {
			return false;
		}
		int w = re.width();
		int h = re.height();
		// Example: a view of 1000×500 with a visible rectangle of 950×300 gives 950 > 900 and
		// 285000 > 250000, so true; a visible rectangle of 950×260 gives 247000, which fails.
		boolean mostlyVisible = w > getWidth() * 0.9d && w * h > getWidth() * getHeight() * 0.5d;
		AdLog.debug(null);
		return mostlyVisible;
	}

	@Override
	public final Bitmap getFavicon() {
		return null;
	}

	@Override
	public final String getTitle() {
		return null;
	}

	/**
	 * Replacement clients are ignored; only setAdWebViewClient installs one.
	 */
	@Override
	public final void setWebChromeClient(WebChromeClient client) {
	}

	public final void setAdWebViewClient(AdWebViewClient client) {
		super.setWebViewClient(client);
	}

	@Override
	public final void setWebViewClient(WebViewClient client) {
	}

	@Override
	public final String getUrl() {
		return null;
	}

	@Override
	public final boolean canGoBackOrForward(int steps) {
		return false;
	}

	@Override
	public final boolean canGoBack() {
		return false;
	}

	@Override
	public final void goBackOrForward(int steps) {
	}

	@Override
	public final void goBack() {
	}

	@Override
	public final boolean canGoForward() {
		return false;
	}

	@Override
	public final void goForward() {
	}

	@Override
	public final boolean pageDown(boolean bottom) {
		return false;
	}

	@Override
	public final boolean pageUp(boolean top) {
		return false;
	}

	@Override
	public final void clearView() {
	}

	@Override
	public final void reload() {
	}

	@Override
	public final void stopLoading() {
	}

	@Override
	public final void loadData(String data, String mimeType, String encoding) {
	}

	@Override
	public final void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
	}

	@Override
	public final void loadUrl(String url) {
	}

	@Override
	public final void setDownloadListener(DownloadListener listener) {
	}
}
