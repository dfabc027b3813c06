// Stand-in for Google Mobile Ads' client logger (R8-renamed logging.Logger): writes to the Android log.
package logging;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Ads";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
