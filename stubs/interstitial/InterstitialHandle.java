// Stand-in for Google Mobile Ads' InterstitialAd (R8-renamed interstitial.InterstitialHandle): load() finds no
// ad and reports it to the callback's onAdFailedToLoad on the main thread.
package interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcore.AdLoadError;
import adcore.AdRequestConfig;

public abstract class InterstitialHandle {
    public static void load(Context context, String adUnitId, AdRequestConfig request, final InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new AdLoadError());
            }
        });
    }
}
