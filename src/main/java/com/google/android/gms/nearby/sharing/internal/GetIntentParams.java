/*
 * Holds the result listener for a get-intent request and writes it into a Parcel as a single
 * binder field. The constructor turns a raw IBinder into a listener. If the binder has an
 * in-process IntentResultListener under the listener descriptor, that object is reused; otherwise
 * the binder is wrapped. writeToParcel then sends that listener's stored binder back out, and
 * equality and hashing look only at the listener.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.IntentParamsCreator;
import unnamed.IntentResultListener;
import unnamed.CommonUtils;
import unnamed.ParcelReader;

/**
 * Params for getting the intent.
 */
public final class GetIntentParams extends AbstractSafeParcelable {
    /**
     * Parcels of this class are read back through this creator.
     */
    public static final Parcelable.Creator CREATOR = new IntentParamsCreator(13);

    private IntentResultListener listener;

    /**
     * A null binder leaves the listener null, and writeToParcel then writes a null binder.
     */
    public GetIntentParams(IBinder binder) {
        IntentResultListener listener = null;
        if (binder != null) {
            // queryLocalInterface returns an object only when the binder lives in this process
            // under this descriptor. A null result fails the instanceof test below, so a remote
            // binder takes the wrapping path.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IIntentResultListener");
            if (localInterface instanceof IntentResultListener) {
                listener = (IntentResultListener) localInterface;
            } else {
                listener = new IntentResultListener(binder);
            }
        }
        this.listener = listener;
    }

    private GetIntentParams() {
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetIntentParams)) {
            return false;
        }
        GetIntentParams getIntentParams = (GetIntentParams) o;
        return CommonUtils.equal(this.listener, getIntentParams.listener);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes only the field that equals compares. For a null listener, Arrays.hashCode gives
        // 31 * 1 + 0 = 31.
        return Arrays.hashCode(new Object[]{this.listener});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The offset returned here is handed to finishObjectHeader after the last field, so every
        // field write must sit between these two calls.
        int beginObjectHeader = ParcelReader.beginObjectHeader(parcel);
        // Field id 1 is the only field. It carries the listener's stored binder field, not the
        // listener object itself.
        ParcelReader.writeIBinder(parcel, 1, this.listener == null ? null : this.listener.binder);
        ParcelReader.finishObjectHeader(parcel, beginObjectHeader);
    }
}
