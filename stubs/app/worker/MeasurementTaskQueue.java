// Stand-in for Firebase Analytics' result hand-off to a bundle receiver (app-measurement): delivers nothing.
package app.worker;

import com.google.android.gms.internal.measurement.V_2;

public class MeasurementTaskQueue {
    public void complete(String value, V_2 receiver) {
    }
}
