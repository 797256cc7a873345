/*
 * Packs the arguments for sending a byte payload to a remote device, together with a status
 * callback for the outcome. The constructor turns the raw status binder into a StatusCallback and
 * holds the payload bytes as given. writeToParcel writes the callback binder, the device and the
 * bytes as tags 1 to 3.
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
import unnamed.SendPayloadParamsCreator;
import unnamed.StatusCallbackProxy;

public final class SendPayloadParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SendPayloadParamsCreator();
    public StatusCallback statusCallback;
    public ParcelableRemoteDevice remoteDevice;
    /**
     * Stored without copying; equals and hashCode read its contents, so changing the array after
     * construction changes both.
     */
    public byte[] payload;

    private SendPayloadParams() {}

    public SendPayloadParams(IBinder statusCallback, ParcelableRemoteDevice remoteDevice, byte[] payload) {
        this(asStatusCallback(statusCallback), remoteDevice, payload);
    }

    private SendPayloadParams(StatusCallback statusCallback, ParcelableRemoteDevice remoteDevice, byte[] payload) {
        this.statusCallback = statusCallback;
        this.remoteDevice = remoteDevice;
        this.payload = payload;
    }

    /**
     * A null binder gives null. A local StatusCallback found under the IStatusCallback descriptor
     * is reused, and any other binder is wrapped in a StatusCallbackProxy.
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
        // The payload enters by content hash, so two instances with distinct arrays holding the
        // same bytes, the same device and equal callbacks hash alike.
        return Arrays.hashCode(new Object[] {
            statusCallback, remoteDevice, Integer.valueOf(Arrays.hashCode(payload))
        });
    }

    @Override
    public final boolean equals(Object object) {
        if( this == object ) {
            return true;
        }
        if( object instanceof SendPayloadParams) {
            SendPayloadParams sendPayloadParams = (SendPayloadParams)object;
            // The payload is compared with Arrays.equals, so two null payloads match and arrays of
            // different length never do.
            return CommonUtils.equal(statusCallback, sendPayloadParams.statusCallback) && CommonUtils.equal(remoteDevice, sendPayloadParams.remoteDevice) && Arrays.equals(payload, sendPayloadParams.payload);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int j = ParcelReader.beginObjectHeader(parcel);
        // A null statusCallback is written as a null binder.
        ParcelReader.writeBinder(parcel, 1, statusCallback == null ? null : statusCallback.asBinder(), false);
        ParcelReader.writeParcelable(parcel, 2, remoteDevice, i, false);
        ParcelReader.writeByteArray(parcel, 3, payload, false);
        ParcelReader.finishObjectHeader(parcel, j);
    }

}
