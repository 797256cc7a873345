/*
 * Carries a scan request for one remote device: the device, a status callback and a callback for
 * scan results. The public constructor converts the two IBinders into typed interfaces, reusing
 * the in-process object when queryLocalInterface finds one and wrapping the binder in a proxy
 * otherwise. writeToParcel converts them back with asBinder. equals and hashCode use all three
 * fields.
 */
package com.google.android.gms.nearby.setup.wifi.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

import java.util.Arrays;

import unnamed.StatusCallback;
import unnamed.IWifiNetworksScanCallback;
import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.ScanForWifiNetworksParamsCreator;
import unnamed.StatusCallbackProxy;
import unnamed.WifiNetworksScanCallbackProxy;

public final class ScanForWifiNetworksParams extends AbstractSafeParcelable {
    /**
     * Android's Parcelable contract looks up this static field to rebuild instances, so its
     * reading has to match the three numbered fields written below.
     */
    public static final Parcelable.Creator CREATOR = new ScanForWifiNetworksParamsCreator();
    /**
     * Fields are public and mutable; reassigning one after the object is stored in a hash-based
     * collection changes its hash under that collection.
     */
    public IWifiNetworksScanCallback scanCallback;
    public ParcelableRemoteDevice remoteDevice;
    public StatusCallback statusCallback;

    private ScanForWifiNetworksParams() {
    }

    /**
     * The two binders are converted one at a time. A null binder gives a null field, which
     * writeToParcel writes as a null binder.
     */
    public ScanForWifiNetworksParams(ParcelableRemoteDevice remoteDevice, IBinder statusCallbackBinder, IBinder scanCallbackBinder) {
        this(remoteDevice, toStatusCallback(statusCallbackBinder), toScanCallback(scanCallbackBinder));
    }

    /**
     * Stores the typed callbacks as given; this runs only after the public constructor has
     * converted its binders.
     */
    private ScanForWifiNetworksParams(ParcelableRemoteDevice remoteDevice, StatusCallback statusCallback, IWifiNetworksScanCallback scanCallback) {
        this.remoteDevice = remoteDevice;
        this.statusCallback = statusCallback;
        this.scanCallback = scanCallback;
    }

    /**
     * Returns null for a null binder. Otherwise it returns the in-process IStatusCallback
     * implementation if queryLocalInterface finds one, or wraps the binder in a
     * StatusCallbackProxy.
     */
    private static StatusCallback toStatusCallback(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
        if (queryLocalInterface instanceof StatusCallback) {
            return (StatusCallback) queryLocalInterface;
        }
        return new StatusCallbackProxy(iBinder);
    }

    /**
     * Same local-or-proxy conversion, using the scan callback's descriptor and
     * WifiNetworksScanCallbackProxy for the remote case.
     */
    private static IWifiNetworksScanCallback toScanCallback(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // Only a binder whose implementation registered exactly this descriptor returns a local
        // object; any other binder falls through to the proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.nearby.setup.wifi.internal.IWifiNetworksScanCallback");
        if (queryLocalInterface instanceof IWifiNetworksScanCallback) {
            return (IWifiNetworksScanCallback) queryLocalInterface;
        }
        return new WifiNetworksScanCallbackProxy(iBinder);
    }

    public final int hashCode() {
        // Hashes the same three fields equals compares, in the same order, so equal objects always
        // hash the same.
        return Arrays.hashCode(new Object[]{this.remoteDevice, this.statusCallback, this.scanCallback});
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ScanForWifiNetworksParams) {
            ScanForWifiNetworksParams scanForWifiNetworksParams = (ScanForWifiNetworksParams) object;
            if (CommonUtils.equal(this.remoteDevice, scanForWifiNetworksParams.remoteDevice) && CommonUtils.equal(this.statusCallback, scanForWifiNetworksParams.statusCallback) && CommonUtils.equal(this.scanCallback, scanForWifiNetworksParams.scanCallback)) {
                return true;
            }
        }
        return false;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must reach finishObjectHeader after the last field write.
        int headerStart = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.remoteDevice, flags, false);
        // Field 2 is the status callback and field 3 the scan callback. A null callback is
        // written as a null binder.
        ParcelReader.writeIBinder(parcel, 2, this.statusCallback == null ? null : this.statusCallback.asBinder(), false);
        ParcelReader.writeIBinder(parcel, 3, this.scanCallback == null ? null : this.scanCallback.asBinder(), false);
        ParcelReader.finishObjectHeader(parcel, headerStart);
    }
}
