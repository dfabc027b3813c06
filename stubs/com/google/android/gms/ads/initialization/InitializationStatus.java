// Stand-in for Google Mobile Ads' InitializationStatus: the adapter statuses (none here).
package com.google.android.gms.ads.initialization;

import java.util.List;

public final class InitializationStatus {
    public final List statuses;

    public InitializationStatus(List statuses) {
        this.statuses = statuses;
    }
}
