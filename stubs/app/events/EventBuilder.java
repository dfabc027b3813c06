// Stand-in for Firebase datatransport's EventInternal.Builder.
package app.events;

import java.util.HashMap;

public class EventBuilder {
    public final HashMap metadata = new HashMap();

    public EventBuilder addMetadata(String name, String value) {
        this.metadata.put(name, value);
        return this;
    }

    /**
     * Unlike datatransport, this checks no required fields.
     */
    public TransportEvent build() {
        TransportEvent event = new TransportEvent();
        event.metadata.putAll(this.metadata);
        return event;
    }
}
