// Stand-in for the i-mobile SDK's web view client of the ad page (R8-renamed app.adview.AdWebViewClient).
package app.adview;

import android.webkit.WebViewClient;

public final class AdWebViewClient extends WebViewClient {
}
