package R0;

import chartdata.ChartEntry;
import chartdata.ChartPoint;

import java.util.ArrayList;
import java.util.Arrays;

// Stand-in for MPAndroidChart's ChartData (obfuscated R0.b_2): the data sets a chart shows and
// their common x/y bounds.
public class b_2 {
    public ArrayList<ChartEntry> dataSets = new ArrayList<>();
    public float xMin;
    public float xMax;
    public float yMin;
    public float yMax;

    public b_2(ChartEntry... sets) {
        dataSets.addAll(Arrays.asList(sets));
        refresh();
    }

    /** The set at index, or null when there is none. */
    public ChartEntry getDataSet(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    /** Widens the bounds by a set's bounds (done before the set is added). */
    public void updateBounds(ChartEntry set) {
        xMin = Math.min(xMin, set.xMin);
        xMax = Math.max(xMax, set.xMax);
        yMin = Math.min(yMin, set.yMin);
        yMax = Math.max(yMax, set.yMax);
    }

    /** Recomputes the bounds from all sets. */
    public void refresh() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (ChartEntry set : dataSets) {
            updateBounds(set);
        }
    }

    public void addEntry(ChartPoint e, int index) {
        ChartEntry set = getDataSet(index);
        if (set != null && set.addEntry(e)) {
            xMin = Math.min(xMin, e.x);
            xMax = Math.max(xMax, e.x);
            yMin = Math.min(yMin, e.y);
            yMax = Math.max(yMax, e.y);
        }
    }

    public float getMaxX() {
        return xMax;
    }

    /** Turns the value texts of every set off. */
    public void i() {
        for (ChartEntry set : dataSets) {
            set.drawValues = false;
        }
    }

    /** Enables or disables highlighting on every set. */
    public void j(boolean enabled) {
        for (ChartEntry set : dataSets) {
            set.highlightEnabled = enabled;
        }
    }
}
