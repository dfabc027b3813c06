// Stand-in for the i-mobile SDK's logger (R8-renamed log.AdLog): writes to the Android log.
package log;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "i-mobile";

    public static void debug(Object detail) {
        if (detail instanceof Throwable) {
            Log.d(TAG, "", (Throwable) detail);
        }
    }

    public static void log(String msg, String detail) {
        Log.i(TAG, msg + " " + detail);
    }

    public static void warn(String msg, String detail) {
        Log.w(TAG, msg + " " + detail);
    }
}
