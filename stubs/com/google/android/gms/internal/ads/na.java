// Stand-in for a Google Mobile Ads message callback interface (obfuscated na).
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public interface na {
    void b(String name, HashMap values);
}
