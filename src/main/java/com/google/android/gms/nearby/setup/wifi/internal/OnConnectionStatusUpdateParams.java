/*
 * Pairs a network with one connection status update for it, so the two travel over Binder
 * together. The constructor sets both fields once. equals and hashCode use both fields, and
 * writeToParcel writes the network as field 1 and the update as field 2 between one object
 * header's begin and finish calls.
 */
package com.google.android.gms.nearby.setup.wifi.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.OnConnectionStatusUpdateParamsCreator;
import unnamed.ParcelReader;

public final class OnConnectionStatusUpdateParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new OnConnectionStatusUpdateParamsCreator();
    /**
     * The update carries its own ssid, separate from wifiNetwork.ssid, and nothing in this class
     * checks that the two agree.
     */
    public ParcelableWifiNetworkConnectionStatusUpdate statusUpdate;
    public ParcelableWifiNetwork wifiNetwork;

    private OnConnectionStatusUpdateParams() {
    }

    public OnConnectionStatusUpdateParams(ParcelableWifiNetwork wifiNetwork, ParcelableWifiNetworkConnectionStatusUpdate statusUpdate) {
        this.wifiNetwork = wifiNetwork;
        this.statusUpdate = statusUpdate;
    }

    public final int hashCode() {
        // Arrays.hashCode starts at 1 and, for each element, multiplies the running result by 31
        // and adds that element's hash, so field order matters and a null field adds 0.
        return Arrays.hashCode(new Object[]{this.wifiNetwork, this.statusUpdate});
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof OnConnectionStatusUpdateParams) {
            OnConnectionStatusUpdateParams onConnectionStatusUpdateParams = (OnConnectionStatusUpdateParams) object;
            if (CommonUtils.equal(this.wifiNetwork, onConnectionStatusUpdateParams.wifiNetwork) && CommonUtils.equal(this.statusUpdate, onConnectionStatusUpdateParams.statusUpdate)) {
                return true;
            }
        }
        return false;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.wifiNetwork, flags, false);
        ParcelReader.writeParcelable(parcel, 2, this.statusUpdate, flags, false);
        ParcelReader.finishObjectHeader(parcel, headerStart);
    }
}
