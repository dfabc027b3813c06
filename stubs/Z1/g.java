// Stand-in for android-rate's PreferenceHelper (R8-placed in Z1.g): its preferences file.
package Z1;

import android.content.Context;
import android.content.SharedPreferences;

public class g {
    public static SharedPreferences C(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", 0);
    }
}
