// Stand-in for Google Mobile Ads' IAppEventListener proxy (R8-renamed listeners.AppEventHandlerProxy):
// wraps a binder of another process.
package listeners;

import android.os.IBinder;

public final class AppEventHandlerProxy implements AppEventHandler {
    public final IBinder remote;

    public AppEventHandlerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
