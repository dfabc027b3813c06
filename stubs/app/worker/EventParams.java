// Stand-in for Firebase Analytics' event params parcel (app-measurement): wraps a Bundle.
package app.worker;

import android.os.Bundle;

public class EventParams {
    public final Bundle bundle = new Bundle();

    public Bundle toBundle() {
        return new Bundle(this.bundle);
    }
}
