// Stand-in for Google Mobile Ads' content-fetch/hash thread (obfuscated c6): x guards the started flag v.
package com.google.android.gms.internal.ads;

public final class c6 extends Thread {
    public final Object x = new Object();
    public boolean v;
}
