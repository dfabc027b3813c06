/*
 * Parcelable holder of a name, a priority, flags and a token, the only field that can change after
 * construction.
 */
package app.consent;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

public final class FormInfo implements Parcelable 
{
	public static final Parcelable.Creator<FormInfo> CREATOR = new ParcelCreator(21);
	public final String name;
	public final int priority;
	public final int flags;
	public String token;

	public FormInfo(int priority, int flags, String name, String token) 
	{
		this.name = name;
		this.priority = priority;
		this.flags = flags;
		this.token = token;
	}

	/**
	 * Reads fields in the same order writeToParcel writes them; changing one order without the
	 * other shifts every later value.
	 */
	public FormInfo(Parcel srcParcel) 
	{
		name = srcParcel.readString();
		priority = srcParcel.readInt();
		flags = srcParcel.readInt();
		token = srcParcel.readString();
	}

	@Override
	public final int describeContents() 
	{
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) 
	{
		dest.writeString(name);
		dest.writeInt(priority);
		// this.flags is needed because the parameter flags shadows the field.
		dest.writeInt(this.flags);
		dest.writeString(token);
	}
}
