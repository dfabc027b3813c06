// Stand-in for Firebase Analytics' persisted state (app-measurement): stores nothing.
package app.worker;

public class MeasurementStorage {
    public void setAppInstanceId(String appInstanceId) {
    }
}
