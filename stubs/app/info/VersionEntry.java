// Stand-in for Firebase components' LibraryVersion (nothing reads its name and version).
package app.info;

public class VersionEntry {
    public VersionEntry(String name, String version) {
    }
}
