// Stand-in for Firebase datatransport's Clock.
package app.eventlog;

public interface EventClock {
    long getTime();
}
