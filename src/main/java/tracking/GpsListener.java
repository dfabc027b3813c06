package tracking;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.dalreto.sensor.service.LocationService;

import compat.Permissions;

import location.LocationClient;

/**
 * LocationService's GPS source when no device is used: each fix goes into the service's current
 * slots (time, speed, bearing, latitude/longitude, altitude) and through computeMotion.
 */
public final class GpsListener implements LocationListener {
    public final Context context;
    public final LocationService service;
    public final LocationClient locationClient;

    public GpsListener(Context context, LocationService service) {
        this.context = context;
        this.service = service;
        this.locationClient = new LocationClient(context);
    }

    /**
     * True without the location permission, with GPS off, or while the last GPS fix is missing or
     * less accurate than 20 m.
     */
    public final boolean isSignalWeak() {
        LocationManager manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        if (Permissions.checkSelf(this.context, "android.permission.ACCESS_FINE_LOCATION") != 0 || !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return last == null || !last.hasAccuracy() || last.getAccuracy() > 20.0f;
    }

    /**
     * Fixes every second on the main looper, while the location permission is granted.
     */
    public final void startUpdates() {
        if (Permissions.checkSelf(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            this.locationClient.requestLocationUpdates(1000L, this, Looper.getMainLooper());
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        service.timestamps[0] = location.getTime();
        service.velocities[0] = location.getSpeed();
        service.headings[0] = location.getBearing();
        service.accelBuffer[0] = location.getLatitude();
        service.accelBuffer[1] = location.getLongitude();
        service.lastValue = (float) location.getAltitude();
        service.computeMotion(true);
    }
}
