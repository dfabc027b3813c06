// Stand-in for Play Billing's queryPurchasesAsync call (obfuscated F1.v_2): reports the client's owned purchases.
package F1;

import app.billing.ResponseResult;
import app.billing.StoreClient;
import app.eventlog.ActionDispatcher;

import java.util.concurrent.Callable;

public class v_2 implements Callable {
    public final StoreClient client;
    public final ActionDispatcher listener;

    public v_2(StoreClient client, ActionDispatcher listener, int kind, boolean flag) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        this.listener.onQueryResponse(new ResponseResult(0, ""), this.client.ownedPurchases());
        return null;
    }
}
