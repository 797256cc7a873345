/*
 * Notifies of an incoming connection. It pairs the remote device with information about the
 * initiator. Both fields take part in equals and hashCode, and they are parceled as fields 1 and
 * 2.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.OnIncomingConnectionParamsCreator;
import unnamed.ParcelReader;

public final class OnIncomingConnectionParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new OnIncomingConnectionParamsCreator();
    public ParcelableRemoteDevice device;
    public ParcelableInitiatorInfo initiatorInfo;

    private OnIncomingConnectionParams() {
    }

    public OnIncomingConnectionParams(ParcelableRemoteDevice device, ParcelableInitiatorInfo initiatorInfo) {
        this.device = device;
        this.initiatorInfo = initiatorInfo;
    }

    @Override
    public final int hashCode() {
        // Two fields mixed in order. With both null the result is (31*1+0)*31+0 = 961.
        return Arrays.hashCode(new Object[]{this.device, this.initiatorInfo});
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof OnIncomingConnectionParams) {
            OnIncomingConnectionParams other = (OnIncomingConnectionParams) o;
            // Compares the same two fields hashCode uses, in the same order.
            return CommonUtils.equal(this.device, other.device) && CommonUtils.equal(this.initiatorInfo, other.initiatorInfo);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelReader.beginObjectHeader(dest);
        // The device is field 1 and the initiator info field 2. Each nested value is written by
        // its own writeToParcel inside this object's header.
        ParcelReader.writeParcelable(dest, 1, this.device, flags, false);
        ParcelReader.writeParcelable(dest, 2, this.initiatorInfo, flags, false);
        ParcelReader.finishObjectHeader(dest, header);
    }
}
