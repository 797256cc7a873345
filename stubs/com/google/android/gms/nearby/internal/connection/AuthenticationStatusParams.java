// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.AuthenticationStatusParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.FastPairParamsCreator;
import unnamed.ParcelReader;

/**
 * Nearby Connections authentication status request, with its fields by id: value (1).
 */
public class AuthenticationStatusParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FastPairParamsCreator(20);
    public final int value;

    public AuthenticationStatusParams(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AuthenticationStatusParams)) {
            return false;
        }
        AuthenticationStatusParams other = (AuthenticationStatusParams) o;
        return this.value == other.value;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.value});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.value);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
