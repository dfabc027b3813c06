package tracing;

import android.os.Trace;

/**
 * Stand-in for AndroidX tracing's Trace.isEnabled: whether system tracing is on.
 */
public final class AdLog {
    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }
}
