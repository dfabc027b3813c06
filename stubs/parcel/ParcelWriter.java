// Stand-in for the i-mobile SDK's ad request URL builder (R8-renamed parcel.ParcelWriter): the spot's template
// URL is the request URL.
package parcel;

import app.adview.AdException;

public final class ParcelWriter {
    public static String buildUrl(String templateUrl) throws AdException {
        if (templateUrl == null) {
            throw new AdException(3);
        }
        return templateUrl;
    }
}
