/*
 * Two unrelated uses share these fields. The Context constructor reads the stored ad show count
 * and starts an interstitial load, whose AdLoadListener later writes the handle or null into
 * names. The L7 constructor copies bagOfWords.a into a String array and b and c into double
 * arrays, then allocates buffer.
 */
package app.consent;

import android.content.Context;

import com.dalreto.sensor.R;
import com.google.android.gms.internal.ads.L7;
import storage.SettingsStore;

import adcore.AdRequestConfig;
import adsetup.RequestBuilder;
import interstitial.InterstitialHandle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>広告の累計表示回数を保持し、広告を読み込むクラス。
 * L7 のリストを配列に変換して保持する用途にも使われる。</p>
 */
public final class ShowCountTracker {
  public Object names;

  public final Serializable xValues;
  public final Object yValues;
  public int showCount;
  public Object buffer;

  public ShowCountTracker(Context context, String adUnitId) {
    // xValues holds the settings name, app name plus ".temporary", under which the count is kept
    // as text under AD_SHOW_COUNT with default "0"; a non-numeric stored value makes parseInt
    // throw.
    xValues = context.getString(R.string.app_name) + ".temporary";
    yValues = new SettingsStore(context);

    // 過去の累計表示回数を読み出し
    showCount = Integer.parseInt(
            ((SettingsStore) yValues).get(
                    (String) this.xValues,
                    "AD_SHOW_COUNT",
                    "0"
            )
    );

    RequestBuilder requestBuilder = new RequestBuilder(25);
    // 広告を読み込み
    InterstitialHandle.load(context,
            adUnitId,
            new AdRequestConfig(requestBuilder),
            new AdLoadListener(this, context)
    );
  }


  public ShowCountTracker(L7 bagOfWords) {
    super();
    ArrayList dataSet
            = bagOfWords.b;
    int size = dataSet.size();
    names = bagOfWords.a.toArray(new String[size]);

    // ArrayListからDouble配列に変換
    double[] xArray = new double[dataSet.size()];
    for (int i = 0, length = xArray.length; i < length; ++i) {
      // Each element must be a non-null Double: a null fails unboxing and any other type fails the
      // cast.
      xArray[i] = (Double) dataSet.get(i);
    }
    xValues = xArray;

    dataSet = bagOfWords.c;
    // ArrayListからDouble配列に変換
    double[] yArray = new double[dataSet.size()];
    for (int i = 0, length = yArray.length; i < length; ++i) {
      yArray[i] = (Double) dataSet.get(i);
    }
    yValues = yArray;

    // データの個数分の領域を確保
    buffer = new int[size];
    showCount = 0;
  }


}
