// Stand-in for the i-mobile SDK's icon-ad parameters (R8-renamed app.adview.IconParams): none set.
package app.adview;

import org.json.JSONObject;

public final class IconParams {
    public JSONObject toJson() {
        return new JSONObject();
    }
}
