package C2;

import android.os.Parcel;
import android.os.Parcelable;

import app.button.SavedState;

/**
 * Stand-in for Material's merged Parcelable creator (obfuscated C2.b_2); kind 7 builds
 * MaterialButton's SavedState.
 */
public final class b_2 implements Parcelable.ClassLoaderCreator<SavedState> {
    /**
     * This stub ignores the kind, so every instance builds MaterialButton's SavedState, whereas
     * the merged creator it imitates picks the class to build by kind.
     */
    public b_2(int kind) {
    }

    @Override
    public SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SavedState(source, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel source) {
        return new SavedState(source, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
