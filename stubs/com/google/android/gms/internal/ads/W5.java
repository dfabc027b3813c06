// Stand-in for a Google Mobile Ads binder helper class (obfuscated W5); w is read only to load the class.
package com.google.android.gms.internal.ads;

public final class W5 {
    public static int w;
}
