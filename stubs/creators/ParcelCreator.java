// Stand-in for the R8-merged Parcelable.Creator (creators.ParcelCreator) of the app's FormInfo (21) and
// Google Mobile Ads' option parcels FlagBinderParcel (19) and AppEventParcel (20), which it reads back
// field by field as writers.ParcelWriter wrote them.
package creators;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.parcel.AppEventParcel;
import app.ads.parcel.FlagBinderParcel;
import app.consent.FormInfo;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (this.kind == 21) {
            return new FormInfo(in);
        }
        boolean enabled = false;
        IBinder first = null;
        IBinder second = null;
        int end = in.dataPosition() + size(in, in.readInt());
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int next = in.dataPosition() + size(in, header);
            switch (header & 0xFFFF) {
                case 1:
                    enabled = in.readInt() != 0;
                    break;
                case 2:
                    first = in.readStrongBinder();
                    break;
                case 3:
                    second = in.readStrongBinder();
                    break;
            }
            in.setDataPosition(next);
        }
        if (this.kind == 19) {
            return new FlagBinderParcel(enabled, first);
        }
        return new AppEventParcel(enabled, first, second);
    }

    /** Size of the field behind header: in the header's upper half, or in the next int. */
    private static int size(Parcel in, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : header >>> 16;
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 19:
                return new FlagBinderParcel[size];
            case 20:
                return new AppEventParcel[size];
            default:
                return new FormInfo[size];
        }
    }
}
