package com.github.mikephil.charting.components;

// Stand-in for MPAndroidChart's Legend: kept settings only (the stand-in charts draw no legend).
public class Legend extends ComponentBase {
    /** Horizontal alignment. */
    public int g;
    /** Vertical alignment. */
    public int h;
}
