package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AndroidX's ContextCompat/AppCompatResources.getDrawable (also called A.a_2.b).
 */
public final class ResourceCompat {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
