// Stand-in for Firebase common's registrar: only the safe-value helper.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    /** Replaces spaces and slashes by underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
