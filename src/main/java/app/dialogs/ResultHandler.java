/*
 * Routes dialog choices, a purchase query and activity results back into MainActivity4, with runId
 * choosing the branch. onDialogChoice stores an EXPIRE time and restarts the activity.
 * queryPurchases resets the purchase list and reports any failed query through an
 * ActionDispatcher. g starts ExportTask or ImportTask on a new thread according to the activity's
 * saveCount.
 */
package app.dialogs;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.play_billing.B_2;
import com.google.android.gms.internal.play_billing.S_2;
import com.google.android.gms.internal.play_billing.o0_2;
import com.google.android.gms.internal.play_billing.y_2;
import com.dalreto.sensor.view.MainActivity4;

import java.util.ArrayList;

public final class ResultHandler implements androidx.activity.result.b_2, ConfirmCancelListener {
    public final int runId;
    public final MainActivity4 activity;

    public void onDialogChoice(int choice) {
        // runId 2 acts only on choice 0 and shows an error message otherwise. Every other runId,
        // including the 3 given to the callback in queryPurchases, takes the default path whatever
        // the choice.
        switch (runId) {
            case 2: {
                int sel = MainActivity4.DEFAULT_INDEX;
                if (choice == 0) {
                    (new Thread(new app.consent.MessageRunnable(this.activity, 4))).start();
                    // EXPIRE is stored as a decimal string of the current epoch milliseconds plus
                    // a fixed 2592000000; a current time of 1000 stores "2592001000".
                    this.activity.settingsStore.put(this.activity.settingsFile, "EXPIRE", String.valueOf(System.currentTimeMillis() + 2592000000L));
                    // Starting a new MainActivity4 and finishing this one restarts the screen;
                    // below API 34 the fade pair replaces the default transition.
                    this.activity.startActivity(new Intent(this.activity.context, MainActivity4.class));
                    this.activity.finish();
                    if (Build.VERSION.SDK_INT < 34) {
                        this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                } else {
                    this.activity.showMessage(2131820887, this.activity.messageError);
                }
                break;
            }
            default: {
                int sel2 = MainActivity4.DEFAULT_INDEX;
                (new Thread(new app.consent.MessageRunnable(this.activity, 6))).start();
                this.activity.settingsStore.put(this.activity.settingsFile, "EXPIRE", String.valueOf(System.currentTimeMillis() + 2592000000L));
                this.activity.startActivity(new Intent(this.activity.context, MainActivity4.class));
                this.activity.finish();
                if (Build.VERSION.SDK_INT < 34) {
                    this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            }
        }
    }

    public void queryPurchases(int state) {
        if (state == 0) {
            app.purchase.BillingHelper billingManager = activity.billingHelper;
            ResultHandler callback = new ResultHandler(this.activity, 3);
            // The list is replaced before querying, so entries from an earlier query are not kept.
            billingManager.purchases = new ArrayList<>();
            app.eventlog.ActionDispatcher dispatcher = new app.eventlog.ActionDispatcher(billingManager, 6, callback);

            final String type = "inapp";
            final app.billing.StoreClient client = (app.billing.StoreClient) billingManager.client;
            // When b() is false no query is started: t is called with 2 and 9, and the dispatcher
            // receives N0.w_2.i with S_2.z.
            if (!client.b()) {
                app.billing.ResponseResult fVar = N0.w_2.i;
                client.t(2, 9, fVar);
                y_2 dVar = B_2.w;
                dispatcher.onQueryResponse(fVar, S_2.z);
            } else if (TextUtils.isEmpty(type)) {
                {
                    o0_2.f("BillingClient", "Please provide a valid product type.");
                }
                app.billing.ResponseResult fVar2 = N0.w_2.e;
                client.t(50, 9, fVar2);
                y_2 dVar2 = B_2.w;
                dispatcher.onQueryResponse(fVar2, S_2.z);
            } else if (app.billing.StoreClient.f(new F1.v_2(client, dispatcher, 1, false), 30000L, new R2.a_2(client, 9, dispatcher), client.r(), client.j()) == null) {
                final app.billing.ResponseResult b3 = client.g();
                client.t(25, 9, b3);
                final y_2 w_1 = B_2.w;
                dispatcher.onQueryResponse(b3, S_2.z);
            }
        } else {
            // Any nonzero state logs each entry of billingHelper.errors before showing the error
            // message.
            for (String s1 : (ArrayList<String>) this.activity.billingHelper.errors) {
                Log.d("MainActivity4", s1);
            }
            this.activity.showMessage(2131820881, this.activity.messageError);
        }
    }

    /**
     * OK on the purchase dialog (menu id 4) connects the billing client; its setup result comes
     * back to queryPurchases.
     */
    @Override
    public void onConfirm() {
        ((app.billing.StoreClient) this.activity.billingHelper.client).startConnection(this);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void g(Object o) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) o;
        int sel = MainActivity4.DEFAULT_INDEX;

        // Only v == -1 with a non-null w proceeds. After onResultReceived, saveCount 3 exports
        // fileHelper.getLines() when exists("TEMPORARY") is true and the list is non-empty, 9
        // starts ImportTask, and other counts do nothing more.
        if (result.v == -1 && result.w != null) {
            activity.onResultReceived();

            if (activity.saveCount == 3) {
                if (activity.fileHelper.exists("TEMPORARY")) {
                    ArrayList data1 = activity.fileHelper.getLines();
                    if (!data1.isEmpty()) {
                        new Thread(new ExportTask(activity, data1, result, 0)).start();
                    }
                }
            } else if (activity.saveCount == 9) {
                new Thread(new ImportTask(activity, result, 0)).start();
            }
        }
    }

    public ResultHandler(MainActivity4 activity, int runId) {
        this.runId = runId;
        this.activity = activity;
    }
}
