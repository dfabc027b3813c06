// Stand-in for Google Play services' ListenerHolder.ListenerKey: a listener and its type name.
package listeners;

public class ListenerTag {
    public final Object listener;
    public final String listenerType;

    public ListenerTag(Object listener, String listenerType) {
        this.listener = listener;
        this.listenerType = listenerType;
    }
}
