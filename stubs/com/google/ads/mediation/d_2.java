// Stand-in for the interstitial's full-screen content callback (obfuscated com.google.ads.mediation.d_2),
// made by AdLoadListener for a loaded ad; no ad loads here, so it does nothing.
package com.google.ads.mediation;

import app.consent.AdLoadListener;

public final class d_2 {
    public d_2(AdLoadListener listener) {
    }
}
