// Stand-in for Google Play services' FusedLocationProviderClient: hands requests on to
// android.location.LocationManager's GPS provider, so fixes reach the listener on the looper.
package location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import api.ApiClient;

public class LocationClient extends ApiClient {
    public LocationClient(Context context) {
        super(context);
    }

    /** requestLocationUpdates: fixes every intervalMillis go to listener on looper. */
    public void requestLocationUpdates(long intervalMillis, LocationListener listener, Looper looper) {
        LocationManager manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, intervalMillis, 0.0f, listener, looper);
    }
}
