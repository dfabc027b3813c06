// Stand-in for Firebase Analytics' network response callback type (app-measurement).
package app.worker;

public interface ResponseCallback {
}
