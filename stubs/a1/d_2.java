package a1;

// Stand-in for MPAndroidChart's MPPointF (obfuscated a1.d_2): a point in pixels (nothing reads it).
public class d_2 {
    public d_2(float x, float y) {
    }
}
