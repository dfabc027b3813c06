// Stand-in for Google Mobile Ads' full-screen content callback wrapper (R8-renamed adclient.ContentCallbackProxy).
package adclient;

import com.google.ads.mediation.d_2;

public final class ContentCallbackProxy {
    public ContentCallbackProxy(d_2 callback) {
    }
}
