// Stand-in for Firebase Analytics' network request owner (app-measurement): sends nothing.
package app.worker;

import java.io.IOException;
import java.net.HttpURLConnection;

public class UrlRequestSender {
    public Object client;

    public static byte[] readBody(HttpURLConnection connection) throws IOException {
        return new byte[0];
    }

    public CallbackQueue callbackQueue() {
        return new CallbackQueue();
    }
}
