// Stand-in for Google Mobile Ads' client logger (obfuscated z1.g): writes to the Android log.
package z1;

import android.util.Log;

public final class g {
    private static final String TAG = "Ads";

    public static void d(String msg) {
        Log.i(TAG, msg);
    }

    public static void f(String msg) {
        Log.e(TAG, msg);
    }

    public static void j(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
