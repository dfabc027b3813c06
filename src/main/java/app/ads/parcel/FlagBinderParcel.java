/*
 * Writes a boolean flag and a binder into a Parcel as fields 1 and 2 of one object, closing it
 * with the position beginObject returned.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import parcels.ParcelableBase;

import writers.ParcelWriter;

public final class FlagBinderParcel extends ParcelableBase {
    public static final Parcelable.Creator<FlagBinderParcel> CREATOR = new ParcelCreator(19);
    public final boolean enabled;
    public final IBinder binder;

    public FlagBinderParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelWriter.beginObject(out, 20293);
        ParcelWriter.writeHeader(out, 1, 4);
        // The boolean goes out as an int, 1 or 0.
        out.writeInt(enabled ? 1 : 0);
        ParcelWriter.writeBinder(out, 2, binder);
        ParcelWriter.finishObject(out, start);
    }
}
