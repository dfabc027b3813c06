// Stand-in for android-rate's rating-dialog button listener (obfuscated v3.b_2). Each button calls
// the callback it was given with the button; neutral (kind 1) also stores the remind time and
// negative (kind 2) stops the prompt.
package v3;

import android.content.Context;
import android.content.DialogInterface;

import app.dialogs.UnlockCallback;

public class b_2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public final UnlockCallback callback;

    /** The positive button. */
    public b_2(A0.a_2 options, Context context, UnlockCallback callback) {
        this.kind = 0;
        this.context = context;
        this.callback = callback;
    }

    /** The neutral (1) or negative (2) button. */
    public b_2(Context context, UnlockCallback callback, int kind) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                Z1.g.C(this.context).edit().putLong("android_rate_remind_interval", System.currentTimeMillis()).apply();
                break;
            default:
                Z1.g.C(this.context).edit().putBoolean("android_rate_is_agree_show_dialog", false).apply();
                break;
        }
        if (this.callback != null) {
            this.callback.onResult(which);
        }
    }
}
