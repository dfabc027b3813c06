package app.adview;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import log.AdLog;

/**
 * Callback for an ad shown in a layout: show() inserts the layout, close() tears it down.
 */
public final class AdAttachCallback extends AdCallback {
	public final InterstitialPresenter presenter;

	public final ViewGroup container;

	public final AdContainer adView;

	public final Activity activity;

	public final RelativeLayout layout;

	public AdAttachCallback(InterstitialPresenter presenter, ViewGroup container, RelativeLayout layout, AdContainer adView, Activity activity) {
		this.presenter = presenter;
		this.container = container;
		this.layout = layout;
		this.adView = adView;
		this.activity = activity;
	}

	@Override
	public final void close() {
		// State 6 is set before onLoad fires.
		adView.state = 6;
		presenter.callback.onLoad();
		presenter.listener = null;
		// The layout is removed from its container, or from the activity's content when it was
		// shown without one, only for a positive priority; priority 0 leaves it attached.
		if (presenter.priority > 0 && layout.getParent() != null) {
			((ViewGroup) layout.getParent()).removeView(layout);
		}
	}

	@Override
	public final void show() {
		AdLog.debug(null);
		// The margins and the top gravity apply only without a container.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

		if (container != null) {
			container.addView(layout);
		} else {
			lp.topMargin = adView.topMargin;
			lp.leftMargin = adView.leftMargin;
			lp.gravity = Gravity.TOP;
		}

		if (container == null && activity != null && AdUtils.isValid(activity)) {
			activity.addContentView(layout, lp);
		}

		AdLog.debug(null);
		// ShowComplete runs in the page only after the layout is added, then state becomes 7.
		adView.webView.loadAdUrl("javascript:ShowComplete();");
		adView.state = 7;
	}

	@Override
	public final void refresh() {
		presenter.callback.onDismiss();
	}
}
