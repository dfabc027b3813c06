// Stand-in for Google Mobile Ads' full-screen content callback wrapper (R8-renamed adclient.ContentCallbackProxy).
package adclient;

import com.google.ads.mediation.d_2;

public final class ContentCallbackProxy {
    public final d_2 callback;

    public ContentCallbackProxy(d_2 callback) {
        this.callback = callback;
    }
}
