// Stand-in for Firebase datatransport's PersistedEvent: id, context and event.
package app.store;

import app.events.TransportEvent;
import app.transport.DeliveryContext;

public class PersistedEventRecord {
    public final long id;
    public final DeliveryContext context;
    public final TransportEvent event;

    public PersistedEventRecord(long id, DeliveryContext context, TransportEvent event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
