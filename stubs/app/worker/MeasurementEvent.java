// Stand-in for Firebase Analytics' event parcel (app-measurement): name, params, origin, time.
package app.worker;

/**
 * An immutable holder; its text leaves out the params that the Analytics parcel's toString adds.
 */
public class MeasurementEvent {
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public MeasurementEvent(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "origin=" + this.origin + ",name=" + this.name;
    }
}
