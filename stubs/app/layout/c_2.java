package app.layout;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for AndroidX ConstraintLayout's ConstraintHelper (obfuscated app.layout.c_2): a view
 * that adjusts its constraint widget; h = resolveRtl(widget, isRtl).
 */
public class c_2 extends View {
    public c_2(Context context) {
        super(context);
    }

    public void h(s.d_2 widget, boolean isRtl) {
    }
}
