// Stand-in for Google Play services' Preconditions.checkNotEmpty (used by app-measurement).
package util;

import android.text.TextUtils;

public class Validator {
    public static String requireNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
