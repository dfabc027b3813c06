// Stand-in for the i-mobile SDK's ad container (R8-renamed app.adview.AdContainer): one ad of a spot in a layout
// with its web view. No ad is delivered here: attach() fails with NOT_DELIVERY_AD (8) and show() with
// AD_NOT_READY (7), which the callers report through the spot's SpotListener.onError.
package app.adview;

import android.app.Activity;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import java.util.Date;

import app.request.AdRequest;

public final class AdContainer {
    public final SpotListener listener;
    /** 2 loading, 3 ready, 6 closed, 7 shown, 8 expired. */
    public int state = 2;
    public Date expireDate;
    public int topMargin;
    public int leftMargin;
    public AdWebView webView;
    public RelativeLayout layout;
    public IconParams params;
    public AdRequest request;
    public boolean fullscreen;
    public Activity activity;
    /** The callback waiting for the ad page to be ready. */
    public AdCallback pendingCallback;

    public AdContainer(AdSpot owner, Object settings, SpotListener listener, boolean preload) {
        this.listener = listener;
    }

    /** Loads the spot's ad into this container: none is delivered. */
    public void attach(AdSpot spot) throws AdException {
        this.state = 6;
        throw new AdException(8);
    }

    /** Shows the ad with the callback: never ready here. */
    public void show(AdSpot spot, AdCallback callback, Rect bounds, boolean safe) throws AdException {
        throw new AdException(7);
    }
}
