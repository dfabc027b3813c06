// Stand-in for a Google Mobile Ads event forwarder target (obfuscated ol): a receives the forwarded events.
package com.google.android.gms.internal.ads;

import events.EventCallback;

public final class ol {
    public EventCallback a;
}
