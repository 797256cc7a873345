/*
 * Carries the inputs of a Fast Pair pairing request as one parcelable value: a remote device, a
 * status callback and a key-based pairing key. The public constructor takes the callback as a raw
 * binder and turns it into a typed StatusCallback through toStatusCallback. writeToParcel turns it
 * back into a binder with asBinder, so the callback crosses process boundaries as a binder while
 * code in the process holds the typed interface. equals and hashCode cover the same three fields,
 * so equal requests hash alike.
 */
package com.google.android.gms.nearby.setup.fastpair.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.StatusCallback;
import unnamed.PairWithFastPairParamsCreator;
import unnamed.ParcelReader;
import unnamed.StatusCallbackProxy;

public final class PairWithFastPairParams extends AbstractSafeParcelable {
    /**
     * Parcelable creator for this type. Any change to the field ids used in writeToParcel has to
     * be mirrored where instances are read back, or fields land in the wrong slots.
     */
    public static final Parcelable.Creator CREATOR = new PairWithFastPairParamsCreator();
    public ParcelableRemoteDevice device;
    public StatusCallback statusCallback;
    public ParcelableKeyBasedPairingKey pairingKey;

    /**
     * Leaves every field null. writeToParcel then writes the callback slot as a null binder.
     */
    public PairWithFastPairParams() {
    }

    /**
     * Entry point for callers that hold a raw binder. A null binder yields a null statusCallback
     * instead of a proxy.
     */
    public PairWithFastPairParams(ParcelableRemoteDevice device, IBinder statusCallback, ParcelableKeyBasedPairingKey pairingKey) {
        this(device, toStatusCallback(statusCallback), pairingKey);
    }

    private PairWithFastPairParams(ParcelableRemoteDevice device, StatusCallback statusCallback, ParcelableKeyBasedPairingKey pairingKey) {
        this.device = device;
        this.statusCallback = statusCallback;
        this.pairingKey = pairingKey;
    }

    // Uses the local interface when the binder is in this process, otherwise wraps it in a proxy.
    private static StatusCallback toStatusCallback(IBinder binder) {
        StatusCallback callback;
        if (binder == null) {
            callback = null;
        } else {
            // The lookup only finds a local object registered under exactly this descriptor
            // string. A mismatch would wrap even an in-process callback in a proxy.
            IInterface ii = binder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            callback = ii instanceof StatusCallback ? (StatusCallback) ii : new StatusCallbackProxy(binder);
        }

        return callback;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in declaration order. With all three null, Arrays.hashCode gives
        // ((31*1+0)*31+0)*31+0 = 29791.
        return Arrays.hashCode(new Object[]{this.device, this.statusCallback, this.pairingKey});
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof PairWithFastPairParams) {
            PairWithFastPairParams other = (PairWithFastPairParams) o;
            return CommonUtils.equal(this.device, other.device) && CommonUtils.equal(this.statusCallback, other.statusCallback) && CommonUtils.equal(this.pairingKey, other.pairingKey);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned by beginObjectHeader is handed back to finishObjectHeader, so
        // every field write has to stay between these two calls.
        int header = ParcelReader.beginObjectHeader(dest);
        // Ids 1, 2 and 3 form the wire layout for device, callback and key. Reordering the calls
        // keeps the ids, but changing an id changes the layout.
        ParcelReader.writeParcelable(dest, 1, this.device, flags, false);
        // A null statusCallback is written as a null binder.
        ParcelReader.writeIBinder(dest, 2, this.statusCallback == null ? null : this.statusCallback.asBinder(), false);
        ParcelReader.writeParcelable(dest, 3, this.pairingKey, flags, false);
        ParcelReader.finishObjectHeader(dest, header);
    }
}
