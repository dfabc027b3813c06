// Stand-in for Firebase Analytics' utilities (app-measurement): plain conversions.
package app.worker;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.d_2;

import java.util.HashMap;

/**
 * bundleToMap ignores its bundle and gives an empty map, and toEvent drops the event's params.
 */
public class MeasurementUtils {
    public static HashMap bundleToMap(Bundle bundle, boolean includeNulls) {
        return new HashMap();
    }

    public static MeasurementEvent toEvent(d_2 event) {
        return new MeasurementEvent(event.a, new EventParams(), "app", event.b);
    }
}
