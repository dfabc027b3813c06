/*
 * Holds a mutable set of request settings as public fields, with one constructor that sets
 * defaults and one that copies another instance.
 */
package app.ads.parcel;

import com.google.android.gms.internal.ads.w1_2;

public final class AdRequestConfig {
    public boolean enabled;
    public int mode;
    public int count;
    public boolean active;
    public int level;
    public w1_2 payload;
    public boolean verbose;

    /**
     * Defaults: mode -1, level 1, count 0, every flag false, payload left null.
     */
    public AdRequestConfig() {
        this.enabled = false;
        this.mode = -1;
        this.count = 0;
        this.active = false;
        this.level = 1;
        this.verbose = false;
    }

    public AdRequestConfig(AdRequestConfig adRequestConfig) {
        this.enabled = adRequestConfig.enabled;
        this.mode = adRequestConfig.mode;
        this.count = adRequestConfig.count;
        this.active = adRequestConfig.active;
        this.level = adRequestConfig.level;
        // Copies the reference, so both configs share one payload object.
        this.payload = adRequestConfig.payload;
        this.verbose = adRequestConfig.verbose;
    }
}
