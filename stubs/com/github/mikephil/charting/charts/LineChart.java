/*
 * Draws the ChartEntryBuffer sets as straight polylines clipped to the content area, then five x
 * labels below them.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.chartdata.ChartDataSet;
import chartdata.ChartEntry;
import chartdata.ChartEntryBuffer;
import chartdata.ChartPoint;
import chartutils.Utils;

// Stand-in for MPAndroidChart's LineChart: draws the left axis' limit lines, one polyline per
// data set over the visible x range and the left axis range, the sets' point circles, and x labels.
public class LineChart extends BarLineChartBase {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartDataSet getLineData() {
        return (ChartDataSet) data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        updateWindow();
        RectF r = N.contentRect;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.save();
        canvas.clipRect(r);
        paint.setStyle(Paint.Style.STROKE);
        for (Q0.g limit : t0.s) {
            paint.setColor(limit.g);
            paint.setStrokeWidth(limit.f);
            paint.setPathEffect(limit.h);
            // Every limit line is drawn at y = 0, unlike the library, which places it at its limit
            // value.
            canvas.drawLine(r.left, x0.pixelY(0.0f), r.right, x0.pixelY(0.0f), paint);
        }
        paint.setPathEffect(null);
        for (ChartEntry set : data.dataSets) {
            if (!(set instanceof ChartEntryBuffer)) {
                continue;
            }
            ChartEntryBuffer line = (ChartEntryBuffer) set;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.a.get(0));
            paint.setStrokeWidth(line.lineWidth);
            Path path = new Path();
            for (int i = 0; i < line.entries.size(); i++) {
                ChartPoint e = line.entries.get(i);
                if (i == 0) {
                    path.moveTo(x0.pixelX(e.x), x0.pixelY(e.y));
                } else {
                    path.lineTo(x0.pixelX(e.x), x0.pixelY(e.y));
                }
            }
            canvas.drawPath(path, paint);
            if (line.drawCircles) {
                paint.setStyle(Paint.Style.FILL);
                for (ChartPoint e : line.entries) {
                    paint.setColor(line.circleColors.get(0));
                    canvas.drawCircle(x0.pixelX(e.x), x0.pixelY(e.y), line.circleRadius, paint);
                    paint.setColor(line.circleHoleColor);
                    canvas.drawCircle(x0.pixelX(e.x), x0.pixelY(e.y), line.circleRadius / 2.0f, paint);
                }
            }
        }
        canvas.restore();
        if (xAxis.a && xAxis.r && highX > lowX) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.e);
            paint.setTextSize(Utils.convertDpToPixel(9.0f));
            paint.setTextAlign(Paint.Align.CENTER);
            // Always five evenly spaced labels, where the library derives them from the axis'
            // label count.
            for (int i = 0; i <= 4; i++) {
                float x = lowX + (highX - lowX) * i / 4.0f;
                String label = xAxis.f != null ? xAxis.f.getFormattedValue(x) : String.valueOf(x);
                canvas.drawText(label, x0.pixelX(x), r.bottom, paint);
            }
        }
    }
}
