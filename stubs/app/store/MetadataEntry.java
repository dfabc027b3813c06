// Stand-in for Firebase datatransport's SQLiteEventStore metadata row.
package app.store;

public class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
