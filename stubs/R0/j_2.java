package R0;

import chartdata.ChartPoint;

// Stand-in for MPAndroidChart's PieEntry (obfuscated R0.j_2): one slice value.
public class j_2 extends ChartPoint {
    public j_2(float value) {
        super(0.0f, value);
    }
}
