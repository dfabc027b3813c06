/*
 * Packages a flag, an optional app-event listener and an extra binder for writing into a Parcel.
 * The constructor turns the raw listener binder into an AppEventHandler, and writeToParcel turns
 * it back into a binder, writing the three values as fields 1 to 3 of one object.
 */
package app.ads.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.W5;

import creators.ParcelCreator;

import parcels.ParcelableBase;

import writers.ParcelWriter;

import listeners.AppEventHandler;
import listeners.AppEventHandlerProxy;

public final class AppEventParcel extends ParcelableBase {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new ParcelCreator(20);
    public final boolean enabled;
    public final IBinder extraBinder;
    public final AppEventHandler listener;

    public AppEventParcel(boolean enabled, IBinder listenerBinder, IBinder extraBinder) {
        AppEventHandler appEventHandler = null;
        // A null binder leaves listener null, which writeToParcel then writes as a null binder.
        if (listenerBinder != null) {
            // Reading the field makes sure W5 is initialized.
            int i = W5.w;
            // queryLocalInterface returns the object itself when the binder is local and
            // implements this descriptor; otherwise calls go through a proxy wrapping the binder.
            IInterface queryLocalInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            if (queryLocalInterface instanceof AppEventHandler) {
                appEventHandler = (AppEventHandler) queryLocalInterface;
            } else {
                appEventHandler = new AppEventHandlerProxy(listenerBinder);
            }
        }
        listener = appEventHandler;
        this.enabled = enabled;
        this.extraBinder = extraBinder;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The start value returned here must be handed to finishObject after all fields are
        // written.
        int start = ParcelWriter.beginObject(out, 20293);
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(enabled ? 1 : 0);
        AppEventHandler appEventHandler = this.listener;
        ParcelWriter.writeBinder(out, 2, appEventHandler == null ? null : appEventHandler.asBinder());
        ParcelWriter.writeBinder(out, 3, extraBinder);
        ParcelWriter.finishObject(out, start);
    }
}
