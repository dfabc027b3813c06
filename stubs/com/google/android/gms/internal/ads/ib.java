// Stand-in for one log level of Firebase Analytics' logger (app-measurement, R8-placed in the ads package): logs nothing.
package com.google.android.gms.internal.ads;

public class ib {
    public void f(Object value, String message) {
    }

    public void e(Object value1, Object value2, String message) {
    }

    public void g(String message) {
    }
}
