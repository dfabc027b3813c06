// Stand-in for Firebase datatransport's EventInternal: carries its metadata.
package app.events;

import java.util.HashMap;

public class TransportEvent {
    public final HashMap metadata = new HashMap();

    public EventBuilder toBuilder() {
        EventBuilder builder = new EventBuilder();
        builder.metadata.putAll(this.metadata);
        return builder;
    }
}
