// Stand-in for the i-mobile SDK's dialog-type ad host (R8-renamed app.adview.AdDialogHost): the dialog showing
// the ad, the shown ad's callback (listener) and the spot's callback.
package app.adview;

import android.app.Dialog;

public final class AdDialogHost {
    public Dialog dialog;
    public AdCallback listener;
    public AdCallback callback;
}
