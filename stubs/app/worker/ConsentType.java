// Stand-in for Firebase Analytics' consent types (app-measurement).
package app.worker;

public enum ConsentType {
    ANALYTICS_STORAGE
}
