// Stand-in for the i-mobile SDK's ad event callback base (R8-renamed app.adview.AdCallback): every event is a no-op
// unless a subclass overrides it.
package app.adview;

public abstract class AdCallback {
    /** Tear the shown ad down. */
    public void close() {
    }

    /** Put the ad on screen. */
    public void show() {
    }

    /** Window focus came back while a refresh was pending. */
    public void refresh() {
    }

    /** The ad was shown, or the spot became ready. */
    public void onShow() {
    }

    /** The ad was closed. */
    public void onLoad() {
    }

    /** The ad was dismissed. */
    public void onDismiss() {
    }
}
