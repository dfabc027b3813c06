// Stand-in for Firebase Analytics' measurement service binder (app-measurement): handles no event.
package app.worker;

public class EventDispatcher {
    public EventProcessor processor;

    public void handleEvent(MeasurementEvent event, AppRequestInfo requestInfo) {
    }
}
