package R0;

import chartdata.ChartEntry;
import chartdata.ChartPoint;

import java.util.List;

// Stand-in for MPAndroidChart's PieDataSet (obfuscated R0.i_2): the slices of a PieChart.
public class i_2 extends ChartEntry {
    /** Selection shift, value positions, value-line colour/width/part lengths, variable length: kept as given. */
    public float o;
    public int p;
    public int q;
    public int r;
    public float s;
    public float t;
    public float u;
    public float v;
    public boolean w;

    public i_2(String label, List<ChartPoint> entries) {
        super(entries, label);
    }
}
