// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.ParcelByteArray (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelByteArrayCreator;
import unnamed.ParcelReader;

/**
 * Wraps a byte array (a_2, field 1) so it travels as one parcelable field.
 */
public class ParcelByteArray extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelByteArrayCreator();
    public byte[] a_2;

    public ParcelByteArray() {
    }

    public ParcelByteArray(byte[] a_2) {
        this.a_2 = a_2;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParcelByteArray)) {
            return false;
        }
        ParcelByteArray other = (ParcelByteArray) o;
        return Arrays.equals(this.a_2, other.a_2);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.a_2});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.a_2, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
