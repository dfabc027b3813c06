// Stand-in for Play Billing's internal list helpers (obfuscated B_2): the empty list and copyOf.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class B_2 {
    public static final y_2 w = new y_2();

    /** An unmodifiable copy of the list. */
    public static List o(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
