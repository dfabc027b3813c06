// Stand-in for a Google Mobile Ads message callback (obfuscated mf): ignores the message.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public class mf implements na {
    @Override
    public void b(String name, HashMap values) {
    }
}
