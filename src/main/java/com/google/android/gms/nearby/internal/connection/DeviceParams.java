/*
 * Pairs an int device id with a PresenceDevice for the parcel. Both values are set by the public
 * constructor and used by equals and hashCode. writeToParcel writes the id at field 1 and the
 * device at field 2, inside a header.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.presence.PresenceDevice;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator;
import unnamed.ParcelReader;

/** Contains Nearby device params. */
public final class DeviceParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator(4);
    public final int deviceId;
    public PresenceDevice presenceDevice;

    public DeviceParams(int deviceId, PresenceDevice presenceDevice) {
        this.deviceId = deviceId;
        this.presenceDevice = presenceDevice;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof DeviceParams) {
            DeviceParams o = (DeviceParams) other;
            if (
                    CommonUtils.equal(Integer.valueOf(this.deviceId), Integer.valueOf(o.deviceId)) && 
                    CommonUtils.equal(this.presenceDevice, o.presenceDevice)) {

                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the id and the device in the same order equals compares them.
        return Arrays.hashCode(new Object[]{
            Integer.valueOf(this.deviceId),
            this.presenceDevice
        });
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int flagValue = ParcelReader.beginHeader(out);
        ParcelReader.writeInt(out, 1, this.deviceId);
        // The caller's write flags pass through to the nested PresenceDevice, and a null device is
        // handed to the writer as is.
        ParcelReader.writeParcelable(out, 2, this.presenceDevice, flags, false);
        ParcelReader.finishHeader(out, flagValue);
    }

    private DeviceParams() {
        // A final id must be set in every constructor, so an argument-free instance has id 0 and a
        // null device.
        this.deviceId = 0;
    }
}
