package com.github.mikephil.charting.listener;

// Stand-in for MPAndroidChart's OnChartGestureListener: the stand-in charts take no touch
// gestures, so the listener is kept and never called.
public interface OnChartGestureListener {
}
