// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.ParcelableCustomHeader (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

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
    public boolean equals(Object o) {
        if (!(o instanceof ParcelableCustomHeader)) {
            return false;
        }
        ParcelableCustomHeader other = (ParcelableCustomHeader) o;
        return Objects.equals(this.text, other.text) &&
                Objects.equals(this.secondText, other.secondText);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.text, this.secondText});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.text, false);
        ParcelReader.writeString(parcel, 2, this.secondText, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
