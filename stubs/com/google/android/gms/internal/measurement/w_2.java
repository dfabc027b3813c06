// Stand-in for Firebase Analytics' event evaluator (app-measurement, obfuscated w_2): applies to no event.
package com.google.android.gms.internal.measurement;

import storage.SettingsStore;

public class w_2 {
    public SettingsStore c;

    public boolean b(d_2 event) throws K_2 {
        return false;
    }
}
