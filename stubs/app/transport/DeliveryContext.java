// Stand-in for Firebase datatransport's TransportContext.
package app.transport;

import app.builders.AdHolder;
import app.priority.DeliveryPriority;

public class DeliveryContext {
    public String backendName;
    public DeliveryPriority priority;
    public byte[] extras;

    /**
     * Priority stays null, unlike datatransport's DEFAULT.
     */
    public static AdHolder builder() {
        return new AdHolder();
    }
}
