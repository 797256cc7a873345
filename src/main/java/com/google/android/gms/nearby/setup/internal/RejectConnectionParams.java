/*
 * Packs the arguments for rejecting a connection: a status callback that reports the result, and
 * the remote device being rejected. The public constructor converts a raw IBinder to a
 * StatusCallback, and writeToParcel turns it back into a binder. The callback therefore crosses
 * the Parcel as a binder while the field holds the typed interface.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.StatusCallback;
import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.RejectConnectionParamsCreator;
import unnamed.StatusCallbackProxy;

public final class RejectConnectionParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new RejectConnectionParamsCreator();
    public StatusCallback statusCallback;
    public ParcelableRemoteDevice remoteDevice;

    private RejectConnectionParams() {}

    public RejectConnectionParams(IBinder statusCallback, ParcelableRemoteDevice remoteDevice) {
        // Converts the raw binder first, so the private constructor receives the typed callback.
        this(asStatusCallback(statusCallback), remoteDevice);
    }

    private RejectConnectionParams(StatusCallback statusCallback, ParcelableRemoteDevice remoteDevice) {
        this.statusCallback = statusCallback;
        this.remoteDevice = remoteDevice;
    }

    /**
     * Returns null for a null binder. If the binder lives in this process and already implements
     * StatusCallback, the local object is returned directly; otherwise calls go through a
     * StatusCallbackProxy wrapping the binder.
     */
    private static StatusCallback asStatusCallback(IBinder binder) {
        if( binder == null ) {
            return null;
        } else {
            IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            if( iinterface != null && (iinterface instanceof StatusCallback)) {
                return (StatusCallback)iinterface;
            } else {
                return new StatusCallbackProxy(binder);
            }
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {
            statusCallback, remoteDevice
        });
    }

    @Override
    public final boolean equals(Object object) {
        if( this == object ) {
            return true;
        }
        if( object instanceof RejectConnectionParams) {
            RejectConnectionParams rejectConnectionParams = (RejectConnectionParams)object;
            return CommonUtils.equal(statusCallback, rejectConnectionParams.statusCallback) && CommonUtils.equal(remoteDevice, rejectConnectionParams.remoteDevice);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int j = ParcelReader.beginObjectHeader(parcel);
        // A null status callback is written as a null binder.
        ParcelReader.writeBinder(parcel, 1, statusCallback == null ? null : statusCallback.asBinder(), false);
        // Writes the device through its own Parcelable support under the caller's flags, after the
        // callback binder.
        ParcelReader.writeParcelable(parcel, 2, remoteDevice, i, false);
        ParcelReader.finishObjectHeader(parcel, j);
    }

}
