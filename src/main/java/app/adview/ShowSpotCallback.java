/*
 * Deferred show step for one AdContainer. onShow asks AdUtils for show parameters built from the
 * activity, the configured orientation, the bounds and the animation flag. It passes them to the
 * web view's ShowAdBefore JavaScript function, then clears the container's pendingCallback. If
 * AdUtils throws AdException, the container's listener gets onError(6), which ErrorNotifier names
 * UNKNOWN.
 */
package app.adview;

import android.app.Activity;
import android.graphics.Rect;

import log.AdLog;

public final class ShowSpotCallback extends AdCallback
{

	public final Rect bounds;
	public final boolean animated;
	public final AdContainer ad;
	public ShowSpotCallback(final AdContainer ad,final Rect bounds,final boolean animated,final AdSpot adTask)
	{
		this.ad = ad;
		this.bounds = bounds;
		this.animated = animated;
	}

	@Override
	public final void onShow()
	{
		final boolean animated = this.animated;
		final AdContainer container = this.ad;
		try
		{
			final AdUtils util = AdUtils.instance;
			final Activity activity = container.activity;
			final AdConfig config = AdConfig.instance;
			final int orientation = config.orientation;
			AdUtils.getShowAdParams(activity,orientation,bounds,animated);
			AdLog.debug(null);
			container.webView.loadAdUrl(("javascript:ShowAdBefore('" + AdUtils.getShowAdParams(container.activity,config.orientation,bounds,animated) + "');"));
			container.pendingCallback = null;
		}
		catch (final AdException exception)
		{
			container.listener.onError(6);
		}
	}
}
