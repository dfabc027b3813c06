// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (the app's InitCallback implements it).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
