// Stand-in for Firebase Analytics' event-evaluation error (app-measurement, obfuscated K_2).
package com.google.android.gms.internal.measurement;

public class K_2 extends Exception {
}
