/*
 * Carries only the remote device for an unregister request, as a one-field Parcelable. Unlike the
 * register request, it holds no binders, so nothing needs converting. equals and hashCode use the
 * device alone, and writeToParcel writes it as field 1.
 */
package com.google.android.gms.nearby.setup.wifi.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.UnregisterWifiNetworkConnectionCallbackParamsCreator;

public final class UnregisterWifiNetworkConnectionCallbackParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new UnregisterWifiNetworkConnectionCallbackParamsCreator();
    public ParcelableRemoteDevice remoteDevice;

    private UnregisterWifiNetworkConnectionCallbackParams() {
    }

    public UnregisterWifiNetworkConnectionCallbackParams(ParcelableRemoteDevice remoteDevice) {
        this.remoteDevice = remoteDevice;
    }

    public final int hashCode() {
        // Arrays.hashCode over this one element is 31 plus the device's hash, so a null device
        // hashes to 31.
        return Arrays.hashCode(new Object[]{this.remoteDevice});
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof UnregisterWifiNetworkConnectionCallbackParams) {
            UnregisterWifiNetworkConnectionCallbackParams unregisterWifiNetworkConnectionCallbackParams = (UnregisterWifiNetworkConnectionCallbackParams) object;
            if (CommonUtils.equal(this.remoteDevice, unregisterWifiNetworkConnectionCallbackParams.remoteDevice)) {
                return true;
            }
        }
        return false;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelReader.beginObjectHeader(parcel);
        // The device is field 1 here, as it is in the register and scan requests.
        ParcelReader.writeParcelable(parcel, 1, this.remoteDevice, flags, false);
        ParcelReader.finishObjectHeader(parcel, headerStart);
    }
}
