// Stand-in for Google Mobile Ads' offline settings manager (R8-renamed adremote.RewardHolder): with no ads
// service, initialize() reports completion with no adapters to its listener (task.TaskRunnable kind 6).
package adremote;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Ta;
import com.google.android.gms.internal.ads.fa;

import java.util.Collections;
import java.util.List;

import task.TaskRunnable;

public final class RewardHolder {
    /** The initialisation-complete listener. */
    public fa listener;

    /** Adapter statuses: none. */
    public List h() throws RemoteException {
        return Collections.emptyList();
    }

    /** Sets the initialisation-complete listener. */
    public void r0(fa listener) throws RemoteException {
        this.listener = listener;
    }

    /** Sets the mediation adapter creator (unused). */
    public void d2(Ta creator) throws RemoteException {
    }

    /** Completes at once: the listener hears of it on the main thread. */
    public void initialize() throws RemoteException {
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 6));
    }
}
