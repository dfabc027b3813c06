// Stand-in for Google Mobile Ads' background initialisation task (obfuscated v1.C0_2): runs D0_2.b(context).
package v1;

import android.content.Context;

public final class C0_2 implements Runnable {
    public final D0_2 ads;
    public final Context context;

    public C0_2(D0_2 ads, Context context, int kind) {
        this.ads = ads;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (this.ads.e) {
            this.ads.b(this.context);
        }
    }
}
