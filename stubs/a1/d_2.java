package a1;

// Stand-in for MPAndroidChart's MPPointF (obfuscated a1.d_2): a point in pixels.
public class d_2 {
    public float x;
    public float y;

    public d_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
