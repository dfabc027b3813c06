// Stand-in for Google Mobile Ads' InitializationStatus: handed to the listeners, which read nothing from it.
package com.google.android.gms.ads.initialization;

import java.util.List;

public final class InitializationStatus {
    public InitializationStatus(List statuses) {
    }
}
