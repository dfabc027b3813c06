// Stand-in for Google Mobile Ads' flag table (obfuscated P7): a(context) loads the flags, za is one flag (off).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class P7 {
    public static final o8 za = new o8(Boolean.FALSE);

    public static void a(Context context) {
    }
}
