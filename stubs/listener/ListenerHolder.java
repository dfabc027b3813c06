// Stand-in for a Google Mobile Ads listener holder: holds the listener.
package listener;

public class ListenerHolder {
    public Object listener;
}
