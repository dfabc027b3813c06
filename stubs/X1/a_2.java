package X1;

import android.util.TypedValue;
import android.view.View;

/**
 * Stand-in for Material's MaterialColors (obfuscated X1.a_2): s = getColor(View, attr), the colour
 * the view's theme gives the attribute.
 */
public final class a_2 {
    public static int s(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Theme has no attribute 0x" + Integer.toHexString(attr));
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }
}
