// Stand-in for Play services' SafeParcelResponse (outside library, not rebuilt here).
package com.google.android.gms.common.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator2;

/** A server response kept as the raw parcel of its fields, with the dictionary that names them. */
public final class SafeParcelResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(6);

    public final int version;
    public final Parcel parcel;
    public final FieldMappingDictionary fieldMappingDictionary;

    public SafeParcelResponse(int version, Parcel parcel, FieldMappingDictionary fieldMappingDictionary) {
        this.version = version;
        this.parcel = parcel;
        this.fieldMappingDictionary = fieldMappingDictionary;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ParcelReader.beginObjectHeader(out);
        ParcelReader.writeInt(out, 1, version);
        if (parcel != null) {
            int data = ParcelReader.beginVariableData(out, 2);
            out.appendFrom(parcel, 0, parcel.dataSize());
            ParcelReader.finishHeader(out, data);
        }
        ParcelReader.writeParcelable(out, 3, fieldMappingDictionary, flags, false);
        ParcelReader.finishObjectHeader(out, start);
    }
}
