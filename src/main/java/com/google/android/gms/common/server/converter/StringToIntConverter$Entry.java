/*
 * Holds one key/value pair of a StringToIntConverter in a form that can be written to a Parcel.
 * StringToIntConverter builds these from its map when it writes itself. Its list constructor reads
 * the package-private key and value fields of each pair directly.
 */
package com.google.android.gms.common.server.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator2;

public final class StringToIntConverter$Entry extends AbstractSafeParcelable
{
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(2);
    final String key;
    final int value;
    final int version;

    public StringToIntConverter$Entry(int version, String key, int value)
    {
        this.version = version;
        this.key = key;
        this.value = value;
    }

    /**
     * This is the form StringToIntConverter.writeToParcel uses, and it fixes the version at 1.
     */
    public StringToIntConverter$Entry(String key, int value)
    {
        version = 1;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        i = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, version);
        ParcelReader.writeString(parcel, 2, key, false);
        ParcelReader.writeInt(parcel, 3, value);
        ParcelReader.finishObjectHeader(parcel, i);
    }
}
