// Stand-in for Firebase Analytics' event-name mapping (app-measurement): no name is mapped.
package app.worker;

public class EventNames {
    public static final String[] SOURCE_NAMES = new String[0];
    public static final String[] TARGET_NAMES = new String[0];

    public static String translate(String name, String[] from, String[] to) {
        return null;
    }
}
