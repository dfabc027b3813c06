// Stand-in for Google Mobile Ads' histogram builder (obfuscated L7): bucket names a, lower bounds b, upper bounds c.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class L7 {
    public final ArrayList<String> a = new ArrayList<>();
    public final ArrayList<Double> b = new ArrayList<>();
    public final ArrayList<Double> c = new ArrayList<>();
}
