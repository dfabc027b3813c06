// Stand-in for play-services-basement's SafeParcelWriter (R8-renamed writers.ParcelWriter): numbered fields,
// each behind a header of id and size; creators.ParcelCreator reads them back.
package writers;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelWriter {
    /** Starts an object (or a variable-size field) with header id; returns where its data starts. */
    public static int beginObject(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    /** Writes the header of a field of a known size. */
    public static void writeHeader(Parcel out, int id, int size) {
        if (size >= 0xFFFF) {
            out.writeInt(0xFFFF0000 | id);
            out.writeInt(size);
        } else {
            out.writeInt((size << 16) | id);
        }
    }

    /** Writes a binder field; a null binder is left out. */
    public static void writeBinder(Parcel out, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int start = beginObject(out, id);
        out.writeStrongBinder(binder);
        finishObject(out, start);
    }

    /** Fills in the size of the object or field begun at start. */
    public static void finishObject(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }
}
