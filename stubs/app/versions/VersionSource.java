// Stand-in for Firebase components' library-version extractor choice.
package app.versions;

public class VersionSource {
    public int kind;
}
