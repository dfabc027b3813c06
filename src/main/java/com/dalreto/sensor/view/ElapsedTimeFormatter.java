package com.dalreto.sensor.view;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * X-axis labels of the main screen's line chart: x is seconds since the run's start, shown as
 * elapsed time in the screen's duration format (83.456 s as 01'23''456).
 */
public class ElapsedTimeFormatter extends ValueFormatter {
    public final MainActivity4 activity;

    public ElapsedTimeFormatter(MainActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value) {
        return activity.durationFormat.format(Long.valueOf((long) (value * 1000.0f)));
    }
}
