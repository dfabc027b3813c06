// Stand-in for play-services-basement's AbstractSafeParcelable (R8-renamed parcels.ParcelableBase).
package parcels;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
