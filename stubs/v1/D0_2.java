// Stand-in for Google Mobile Ads' MobileAds settings-manager singleton (obfuscated v1.D0_2), whose
// initialize() MainActivity4.onCreate inlines: nothing is fetched, initialisation completes at once.
package v1;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import adremote.RewardHolder;

public final class D0_2 {
    private static D0_2 instance;

    /** Lock for the initialisation state (b, c, d). */
    public final Object a = new Object();
    /** Listeners waiting for initialisation to complete. */
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    /** Initialisation started. */
    public boolean c;
    /** Initialisation completed. */
    public boolean d;
    /** Lock for the settings manager f. */
    public final Object e = new Object();
    /** The settings manager, created by c(Context). */
    public RewardHolder f;
    /** The request configuration. */
    public final Object g_2 = new Object();

    public static D0_2 d() {
        synchronized (D0_2.class) {
            if (instance == null) {
                instance = new D0_2();
            }
            return instance;
        }
    }

    /** Turns the adapter statuses into the status handed to the listeners. */
    public static InitializationStatus a(List statuses) {
        return new InitializationStatus(statuses);
    }

    /** Creates the settings manager once. */
    public final void c(Context context) {
        if (this.f == null) {
            this.f = new RewardHolder();
        }
    }

    /** Initialises on the calling thread: the manager reports completion to its listener. */
    public final void b(Context context) {
        try {
            this.f.initialize();
        } catch (RemoteException e) {
            z1.g.j("MobileAdsSettingManager initialization failed", e);
        }
    }
}
