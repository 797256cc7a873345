/*
 * Delivers a payload received from a remote device. It holds the device and the raw bytes,
 * compares the bytes by content, and parcels them as fields 1 and 2.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.OnPayloadReceivedParamsCreator;
import unnamed.ParcelReader;

public final class OnPayloadReceivedParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new OnPayloadReceivedParamsCreator();
    public ParcelableRemoteDevice device;
    public byte[] payload;

    private OnPayloadReceivedParams() {
    }

    public OnPayloadReceivedParams(ParcelableRemoteDevice device, byte[] payload) {
        this.device = device;
        // The payload array is kept by reference. Changing it afterwards changes this object's
        // equality and hash.
        this.payload = payload;
    }

    @Override
    public final int hashCode() {
        // The bytes contribute their content hash. For a null device and payload {1}, the result
        // is (31*1+0)*31+32 = 993.
        return Arrays.hashCode(new Object[]{this.device, Arrays.hashCode(this.payload)});
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof OnPayloadReceivedParams) {
            OnPayloadReceivedParams other = (OnPayloadReceivedParams) o;
            // Arrays.equals matches payloads element by element, consistent with the content hash
            // above.
            return CommonUtils.equal(this.device, other.device) && Arrays.equals(this.payload, other.payload);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeParcelable(dest, 1, this.device, flags, false);
        ParcelReader.writeByteArray(dest, 2, this.payload, false);
        ParcelReader.finishObjectHeader(dest, header);
    }
}
