// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.fastpair.internal.SassOnConnectionStateChangedParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.fastpair.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.FastPairParamsCreator;
import unnamed.ParcelReader;

/**
 * Fast Pair SASS on connection state changed request, with its fields by id: text (1), value (2),
 * value2 (3).
 */
public class SassOnConnectionStateChangedParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FastPairParamsCreator(8);
    public final String text;
    public final int value;
    public final int value2;

    public SassOnConnectionStateChangedParams(String text, int value, int value2) {
        this.text = text;
        this.value = value;
        this.value2 = value2;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SassOnConnectionStateChangedParams)) {
            return false;
        }
        SassOnConnectionStateChangedParams other = (SassOnConnectionStateChangedParams) o;
        return Objects.equals(this.text, other.text) &&
                this.value == other.value &&
                this.value2 == other.value2;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.text, this.value, this.value2});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.text, false);
        ParcelReader.writeInt(parcel, 2, this.value);
        ParcelReader.writeInt(parcel, 3, this.value2);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
