package Q0;

import android.graphics.DashPathEffect;

// Stand-in for MPAndroidChart's LimitLine (obfuscated Q0.g): a horizontal line at value 0.
public class g {
    /** Line width, colour and dash effect. */
    public float f = 2.0f;
    public int g = 0xFFED5B5B;
    public DashPathEffect h;
}
