// Stand-in for Firebase Analytics' worker-thread scheduler (app-measurement): runs nothing.
package app.worker;

public class CallbackQueue {
    public void start() {
    }

    public void enqueue(DeliveryMessage message) {
    }
}
