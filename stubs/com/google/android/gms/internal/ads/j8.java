// Stand-in for a Google Mobile Ads flag holder (obfuscated j8): b gates the content-hash thread (off).
package com.google.android.gms.internal.ads;

public final class j8 {
    public static final o8 b = new o8(Boolean.FALSE);
}
