package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;

import java.util.ArrayList;

import chartutils.Utils;
import chartutils.ViewPortHandler;

// Stand-in for MPAndroidChart's Chart: a View that keeps the data and settings the code gives it;
// the chart classes draw it plainly. Touch, gesture and highlight settings are taken and not kept:
// nothing here reads them.
public abstract class Chart extends View {
    public R0.b_2 data;
    public final ComponentBase description = new ComponentBase();
    public final Legend legend = new Legend();
    /** The view port. */
    public final ViewPortHandler N = new ViewPortHandler();
    /** Jobs waiting until the view has a size. */
    public final ArrayList<Runnable> b0 = new ArrayList<>();
    /** Highlighted values; nothing is highlighted while null. */
    public Object[] U;
    public Q0.h_2 marker;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        Utils.e(context);
    }

    public void setData(R0.b_2 data) {
        this.data = data;
        h();
    }

    public R0.b_2 getData() {
        return data;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return N;
    }

    public void setLastHighlighted(Object[] highlights) {
    }

    /** Highlights one value, or none for null. */
    public void f(Object highlight) {
        U = highlight == null ? null : new Object[]{highlight};
        invalidate();
    }

    public void setMarker(Q0.h_2 marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    /** Takes in changed data. */
    public void h() {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        N.chartWidth = w;
        N.chartHeight = h;
        float inset = Utils.convertDpToPixel(8.0f);
        N.contentRect.set(inset, inset, w - inset, h - inset);
        for (Runnable job : b0) {
            post(job);
        }
        b0.clear();
        h();
    }
}
