// Stand-in for Google Play services' ListenerHolder.ListenerKey: the listener it names.
package listeners;

public class ListenerTag {
    public final Object listener;

    public ListenerTag(Object listener, String listenerType) {
        this.listener = listener;
    }
}
