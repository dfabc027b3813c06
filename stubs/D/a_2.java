package D;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AndroidX core's DrawableCompat (obfuscated D.a_2): h = setTintList, i = setTintMode,
 * g = setTint.
 */
public final class a_2 {
    public static void h(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    public static void i(Drawable drawable, PorterDuff.Mode mode) {
        drawable.setTintMode(mode);
    }

    public static void g(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
