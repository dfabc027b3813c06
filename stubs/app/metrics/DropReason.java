// Stand-in for Firebase datatransport's LogEventDropped.Reason.
package app.metrics;

public enum DropReason {
    INVALID_PAYLOD(2);

    public final int number;

    DropReason(int number) {
        this.number = number;
    }
}
