/*
 * Reports the outcome of a connection attempt: the remote device, a Status, a connection name, a
 * success flag and a byte array. These are written as fields 1 to 5 in that order. The array is
 * compared and hashed by content; the other fields are compared as objects.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.OnConnectionResultParamsCreator;
import unnamed.ParcelReader;

public final class OnConnectionResultParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new OnConnectionResultParamsCreator();
    public ParcelableRemoteDevice device;
    public Status status;
    public String connectionName;
    /**
     * A primitive, so it is always written, whereas each of the object fields may be null.
     */
    public boolean success;
    public byte[] data;

    private OnConnectionResultParams() {
    }

    public OnConnectionResultParams(ParcelableRemoteDevice device, Status status, String connectionName, boolean success, byte[] data) {
        this.device = device;
        this.status = status;
        this.connectionName = connectionName;
        this.success = success;
        this.data = data;
    }

    @Override
    public final int hashCode() {
        // success is autoboxed here and contributes 1231 when true and 1237 when false. data
        // contributes its content hash, which is 0 when data is null.
        return Arrays.hashCode(new Object[]{this.device, this.status, this.connectionName, this.success, Arrays.hashCode(this.data)});
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof OnConnectionResultParams) {
            OnConnectionResultParams other = (OnConnectionResultParams) o;
            // data is compared by contents with Arrays.equals, matching its content-based hash.
            // Two null arrays count as equal.
            return CommonUtils.equal(this.device, other.device) && CommonUtils.equal(this.status, other.status) && CommonUtils.equal(this.connectionName, other.connectionName) && CommonUtils.equal(Boolean.valueOf(this.success), Boolean.valueOf(other.success)) && Arrays.equals(this.data, other.data);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelReader.beginObjectHeader(dest);
        // Fields 1 to 5 follow declaration order. Changing any id changes the wire layout.
        ParcelReader.writeParcelable(dest, 1, this.device, flags, false);
        ParcelReader.writeParcelable(dest, 2, this.status, flags, false);
        ParcelReader.writeString(dest, 3, this.connectionName, false);
        ParcelReader.writeBoolean(dest, 4, this.success);
        ParcelReader.writeByteArray(dest, 5, this.data, false);
        ParcelReader.finishObjectHeader(dest, header);
    }
}
