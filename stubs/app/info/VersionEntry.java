// Stand-in for Firebase components' LibraryVersion: name and version.
package app.info;

public class VersionEntry {
    public final String name;
    public final String version;

    public VersionEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
