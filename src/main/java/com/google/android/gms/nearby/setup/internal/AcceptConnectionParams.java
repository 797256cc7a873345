/*
 * Packs the arguments for accepting a connection: a status callback, the remote device and a
 * payload callback. The public constructor receives both callbacks as raw binders and converts
 * each through its own helper. Each helper returns the in-process interface when one is registered
 * under the expected descriptor, and a proxy otherwise. writeToParcel reverses this with asBinder.
 * The status callback is field 1, the device field 2 and the payload callback field 3.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.AcceptConnectionParamsCreator;
import unnamed.CommonUtils;
import unnamed.IPayloadCallback;
import unnamed.StatusCallback;
import unnamed.PayloadCallbackProxy;
import unnamed.ParcelReader;
import unnamed.StatusCallbackProxy;

public final class AcceptConnectionParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AcceptConnectionParamsCreator();
    public StatusCallback statusCallback;
    public ParcelableRemoteDevice device;
    public IPayloadCallback payloadCallback;

    /**
     * Leaves every field null. Being private, it can only be reached from inside this class.
     */
    private AcceptConnectionParams() {
    }

    /**
     * Either binder may be null. Each then maps to a null callback, which writeToParcel later
     * writes as a null binder.
     */
    public AcceptConnectionParams(IBinder statusCallback, ParcelableRemoteDevice device, IBinder payloadCallback) {
        this(toStatusCallback(statusCallback), device, toPayloadCallback(payloadCallback));
    }

    private AcceptConnectionParams(StatusCallback statusCallback, ParcelableRemoteDevice device, IPayloadCallback payloadCallback) {
        this.statusCallback = statusCallback;
        this.device = device;
        this.payloadCallback = payloadCallback;
    }

    // Uses the local interface when the binder is in this process, otherwise wraps it in a proxy.
    private static StatusCallback toStatusCallback(IBinder binder) {
        StatusCallback callback;
        if (binder == null) {
            callback = null;
        } else {
            IInterface ii = binder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            callback = ii instanceof StatusCallback ? (StatusCallback) ii : new StatusCallbackProxy(binder);
        }

        return callback;
    }

    private static IPayloadCallback toPayloadCallback(IBinder binder) {
        // Starts as null, so a null binder falls straight through to the return without any
        // lookup.
        IPayloadCallback callback = null;
        if (binder != null) {
            // Looked up under the payload callback descriptor, which is separate from the status
            // callback descriptor. Each helper only recognises its own interface.
            IInterface ii = binder.queryLocalInterface("com.google.android.gms.nearby.setup.internal.IPayloadCallback");
            callback = ii instanceof IPayloadCallback ? (IPayloadCallback) ii : new PayloadCallbackProxy(binder);
        }

        return callback;
    }

    @Override
    public final int hashCode() {
        // Null fields contribute 0. With all three null the result is 29791.
        return Arrays.hashCode(new Object[]{this.statusCallback, this.device, this.payloadCallback});
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof AcceptConnectionParams) {
            AcceptConnectionParams other = (AcceptConnectionParams) o;
            // Compares exactly the fields hashCode mixes, which keeps the equals and hashCode
            // contract intact.
            return CommonUtils.equal(this.statusCallback, other.statusCallback) && CommonUtils.equal(this.device, other.device) && CommonUtils.equal(this.payloadCallback, other.payloadCallback);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field writes must sit between this header call and finishObjectHeader, which takes back
        // the position it returns.
        int header = ParcelReader.beginObjectHeader(dest);
        // A null statusCallback, like a null payloadCallback below, is written as a null binder.
        ParcelReader.writeIBinder(dest, 1, this.statusCallback == null ? null : this.statusCallback.asBinder(), false);
        ParcelReader.writeParcelable(dest, 2, this.device, flags, false);
        ParcelReader.writeIBinder(dest, 3, this.payloadCallback == null ? null : this.payloadCallback.asBinder(), false);
        ParcelReader.finishObjectHeader(dest, header);
    }
}
