/*
 * Holds a diagnostic code and message with a version number so they can be written to a Parcel.
 * writeToParcel stores version, message and code under ids 1, 2 and 3; version is package-private,
 * while the other two fields are public.
 */
package com.google.android.gms.common.server;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.ParcelableCreatorFactory;

public class FavaDiagnosticsEntity extends AbstractSafeParcelable
    implements ReflectedParcelable
{
    public static final Parcelable.Creator CREATOR = new ParcelableCreatorFactory(20);
    public final int code;
    public final String message;
    final int version;

    /**
     * The arguments come in parcel order with version first, even though the fields are declared
     * with code first.
     */
    public FavaDiagnosticsEntity(int version, String message, int code)
    {
        this.version = version;
        this.message = message;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        i = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, version);
        ParcelReader.writeString(parcel, 2, message, false);
        ParcelReader.writeInt(parcel, 3, code);
        ParcelReader.finishObjectHeader(parcel, i);
    }
}
