package I2;

import android.content.res.ColorStateList;

/**
 * Stand-in for Material's MaterialShapeDrawableState (obfuscated I2.f): j = stroke width,
 * d = stroke colour.
 */
public final class f {
    public float j;
    public ColorStateList d;
}
