package com.github.mikephil.charting.components;

import android.graphics.Color;

// Stand-in for MPAndroidChart's ComponentBase (base of the description, legend and axes): enabled
// flag, offset and text colour.
public class ComponentBase {
    /** Enabled. */
    public boolean a = true;
    /** Offset in pixels. */
    public float c;
    /** Text colour. */
    public int e = Color.BLACK;
}
