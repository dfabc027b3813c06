// Stand-in for a Firebase Analytics class used only as a lock (app-measurement, obfuscated P_2).
package com.google.android.gms.internal.measurement;

public class P_2 {
}
