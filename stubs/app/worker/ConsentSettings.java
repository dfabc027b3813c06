// Stand-in for Firebase Analytics' consent settings (app-measurement): nothing is granted.
package app.worker;

public class ConsentSettings {
    public boolean isGranted(ConsentType type) {
        return false;
    }
}
