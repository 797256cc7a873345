// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.fastpair.internal.UnblockPairingParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.fastpair.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.fastpair.UnblockPairingRequest;

import java.util.Arrays;
import java.util.Objects;

import unnamed.FastPairParamsCreator;
import unnamed.ParcelReader;

/**
 * Fast Pair unblock pairing request, with its fields by id: unblockPairingRequest (1), binder (2).
 */
public class UnblockPairingParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FastPairParamsCreator(14);
    public final UnblockPairingRequest unblockPairingRequest;
    public final IBinder binder;

    public UnblockPairingParams(UnblockPairingRequest unblockPairingRequest, IBinder binder) {
        this.unblockPairingRequest = unblockPairingRequest;
        this.binder = binder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UnblockPairingParams)) {
            return false;
        }
        UnblockPairingParams other = (UnblockPairingParams) o;
        return Objects.equals(this.unblockPairingRequest, other.unblockPairingRequest) &&
                Objects.equals(this.binder, other.binder);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.unblockPairingRequest, this.binder});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.unblockPairingRequest, flags, false);
        ParcelReader.writeIBinder(parcel, 2, this.binder);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
