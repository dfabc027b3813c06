// Stand-in for Firebase Analytics' bundle receiver (app-measurement, obfuscated V_2).
package com.google.android.gms.internal.measurement;

public class V_2 {
}
