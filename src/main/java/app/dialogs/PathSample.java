package app.dialogs;

/**
 * One replay row of a recorded run (SensorChartDialog): the primary and secondary X/Y columns and
 * the elevation.
 */
public final class PathSample {
    public double primaryY;
    public double primaryX;
    public double secondaryY;
    public double secondaryX;
    public float elevation;
}
