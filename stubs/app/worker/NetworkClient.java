// Stand-in for Firebase Analytics' network client (app-measurement).
package app.worker;

public class NetworkClient {
    public CallbackQueue callbackQueue;

    public static void prepare(CallbackQueue queue) {
    }
}
