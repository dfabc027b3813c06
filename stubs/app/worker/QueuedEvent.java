// Stand-in for Firebase Analytics' conditional user property parcel (app-measurement).
package app.worker;

public class QueuedEvent {
    public QueuedBundleEvent gate;
}
