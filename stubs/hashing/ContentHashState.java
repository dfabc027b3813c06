// Stand-in for Google Mobile Ads' content-fetch configuration (R8-renamed hashing.ContentHashState):
// disabled, so no content-hash thread (task.TaskRunnable kind 13) is started.
package hashing;

import com.google.android.gms.internal.ads.c6;

public final class ContentHashState {
    public boolean enabled;
    public final Object lock = new Object();
    public c6 hashThread;

    public boolean isContentReady() {
        return false;
    }

    public boolean isHashReady() {
        return false;
    }
}
