/*
 * Wraps a StringToIntConverter together with a version number for parceling. The one-argument
 * constructor fixes the version at 1, while the two-argument one accepts any version.
 * writeToParcel writes the version under id 1 and the converter under id 2 as a nested Parcelable.
 */
package com.google.android.gms.common.server.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator2;

public class ConverterWrapper extends AbstractSafeParcelable
{
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(1);
    public final StringToIntConverter converter;
    final int version;

    public ConverterWrapper(StringToIntConverter stringtointconverter)
    {
        version = 1;
        converter = stringtointconverter;
    }

    public ConverterWrapper(int version, StringToIntConverter stringtointconverter)
    {
        this.version = version;
        converter = stringtointconverter;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, version);
        // The caller's flags i are forwarded, so the nested converter is written with the same
        // flags as this object.
        ParcelReader.writeParcelable(parcel, 2, converter, i, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
