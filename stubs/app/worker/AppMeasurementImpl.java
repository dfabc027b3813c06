// Stand-in for Firebase Analytics' measurement service client (app-measurement): no service is bound.
package app.worker;

public class AppMeasurementImpl {
    public AppInstanceIdService appInstanceIdService;

    public MeasurementSettings settings() {
        return new MeasurementSettings();
    }

    public AppLogger logger() {
        return new AppLogger();
    }

    public MeasurementStorage storage() {
        return new MeasurementStorage();
    }

    public MeasurementTaskQueue taskQueue() {
        return new MeasurementTaskQueue();
    }

    public void refreshState() {
    }
}
