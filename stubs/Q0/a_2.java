package Q0;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;

// Stand-in for MPAndroidChart's AxisBase (obfuscated Q0.a_2): axis range, limit lines and label
// settings.
public class a_2 extends ComponentBase {
    /** Label formatter. */
    public ValueFormatter f;
    /** Label count and whether it is forced. */
    public int n = 6;
    public boolean o;
    /** Draw grid lines, axis line, labels. */
    public boolean p = true;
    public boolean q = true;
    public boolean r = true;
    /** Limit lines. */
    public ArrayList<g> s = new ArrayList<>();
    /** Axis maximum, minimum and range. */
    public float y;
    public float z;
    public float A;
    public boolean customMin;
    public boolean customMax;

    /** Sets the axis minimum. */
    public void e(float min) {
        customMin = true;
        z = min;
        A = Math.abs(y - min);
    }

    /** Sets the axis maximum. */
    public void d(float max) {
        customMax = true;
        y = max;
        A = Math.abs(max - z);
    }

    /** Takes the range from the data where no minimum or maximum was set. */
    public void calculate(float dataMin, float dataMax) {
        float min = customMin ? z : dataMin;
        float max = customMax ? y : dataMax;
        if (max - min == 0.0f) {
            max += 1.0f;
            min -= 1.0f;
        }
        z = min;
        y = max;
        A = Math.abs(max - min);
    }
}
