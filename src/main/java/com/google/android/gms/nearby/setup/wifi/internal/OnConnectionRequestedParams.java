/*
 * Bundles the network and the remote device reported for a connection request so they cross a
 * Binder boundary as one Parcelable. The constructor stores both as given. equals and hashCode
 * cover both fields, and writeToParcel writes the network as field 1 and the device as field 2
 * inside one object header.
 */
package com.google.android.gms.nearby.setup.wifi.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.OnConnectionRequestedParamsCreator;
import unnamed.ParcelReader;

public final class OnConnectionRequestedParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new OnConnectionRequestedParamsCreator();
    public ParcelableRemoteDevice remoteDevice;
    public ParcelableWifiNetwork wifiNetwork;

    private OnConnectionRequestedParams() {
    }

    public OnConnectionRequestedParams(ParcelableWifiNetwork wifiNetwork, ParcelableRemoteDevice remoteDevice) {
        this.wifiNetwork = wifiNetwork;
        this.remoteDevice = remoteDevice;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.wifiNetwork, this.remoteDevice});
    }

    /**
     * Nested form of the same rule the other params classes use: the same instance gives true,
     * another type gives false, and otherwise both fields must match.
     */
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof OnConnectionRequestedParams) {
                OnConnectionRequestedParams onConnectionRequestedParams = (OnConnectionRequestedParams) object;
                if (CommonUtils.equal(this.wifiNetwork, onConnectionRequestedParams.wifiNetwork) && CommonUtils.equal(this.remoteDevice, onConnectionRequestedParams.remoteDevice)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelReader.beginObjectHeader(parcel);
        // Unlike the connect request, the network comes first here and the device second; swapping
        // the numbers would change the written layout that CREATOR reads back.
        ParcelReader.writeParcelable(parcel, 1, this.wifiNetwork, flags, false);
        ParcelReader.writeParcelable(parcel, 2, this.remoteDevice, flags, false);
        ParcelReader.finishObjectHeader(parcel, headerStart);
    }
}
