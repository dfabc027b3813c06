// Stand-in for Google Play services' GoogleApi (base of FusedLocationProviderClient): unregistering
// a listener removes its location updates from android.location.LocationManager.
package api;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import listeners.ListenerTag;
import taskutil.ResultTask;

public class ApiClient {
    public final Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    /** doUnregisterEventListener: the tag's listener gets no more updates; the task's result is true. */
    public ResultTask unregisterListener(ListenerTag tag, int methodKey) {
        LocationManager manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates((LocationListener) tag.listener);
        return new ResultTask(Boolean.TRUE);
    }
}
