// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.fastpair.internal.RenameDeviceParams (outside library, not rebuilt here).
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
 * Fast Pair rename device request, with its fields by id: bytes (1), text (2), binder (3).
 */
public class RenameDeviceParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FastPairParamsCreator(4);
    public final byte[] bytes;
    public final String text;
    public final IBinder binder;

    public RenameDeviceParams(byte[] bytes, String text, IBinder binder) {
        this.bytes = bytes;
        this.text = text;
        this.binder = binder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RenameDeviceParams)) {
            return false;
        }
        RenameDeviceParams other = (RenameDeviceParams) o;
        return Arrays.equals(this.bytes, other.bytes) &&
                Objects.equals(this.text, other.text) &&
                Objects.equals(this.binder, other.binder);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.bytes, this.text, this.binder});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.bytes, false);
        ParcelReader.writeString(parcel, 2, this.text, false);
        ParcelReader.writeIBinder(parcel, 3, this.binder);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
