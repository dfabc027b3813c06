// Stand-in for Play Billing's internal logger (obfuscated o0_2): warnings go to the log.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public class o0_2 {
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
