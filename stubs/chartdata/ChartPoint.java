package chartdata;

import android.graphics.drawable.Drawable;

// Stand-in for MPAndroidChart's Entry (obfuscated R0.d_2): one x/y point, with an optional icon.
public class ChartPoint {
    public float x;
    public float y;
    public Drawable icon;

    public ChartPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public ChartPoint(Drawable icon, float x, float y) {
        this(x, y);
        this.icon = icon;
    }
}
