package com.google.android.gms.internal.measurement;

/**
 * String concatenation helper (R8 outline), e.g. the settings file names app_name + ".properties".
 */
public final class C0_2 {

    public static String g(String first, String second) {
        return first + second;
    }

    public static String q(String first, String second) {
        return first + second;
    }
}
