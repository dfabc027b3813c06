// Stand-in for Google Mobile Ads' initialisation-complete listener of MobileAds.initialize (obfuscated jm):
// marks the settings manager initialised and calls the waiting listeners.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import v1.D0_2;

public final class jm implements fa {
    public final D0_2 ads;

    public jm(D0_2 ads, int kind) {
        this.ads = ads;
    }

    @Override
    public void N1(List statuses) {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (this.ads.a) {
            this.ads.c = false;
            this.ads.d = true;
            waiting = new ArrayList<>(this.ads.b);
            this.ads.b.clear();
        }
        InitializationStatus status = D0_2.a(statuses);
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(status);
        }
    }
}
