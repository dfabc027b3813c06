// Stand-in for a Google Mobile Ads remote load-failure callback (obfuscated kd): D(code) reports the failure.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface kd {
    void D(int code) throws RemoteException;
}
