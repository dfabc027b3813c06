// Stand-in for Firebase Analytics' settings holder (app-measurement): consent and cached app instance id.
package app.worker;

import java.util.concurrent.atomic.AtomicReference;

public class MeasurementSettings {
    public final AtomicReference<String> cachedAppInstanceId = new AtomicReference<>();

    public ConsentSettings consent() {
        return new ConsentSettings();
    }
}
