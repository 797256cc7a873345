// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.fastpair.internal.TriggerValidatorConnectionParams (outside library, not rebuilt here).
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
 * Request that asks the Fast Pair service to connect to the validator; a_2 (field 1) is the
 * callback that receives the answer.
 */
public class TriggerValidatorConnectionParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FastPairParamsCreator(13);
    public IBinder a_2;

    /** An empty request; the int only picks this constructor. */
    public TriggerValidatorConnectionParams(int unused) {
    }

    public TriggerValidatorConnectionParams(IBinder a_2) {
        this.a_2 = a_2;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TriggerValidatorConnectionParams)) {
            return false;
        }
        TriggerValidatorConnectionParams other = (TriggerValidatorConnectionParams) o;
        return Objects.equals(this.a_2, other.a_2);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.a_2});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.a_2);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
