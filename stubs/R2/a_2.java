// Stand-in for Play Billing's query timeout task (obfuscated R2.a_2): reports a timeout with no purchases.
package R2;

import app.billing.ResponseResult;
import app.billing.StoreClient;
import app.eventlog.ActionDispatcher;

import com.google.android.gms.internal.play_billing.S_2;

public class a_2 implements Runnable {
    public final ActionDispatcher listener;

    public a_2(StoreClient client, int operation, ActionDispatcher listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onQueryResponse(new ResponseResult(-3, "Timeout."), S_2.z);
    }
}
