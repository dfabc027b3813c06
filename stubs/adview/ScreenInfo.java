// Stand-in for the i-mobile SDK's screen information (R8-renamed adview.ScreenInfo): the display density.
package adview;

import android.content.res.Resources;

public final class ScreenInfo {
    public static final ScreenInfo instance = new ScreenInfo();

    public final float density = Resources.getSystem().getDisplayMetrics().density;
}
