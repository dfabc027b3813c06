package androidx.work;

/**
 * Stand-in for WorkManager's SettableFuture as Worker's background run uses it: k = set(result),
 * l = setException.
 */
public final class SettableFuture {
    public Object result;
    public Throwable exception;
    public boolean done;

    public final synchronized void k(Object value) {
        this.result = value;
        this.done = true;
    }

    public final synchronized void l(Throwable throwable) {
        this.exception = throwable;
        this.done = true;
    }
}
