// Stand-in for Firebase Analytics' evaluated event (app-measurement, obfuscated d_2): name and time.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public class d_2 {
    public final String a;
    public final long b;

    public d_2(String name, long timestamp, HashMap params) {
        this.a = name;
        this.b = timestamp;
    }
}
