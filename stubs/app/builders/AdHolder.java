// Stand-in for Firebase datatransport's TransportContext.Builder.
package app.builders;

import app.priority.DeliveryPriority;
import app.transport.DeliveryContext;

public class AdHolder {
    public String backendName;
    public DeliveryPriority priority;
    public byte[] extras;

    public AdHolder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    /**
     * Unlike datatransport, this builds without a backend name or priority instead of throwing.
     */
    public DeliveryContext build() {
        DeliveryContext context = new DeliveryContext();
        context.backendName = this.backendName;
        context.priority = this.priority;
        context.extras = this.extras;
        return context;
    }
}
