package chartdata;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

// Stand-in for MPAndroidChart's DataSet (obfuscated R0.c_2, also called app.chartdata.ChartEntry):
// a list of entries with its colours and x/y bounds.
public class ChartEntry {
    public List<ChartPoint> entries;
    public String label;
    /** Colours of the set (the library's colour list); setColor makes it one colour. */
    public List<Integer> a = new ArrayList<>(List.of(Color.rgb(140, 234, 255)));
    public boolean drawValues = true;
    public boolean highlightEnabled = true;
    public float xMin;
    public float xMax;
    public float yMin;
    public float yMax;

    /** Keeps the given list itself (a new one when null). */
    public ChartEntry(List<ChartPoint> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        recalculate();
    }

    /** Recomputes the bounds from the entries. */
    public void recalculate() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (ChartPoint e : entries) {
            include(e);
        }
    }

    /** Adds a point; a null point is not added. */
    public boolean addEntry(ChartPoint e) {
        if (e == null) {
            return false;
        }
        include(e);
        return entries.add(e);
    }

    public void setColor(int color) {
        a = new ArrayList<>();
        a.add(color);
    }

    void include(ChartPoint e) {
        xMin = Math.min(xMin, e.x);
        xMax = Math.max(xMax, e.x);
        yMin = Math.min(yMin, e.y);
        yMax = Math.max(yMax, e.y);
    }
}
