// Stand-in for Google Mobile Ads' remote interstitial (R8-renamed adclient.RemoteInterstitial).
package adclient;

import android.os.RemoteException;

public interface RemoteInterstitial {
    void setContentCallback(ContentCallbackProxy callback) throws RemoteException;
}
