// Stand-in for Google Mobile Ads' client logger (R8-renamed adutil.AdLogger): writes to the Android log.
package adutil;

import android.util.Log;

public final class AdLogger {
    public static void warn(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }
}
