// Stand-in for Google Mobile Ads' IAppEventListener binder interface (R8-renamed listeners.AppEventHandler).
package listeners;

import android.os.IInterface;

public interface AppEventHandler extends IInterface {
}
