// Stand-in for Firebase datatransport's Uploader: holds its stores and clock; uploads nothing.
package app.eventlog;

public class EventUploader {
    public Object eventStore;
    public Object healthCounter;
    public EventClock clock;
}
