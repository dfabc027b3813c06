package transform;

import android.graphics.PointF;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarLineChartBase;

// Stand-in for MPAndroidChart's Transformer: maps values to pixels of a chart's content area over
// its visible x range and left-axis range, and back.
public class Transformer {
    public final BarLineChartBase chart;

    public Transformer(BarLineChartBase chart) {
        this.chart = chart;
    }

    public float pixelX(float x) {
        RectF r = chart.N.contentRect;
        return r.left + (x - chart.lowX) / (chart.highX - chart.lowX) * r.width();
    }

    public float pixelY(float y) {
        RectF r = chart.N.contentRect;
        return r.bottom - (y - chart.t0.z) / chart.t0.A * r.height();
    }

    public PointF getValuesByTouchPoint(float x, float y) {
        RectF r = chart.N.contentRect;
        return new PointF(chart.lowX + (x - r.left) / r.width() * (chart.highX - chart.lowX),
                chart.t0.z + (r.bottom - y) / r.height() * chart.t0.A);
    }
}
