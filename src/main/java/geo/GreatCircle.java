package geo;

/**
 * Geographic helper of the Bluetooth path: the direction from one fix to the next.
 */
public final class GreatCircle {

    /**
     * Initial great-circle bearing in degrees from {lat, lon} to {lat, lon}, in (-180, 180];
     * LocationService.computeMotion brings negative values into 0..360.
     */
    public static double bearing(double[] from, double[] to) {
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(to[0]);
        double deltaLon = Math.toRadians(to[1] - from[1]);
        double y = Math.sin(deltaLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(deltaLon);
        return Math.toDegrees(Math.atan2(y, x));
    }
}
