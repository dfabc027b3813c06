// Stand-in for Play Billing's internal empty list constant (obfuscated S_2).
package com.google.android.gms.internal.play_billing;

public class S_2 {
    public static final y_2 z = new y_2();
}
