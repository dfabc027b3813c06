// Stand-in for Play Billing's BillingClient (obfuscated N0.b_2): answers unpaid. The client never
// gets ready (its setup reports BILLING_UNAVAILABLE), owns no purchases and launches no flow.
// For tests only: setTestPurchase(token) makes clients ready and report one owned purchase with
// that token until it is consumed; nothing in the app calls it.
package app.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.consume.ConsumeRequest;
import app.dialogs.ResultHandler;
import app.eventlog.ActionDispatcher;
import app.request.ProductQueryRequest;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class StoreClient {
    /** The one purchase a test has set, or null. */
    private static String testPurchaseToken;

    /** For tests only: makes clients ready and report one purchase with this token (null: none). */
    public static void setTestPurchase(String purchaseToken) {
        testPurchaseToken = purchaseToken;
    }

    /** executeAsync: runs the call on the executor; nothing times out here. */
    public static Future f(Callable call, long timeoutMs, Runnable onTimeout, Handler handler, Executor executor) {
        FutureTask task = new FutureTask(call);
        executor.execute(task);
        return task;
    }

    /** startConnection: the setup result goes to the listener's queryPurchases (0 = OK). */
    public void startConnection(ResultHandler listener) {
        listener.queryPurchases(b() ? 0 : 3);
    }

    /** isReady. */
    public boolean b() {
        return testPurchaseToken != null;
    }

    /** Logs a billing event: nothing here. */
    public void t(int reason, int operation, ResponseResult result) {
    }

    public Handler r() {
        return new Handler(Looper.getMainLooper());
    }

    /** The executor for queries: runs them at once on the calling thread. */
    public Executor j() {
        return Runnable::run;
    }

    /** The result for a call that could not start. */
    public ResponseResult g() {
        return N0.w_2.i;
    }

    /** The purchases owned: the test's purchase, if any. */
    public ArrayList ownedPurchases() {
        ArrayList purchases = new ArrayList();
        if (testPurchaseToken != null) {
            try {
                purchases.add(new Purchase(new JSONObject().put("purchaseToken", testPurchaseToken)));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return purchases;
    }

    public void consume(ConsumeRequest request, ActionDispatcher listener) {
        if (testPurchaseToken != null && testPurchaseToken.equals(request.purchaseToken)) {
            testPurchaseToken = null;
            listener.onConsumeResponse(new ResponseResult(0, ""));
        } else {
            listener.onConsumeResponse(new ResponseResult(8, "Item not owned."));
        }
    }

    public void queryProducts(ProductQueryRequest request, ActionDispatcher listener) {
        listener.onPurchasesResponse(new ResponseResult(3, "Billing unavailable."), new ArrayList());
    }

    public ResponseResult launchFlow(Activity activity, FlowParams params) {
        return new ResponseResult(3, "Billing unavailable.");
    }
}
