package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.listener.OnChartGestureListener;

import transform.Transformer;

// Stand-in for MPAndroidChart's BarLineChartBase: x axis, left and right axes, and the visible x
// range (at most visibleXRange wide, starting where the code moved it).
public abstract class BarLineChartBase extends Chart {
    public final Q0.i_2 xAxis = new Q0.i_2();
    /** Left axis. */
    public final Q0.j_2 t0 = new Q0.j_2();
    public final Q0.j_2 axisRight = new Q0.j_2();
    /** Left-axis transformer. */
    public final Transformer x0 = new Transformer(this);
    /** Widest visible x range, 0 for all. */
    public float visibleXRange;
    /** Requested left end of the visible range, NaN for the start of the data. */
    public float viewLeftX = Float.NaN;
    /** Visible x range. */
    public float lowX;
    public float highX = 1.0f;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Q0.i_2 getXAxis() {
        return xAxis;
    }

    public Q0.j_2 getAxisLeft() {
        return t0;
    }

    public Q0.j_2 getAxisRight() {
        return axisRight;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setVisibleXRangeMaximum(float range) {
        this.visibleXRange = range;
        updateWindow();
    }

    /** Takes the axis ranges from the data. */
    @Override
    public void h() {
        if (data != null) {
            xAxis.calculate(data.xMin, data.xMax);
            t0.calculate(data.yMin, data.yMax);
            axisRight.calculate(data.yMin, data.yMax);
        }
        updateWindow();
        invalidate();
    }

    /** Shows the whole x range again. */
    public void k() {
        viewLeftX = Float.NaN;
        h();
    }

    public void moveViewToX(float x) {
        viewLeftX = x;
        updateWindow();
        invalidate();
    }

    public void updateWindow() {
        float range = xAxis.y - xAxis.z;
        if (visibleXRange > 0.0f && range > visibleXRange) {
            range = visibleXRange;
        }
        lowX = Float.isNaN(viewLeftX) ? xAxis.z : Math.max(xAxis.z, Math.min(viewLeftX, xAxis.y - range));
        highX = lowX + range;
    }
}
