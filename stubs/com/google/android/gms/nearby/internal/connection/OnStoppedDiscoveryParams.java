// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.OnStoppedDiscoveryParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.MultiParcelableCreator;
import unnamed.ParcelReader;

/**
 * Nearby Connections on stopped discovery callback, with its fields by id: number (1).
 */
public class OnStoppedDiscoveryParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(4);
    public final int number;

    public OnStoppedDiscoveryParams(int number) {
        this.number = number;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OnStoppedDiscoveryParams)) {
            return false;
        }
        OnStoppedDiscoveryParams other = (OnStoppedDiscoveryParams) o;
        return this.number == other.number;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.number});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.number);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
