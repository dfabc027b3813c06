// Stand-in for Google Mobile Ads' remote initialisation-complete listener (obfuscated fa).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import java.util.List;

public interface fa {
    /** Initialisation completed with these adapter statuses. */
    void N1(List statuses) throws RemoteException;
}
