// Stand-in for Google Mobile Ads' remote ad listener (R8-renamed adremote.FailCallback): notifyFailed = onAdFailedToLoad.
package adremote;

import android.os.RemoteException;

public interface FailCallback {
    void notifyFailed(int code) throws RemoteException;
}
