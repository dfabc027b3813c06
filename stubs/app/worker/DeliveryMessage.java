// Stand-in for Firebase Analytics' HTTP result hand-off (app-measurement): only holds the result.
package app.worker;

import java.io.IOException;
import java.util.Map;

public class DeliveryMessage {
    public TaskRunnable task;
    public int code;
    public IOException exception;
    public byte[] body;
    public Map headers;

    public DeliveryMessage(int kind) {
    }
}
