// Stand-in for UMP's consent-form web view (R8-renamed consentform.FormWebView): bridge, handler, and the
// page events it is sent.
package consentform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public final class FormWebView extends WebView {
    public final FormBridge bridge = new FormBridge();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FormWebView(Context context) {
        super(context);
    }

    /** Sends the page an event. */
    public void dispatchEvent(String name, String args) {
        loadUrl("javascript:" + name + "(" + args + ")");
    }
}
