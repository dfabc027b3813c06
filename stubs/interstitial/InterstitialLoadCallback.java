// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (R8-renamed interstitial.InterstitialLoadCallback).
package interstitial;

import adcore.AdLoadError;

public abstract class InterstitialLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
