// Stand-in for Google Play services' Preconditions.checkNotEmpty (with a message).
package checks;

import android.text.TextUtils;

public class Checks {
    public static String requireNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
