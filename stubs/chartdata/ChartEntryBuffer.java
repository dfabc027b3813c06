package chartdata;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

// Stand-in for MPAndroidChart's LineDataSet (obfuscated R0.f): a data set drawn as a line, with
// optional circles on its points.
public class ChartEntryBuffer extends ChartEntry {
    public float lineWidth = 2.5f;
    public boolean drawVerticalHighlight = true;
    public boolean drawHorizontalHighlight = true;
    public boolean drawCircles = true;
    /** Line mode as the code passes it (kept, the line is drawn straight). */
    public int mode;
    public List<Integer> circleColors = new ArrayList<>(List.of(Color.rgb(140, 234, 255)));
    public float circleRadius = 8.0f;
    public int circleHoleColor = Color.WHITE;

    public ChartEntryBuffer(String label) {
        super(null, label);
    }
}
