// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.fastpair.internal.RequestPeripheralActiveParams (outside library, not rebuilt here).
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
 * Fast Pair request peripheral active, with its fields by id: binder (1), longValue (2), text (3).
 */
public class RequestPeripheralActiveParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FastPairParamsCreator(5);
    public final IBinder binder;
    public final long longValue;
    public final String text;

    public RequestPeripheralActiveParams(IBinder binder, long longValue, String text) {
        this.binder = binder;
        this.longValue = longValue;
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RequestPeripheralActiveParams)) {
            return false;
        }
        RequestPeripheralActiveParams other = (RequestPeripheralActiveParams) o;
        return Objects.equals(this.binder, other.binder) &&
                this.longValue == other.longValue &&
                Objects.equals(this.text, other.text);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.binder, this.longValue, this.text});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.binder);
        ParcelReader.writeLong(parcel, 2, this.longValue);
        ParcelReader.writeString(parcel, 3, this.text, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
