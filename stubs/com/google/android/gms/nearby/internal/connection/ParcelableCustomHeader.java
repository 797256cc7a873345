// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.ParcelableCustomHeader (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.MultiParcelableCreator;
import unnamed.ParcelReader;

/**
 * Nearby Connections parcelable custom header, with its fields by id: text (1), secondText (2).
 */
public class ParcelableCustomHeader extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(5);
    public final String text;
    public final String secondText;

    public ParcelableCustomHeader(String text, String secondText) {
        this.text = text;
        this.secondText = secondText;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.text, false);
        ParcelReader.writeString(parcel, 2, this.secondText, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
