// Stand-in for the i-mobile SDK's configuration singleton (R8-renamed app.adview.AdConfig): not in test mode.
package app.adview;

import android.content.Context;

public final class AdConfig {
    public static final AdConfig instance = new AdConfig();

    public Boolean testMode = Boolean.FALSE;
    public Context context;
    public int orientation;
    /** Settings handed to each AdContainer. */
    public Object settings;
}
