// Stand-in for Play Billing's internal immutable list (obfuscated y_2): an empty list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public class y_2 extends AbstractList {
    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }

    @Override
    public int size() {
        return 0;
    }
}
