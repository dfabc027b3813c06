// Stand-in for Google Mobile Ads' AdRequest (R8-renamed adcore.AdRequestConfig), built from its builder.
package adcore;

import adsetup.RequestBuilder;

public final class AdRequestConfig {
    public AdRequestConfig(RequestBuilder builder) {
    }
}
