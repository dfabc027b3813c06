/*
 * Strokes each slice as an arc along the ring's middle radius, its sweep the entry's share of 360
 * degrees.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import chartdata.ChartEntry;
import chartdata.ChartPoint;

// Stand-in for MPAndroidChart's PieChart: draws the first set's slices by value, clockwise from
// the top, in the set's colours, as a ring outside the hole.
public class PieChart extends Chart {
    public float holeRadius = 50.0f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    /**
     * Ignored here; the library draws a translucent circle of this radius.
     */
    public void setTransparentCircleRadius(float percent) {
    }

    public void setHoleColor(int color) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.dataSets.isEmpty()) {
            return;
        }
        ChartEntry set = data.dataSets.get(0);
        float sum = 0.0f;
        for (ChartPoint e : set.entries) {
            sum += e.y;
        }
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        float outer = Math.min(cx, cy) * 0.9f;
        float inner = outer * holeRadius / 100.0f;
        float mid = (outer + inner) / 2.0f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1.0f, outer - inner));
        RectF oval = new RectF(cx - mid, cy - mid, cx + mid, cy + mid);
        float angle = 270.0f;
        for (int i = 0; i < set.entries.size(); i++) {
            float sweep = sum == 0.0f ? 0.0f : set.entries.get(i).y / sum * 360.0f;
            paint.setColor(set.a.get(i % set.a.size()));
            canvas.drawArc(oval, angle, sweep, false, paint);
            angle += sweep;
        }
    }
}
