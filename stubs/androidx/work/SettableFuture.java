package androidx.work;

/**
 * Stand-in for WorkManager's SettableFuture as Worker's background run uses it: k = set(result),
 * l = setException; nothing here reads the outcome, so neither keeps it.
 */
public final class SettableFuture {
    public final void k(Object value) {
    }

    public final void l(Throwable throwable) {
    }
}
