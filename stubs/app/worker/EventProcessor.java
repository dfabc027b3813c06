// Stand-in for Firebase Analytics' measurement service core (app-measurement): every call does nothing.
package app.worker;

/**
 * Methods that only accept their arguments; ensureInitialized lets a null or unready component
 * pass where Firebase Analytics throws.
 */
public class EventProcessor {
    public ConfigStore configStore;
    public MeasurementUtils utils;

    public static void ensureInitialized(Object component) {
    }

    public void ensureStarted() {
    }

    public void sendNow(QueuedEvent event, AppRequestInfo requestInfo) {
    }

    public void sendLater(QueuedEvent event, AppRequestInfo requestInfo) {
    }

    public void processEvent(MeasurementEvent event, String appId) {
    }

    public void processParams(Object params, AppRequestInfo requestInfo) {
    }

    public void processBundle(QueuedBundleEvent event, AppRequestInfo requestInfo) {
    }

    public AppLogger logger() {
        return new AppLogger();
    }
}
