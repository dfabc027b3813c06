package app.util;

import app.bluetooth.GattCallback;

/**
 * Step after the MTU request, run on the UI thread: a successful MTU change (status 0) reports the
 * connection as made (1), any other status as failed (0).
 */
public final class MtuResultRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final GattCallback callback;

    public MtuResultRunnable(int value, int kind, GattCallback callback) {
        this.value = value;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.manager.retrySink.onConnectionResult(this.value == 0 ? 1 : 0);
    }
}
