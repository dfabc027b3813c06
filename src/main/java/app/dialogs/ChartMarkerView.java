/*
 * Marker view for a chart, with a static degree-and-minute coordinate formatter and a fixed
 * placement offset.
 */
package app.dialogs;

import android.content.Context;

public final class ChartMarkerView extends Q0.h_2 {
    public int gScale;
    public int tScale;
    public Context context;


    /**
     * Minutes are truncated, not rounded, and any value not above 0 gets "-", so 0.0 prints
     * "-0°00'"; -12.5 gives "-12°30'" on the line under the prefix.
     */
    public static String formatCoordinate(String prefix, double lat) {
        int degrees = Double.valueOf(Math.abs(lat)).intValue();
        double fraction = Math.abs(lat);
        int minutes = Double.valueOf((fraction - degrees) * 60.0).intValue();
        return String.format("%s\n%s%d°%02d\'", prefix, lat > 0.0 ? " " : "-", degrees, minutes);
    }

    @Override
    public a1.d_2 getOffset() {
        return new a1.d_2(-(getWidth() / 2.0F), -(getHeight() - 20.0F));
    }

    public ChartMarkerView(Context context) {
        super(context);
    }
}
