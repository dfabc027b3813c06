package c0;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * Stand-in for AndroidX LocalBroadcastManager's ReceiverRecord (obfuscated c0.b_2): a = filter,
 * b = receiver, d = dead (unregistered).
 */
public final class b_2 {
    public final IntentFilter a;
    public final BroadcastReceiver b;
    public boolean d;

    public b_2(IntentFilter filter, BroadcastReceiver receiver) {
        this.a = filter;
        this.b = receiver;
    }
}
