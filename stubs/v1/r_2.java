// Stand-in for Google Mobile Ads' client singletons (obfuscated v1.r_2): d.c reads a feature flag.
package v1;

import com.google.android.gms.internal.ads.o8;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final FlagReader c = new FlagReader();

    /** Reads the value of a feature flag. */
    public static final class FlagReader {
        public Object a(o8 flag) {
            return flag.p();
        }
    }
}
