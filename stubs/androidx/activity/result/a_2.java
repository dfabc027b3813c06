package androidx.activity.result;

import android.content.Intent;

/**
 * Stand-in for AndroidX's ActivityResult (obfuscated a_2): v = resultCode, w = data.
 */
public final class a_2 {
    public final int v;
    public final Intent w;

    public a_2(int resultCode, Intent data) {
        this.v = resultCode;
        this.w = data;
    }
}
