// Stand-in for Firebase datatransport's record-next-call-time database function: writes nothing.
package app.store;

import app.transport.DeliveryContext;

public class NextCallTimeWriter implements DatabaseFunction {
    public NextCallTimeWriter(long nextCallTime, DeliveryContext context) {
    }

    @Override
    public Object apply(Object database) {
        return null;
    }
}
