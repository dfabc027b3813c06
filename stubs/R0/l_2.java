package R0;

import chartdata.ChartEntry;
import chartdata.ChartPoint;

import java.util.List;

// Stand-in for MPAndroidChart's ScatterDataSet (obfuscated R0.l_2): a data set drawn as dots.
public class l_2 extends ChartEntry {
    /** Dot size in pixels. */
    public float s = 15.0f;

    public l_2(List<ChartPoint> entries) {
        super(entries, "");
    }

    /** Picks the dot shape; the stand-in always draws round dots. */
    public void l() {
    }
}
