// Stand-in for Play Billing's ProductDetailsParams.Builder (R8-placed in the measurement package as L1_2): product and offer token.
package com.google.android.gms.internal.measurement;

public class L1_2 {
    public Object w;
    public Object x;

    public L1_2(int kind, boolean flag) {
    }
}
