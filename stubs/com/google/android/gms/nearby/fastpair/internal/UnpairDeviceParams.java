// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.fastpair.internal.UnpairDeviceParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.fastpair.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.FastPairParamsCreator;
import unnamed.ParcelReader;

/**
 * Fast Pair unpair device request, with its fields by id: bytes (1), binder (2).
 */
public class UnpairDeviceParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FastPairParamsCreator(15);
    public final byte[] bytes;
    public final IBinder binder;

    public UnpairDeviceParams(byte[] bytes, IBinder binder) {
        this.bytes = bytes;
        this.binder = binder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UnpairDeviceParams)) {
            return false;
        }
        UnpairDeviceParams other = (UnpairDeviceParams) o;
        return Arrays.equals(this.bytes, other.bytes) &&
                Objects.equals(this.binder, other.binder);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.bytes, this.binder});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.bytes, false);
        ParcelReader.writeIBinder(parcel, 2, this.binder);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
