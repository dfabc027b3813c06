// Stand-in for Firebase Analytics' user attribute parcel (app-measurement): holds no value.
package app.worker;

public class QueuedBundleEvent {
    public Object params;

    public Object resolve() {
        return null;
    }
}
