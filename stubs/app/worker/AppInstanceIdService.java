// Stand-in for Firebase Analytics' measurement service interface (app-measurement).
package app.worker;

import android.os.Bundle;
import android.os.RemoteException;

public interface AppInstanceIdService {
    String getAppInstanceId(AppRequestInfo requestInfo) throws RemoteException;

    void setDefaultParams(Bundle params, AppRequestInfo requestInfo) throws RemoteException;
}
