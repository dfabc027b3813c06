// Stand-in for a Google Mobile Ads internal event callback (R8-renamed events.EventCallback).
package events;

public interface EventCallback {
    void o();
}
