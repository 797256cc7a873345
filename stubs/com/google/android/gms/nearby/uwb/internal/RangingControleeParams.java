// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.RangingControleeParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParamsCreator6;
import unnamed.ParcelReader;

/**
 * Nearby UWB ranging controlee request, with its fields by id: address (1), subSessionId (2),
 * subSessionKey (3).
 */
public class RangingControleeParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(5);
    public final UwbAddressParams address;
    public final int subSessionId;
    public final byte[] subSessionKey;

    public RangingControleeParams(UwbAddressParams address, int subSessionId, byte[] subSessionKey) {
        this.address = address;
        this.subSessionId = subSessionId;
        this.subSessionKey = subSessionKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RangingControleeParams)) {
            return false;
        }
        RangingControleeParams other = (RangingControleeParams) o;
        return Objects.equals(this.address, other.address) &&
                this.subSessionId == other.subSessionId &&
                Arrays.equals(this.subSessionKey, other.subSessionKey);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.address, this.subSessionId, this.subSessionKey});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.address, flags, false);
        ParcelReader.writeInt(parcel, 2, this.subSessionId);
        ParcelReader.writeByteArray(parcel, 3, this.subSessionKey, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
