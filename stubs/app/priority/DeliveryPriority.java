// Stand-in for Firebase datatransport's Priority.
package app.priority;

public enum DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
