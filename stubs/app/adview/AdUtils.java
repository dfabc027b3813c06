// Stand-in for the i-mobile SDK's utilities (R8-renamed app.adview.AdUtils): advertising id, device info, the
// JSON handed to the ad page.
package app.adview;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdUtils {
    public static final AdUtils instance = new AdUtils();
    public static final DeviceInfo deviceInfo = new DeviceInfo();

    public String advertisingId;

    /** True while the activity can host an ad (neither finishing nor destroyed). */
    public static boolean isValid(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /** A response envelope: "status" and an empty "result" object for the caller to fill. */
    public static JSONObject createResponseJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", "failed");
            json.put("result", new JSONObject());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** Parameters of the page's ShowAdBefore call: orientation, bounds, animation. */
    public static String getShowAdParams(Activity activity, int orientation, Rect bounds, boolean animated) throws AdException {
        try {
            JSONObject json = new JSONObject();
            json.put("orientation", orientation);
            json.put("left", bounds.left);
            json.put("top", bounds.top);
            json.put("width", bounds.width());
            json.put("height", bounds.height());
            json.put("animation", animated);
            return json.toString();
        } catch (JSONException e) {
            throw new AdException(6);
        }
    }

    /** The device the SDK runs on. */
    public static final class DeviceInfo {
        public final String manufacturer = String.valueOf(Build.MANUFACTURER);
    }
}
