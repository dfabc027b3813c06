package chartutils;

import android.content.Context;
import android.util.DisplayMetrics;

// Stand-in for MPAndroidChart's Utils (obfuscated a1.g): dp to pixel conversion.
public final class Utils {
    public static DisplayMetrics metrics;

    /** Takes the display metrics (the library's init). */
    public static void e(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        return metrics == null ? dp : dp * metrics.density;
    }
}
