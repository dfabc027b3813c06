package S;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for AndroidX customview's AbsSavedState (obfuscated S.b_2): carries the superclass's
 * saved state ahead of a view's own fields.
 */
public abstract class b_2 implements Parcelable {
    public final Parcelable superState;

    public b_2(Parcel source, ClassLoader loader) {
        this.superState = source.readParcelable(loader);
    }

    public b_2(Parcelable superState) {
        this.superState = superState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
    }
}
