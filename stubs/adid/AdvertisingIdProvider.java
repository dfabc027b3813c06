// Stand-in for play-services-ads-identifier's AdvertisingIdClient (R8-renamed adid.AdvertisingIdProvider):
// Google Play services is not available, so no advertising id is had.
package adid;

import android.content.Context;

import java.io.IOException;

import services.AdvertisingException;

public final class AdvertisingIdProvider {
    public static AdvertisingInfo fetchInfo(Context context) throws IOException, AdvertisingException {
        throw new AdvertisingException("Google Play services is not available");
    }
}
