// Stand-in for a Google Mobile Ads feature flag (obfuscated o8; also the flag type): p() reads its value.
// Every flag is off here.
package com.google.android.gms.internal.ads;

public final class o8 {
    public static final o8 a = new o8(Boolean.FALSE);
    public static final o8 b = new o8(Boolean.FALSE);

    public final Object value;

    public o8(Object value) {
        this.value = value;
    }

    public Object p() {
        return this.value;
    }
}
