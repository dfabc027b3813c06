// Stand-in for Firebase Analytics' event-evaluation config (app-measurement, obfuscated N0_2): empty.
package com.google.android.gms.internal.measurement;

public class N0_2 {
    public int o() {
        return 0;
    }
}
