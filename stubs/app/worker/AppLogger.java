// Stand-in for Firebase Analytics' logger (app-measurement): its levels log nothing.
package app.worker;

import com.google.android.gms.internal.ads.ib;

public class AppLogger {
    public final ib infoLogger = new ib();
    public final ib debugLogger = new ib();
    public final ib errorLogger = new ib();
    public final ib warnLogger = new ib();
}
