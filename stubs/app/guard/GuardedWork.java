// Stand-in for Firebase datatransport's SynchronizationGuard.CriticalSection.
package app.guard;

public interface GuardedWork {
    Object execute();
}
