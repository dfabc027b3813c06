/*
 * Receives the result of the interstitial load started in ShowCountTracker's Context constructor
 * and stores it in that tracker's names field: the loaded handle on success and null on failure,
 * so a failed load clears any earlier ad.
 */
package app.consent;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ma;

import adclient.ContentCallbackProxy;
import adclient.RemoteInterstitial;
import adcore.AdLoadError;
import logging.Logger;
import interstitial.InterstitialHandle;
import interstitial.InterstitialLoadCallback;

/**
 * 広告の読み込み結果を ShowCountTracker に反映するコールバック
 */
public final class AdLoadListener extends InterstitialLoadCallback {

  // 読み込んだ広告の保持先
  public final ShowCountTracker state;
  // コンテキスト
  public final Context context;

  public AdLoadListener(ShowCountTracker state, Context context) {
    this.state = state;
    this.context = context;
  }

  /**
   * 広告読み込み失敗時の処理
   *
   * @param loadAdError The error.
   */
  @Override
  public final void onAdFailedToLoad(AdLoadError loadAdError) {
    state.names = null;
  }

  /**
   * 広告読み込み成功時の処理
   *
   * @param ad The ad that was loaded.
   */
  @Override
  public final void onAdLoaded(Object ad) {
    InterstitialHandle interstitialAd = (InterstitialHandle) ad;
    state.names = interstitialAd;
    com.google.ads.mediation.d_2 callback = new com.google.ads.mediation.d_2(this);
    ma loadedAd = (ma) interstitialAd;
    try {
      RemoteInterstitial client = loadedAd.c;
      // The content callback is attached only when the handle carries a remote client; a
      // RemoteException is logged and the loaded ad stays stored in names.
      if (client != null) {
        client.setContentCallback(new ContentCallbackProxy(callback));
      }
    } catch (RemoteException e) {
      Logger.warn("#007 Could not call remote method.", e);
    }
  }
}
