// Stand-in for Firebase datatransport's record-next-call-time database function: writes nothing.
package app.store;

import app.transport.DeliveryContext;

public class NextCallTimeWriter implements DatabaseFunction {
    public final long nextCallTime;
    public final DeliveryContext context;

    public NextCallTimeWriter(long nextCallTime, DeliveryContext context) {
        this.nextCallTime = nextCallTime;
        this.context = context;
    }

    @Override
    public Object apply(Object database) {
        return null;
    }
}
