/*
 * A Parcelable state that adds one checked flag after whatever S.b_2 writes, stored as int 1 or 0.
 * The Parcel constructor reads it back in that same order, after the superclass has read its part.
 */
package app.button;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved instance state that carries a checked flag.
 */
public final class SavedState extends S.b_2 {
    public static final Parcelable.Creator<SavedState> CREATOR = new C2.b_2(7);
    public boolean checked;

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        if (loader == null) {
            loader = SavedState.class.getClassLoader();
        }
        this.checked = source.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.checked ? 1 : 0);
    }

    /**
     * Used when saving; checked stays false until it is set.
     */
    public SavedState(Parcelable superState) {
        super(superState);
    }
}
