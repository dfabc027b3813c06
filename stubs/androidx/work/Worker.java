package androidx.work;

/**
 * Stand-in for WorkManager's Worker: doWork runs on a background thread and its result goes into
 * the future A (mFuture).
 */
public abstract class Worker {
    public final SettableFuture A = new SettableFuture();

    public abstract Object doWork();
}
