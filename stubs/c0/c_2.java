/*
 * Gathers the matching records under b's lock, then runs their onReceive calls in one main-thread
 * post.
 */
package c0;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for AndroidX's LocalBroadcastManager (obfuscated c0.c_2): b = records by receiver,
 * c = records by action (MainActivity4 registers into both directly); sendBroadcast delivers the
 * intent on the main thread to the live records whose filter matches.
 */
public final class c_2 {
    public static c_2 instance;
    public final Context appContext;
    public final HashMap b = new HashMap();
    public final HashMap c = new HashMap();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public c_2(Context context) {
        this.appContext = context;
    }

    /**
     * getInstance: one manager per application.
     */
    public static c_2 a(Context context) {
        synchronized (c_2.class) {
            Context appContext = context.getApplicationContext();
            // Builds a new manager when the application context differs, unlike AndroidX, which
            // keeps its first instance.
            if (instance == null || instance.appContext != appContext) {
                instance = new c_2(appContext);
            }
            return instance;
        }
    }

    public final boolean sendBroadcast(Intent intent) {
        ArrayList<b_2> targets = new ArrayList<>();
        synchronized (this.b) {
            ArrayList records = (ArrayList) this.c.get(intent.getAction());
            if (records == null) {
                return false;
            }
            for (Object o : records) {
                b_2 record = (b_2) o;
                if (record.a.match(intent.getAction(), intent.resolveTypeIfNeeded(this.appContext.getContentResolver()),
                        intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0) {
                    targets.add(record);
                }
            }
        }
        if (targets.isEmpty()) {
            return false;
        }
        this.handler.post(() -> {
            for (b_2 record : targets) {
                if (!record.d) {
                    record.b.onReceive(this.appContext, intent);
                }
            }
        });
        return true;
    }
}
