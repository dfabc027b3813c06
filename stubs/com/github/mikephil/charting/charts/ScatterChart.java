package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import chartdata.ChartEntry;
import chartdata.ChartPoint;

// Stand-in for MPAndroidChart's ScatterChart: draws a dot per entry in its set's colour over the
// x axis and left axis ranges, and the entry's icon where it has one.
public class ScatterChart extends BarLineChartBase {
    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        updateWindow();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (ChartEntry set : data.dataSets) {
            float size = set instanceof R0.l_2 ? ((R0.l_2) set).s : 15.0f;
            paint.setColor(set.a.get(0));
            for (ChartPoint e : set.entries) {
                float px = x0.pixelX(e.x);
                float py = x0.pixelY(e.y);
                canvas.drawCircle(px, py, size / 2.0f, paint);
                Drawable icon = e.icon;
                if (icon != null) {
                    int w = icon.getIntrinsicWidth() / 2;
                    int h = icon.getIntrinsicHeight() / 2;
                    icon.setBounds((int) px - w, (int) py - h, (int) px + w, (int) py + h);
                    icon.draw(canvas);
                }
            }
        }
    }
}
