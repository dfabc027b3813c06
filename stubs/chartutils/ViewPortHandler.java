package chartutils;

import android.graphics.RectF;

// Stand-in for MPAndroidChart's ViewPortHandler: chart size and the content area inside it.
public class ViewPortHandler {
    public final RectF contentRect = new RectF();
    public float chartWidth;
    public float chartHeight;
    public float scaleY = 1.0f;
}
