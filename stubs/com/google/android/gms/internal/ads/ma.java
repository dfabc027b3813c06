// Stand-in for Google Mobile Ads' InterstitialAd implementation (obfuscated ma): c is its remote ad.
package com.google.android.gms.internal.ads;

import adclient.RemoteInterstitial;

import interstitial.InterstitialHandle;

public final class ma extends InterstitialHandle {
    public RemoteInterstitial c;
}
