/*
 * Pairs one field name with its FastJsonResponse$Field, so that a class's field map can be stored
 * as a list. FieldMappingDictionary$Entry creates these with version 1 through the two-argument
 * constructor. FieldMappingDictionary reads fieldName and field back to rebuild its map.
 */
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator2;

public class FieldMappingDictionary$FieldMapPair extends AbstractSafeParcelable
{
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(3);
    final FastJsonResponse$Field field;
    final String fieldName;
    final int version;

    public FieldMappingDictionary$FieldMapPair(int version, String fieldName, FastJsonResponse$Field field)
    {
        this.version = version;
        this.fieldName = fieldName;
        this.field = field;
    }

    public FieldMappingDictionary$FieldMapPair(String fieldName, FastJsonResponse$Field field)
    {
        version = 1;
        this.fieldName = fieldName;
        this.field = field;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, version);
        ParcelReader.writeString(parcel, 2, fieldName, false);
        // The field is written as a nested Parcelable with the caller's flags, under id 3 after
        // the version and the name.
        ParcelReader.writeParcelable(parcel, 3, field, i, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
