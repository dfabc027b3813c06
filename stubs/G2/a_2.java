package G2;

import android.content.res.ColorStateList;

/**
 * Stand-in for Material's RippleUtils (obfuscated G2.a_2): a = sanitizeRippleDrawableColor, never
 * null (a transparent list for none).
 */
public final class a_2 {
    public static ColorStateList a(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(0);
    }
}
