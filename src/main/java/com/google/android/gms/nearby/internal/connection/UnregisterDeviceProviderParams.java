/*
 * Carries an optional device-provider handle across a Parcel. The constructor resolves a raw
 * binder into a DeviceProviderProxy, and writeToParcel reads the binder held in that proxy and
 * writes it as field id 1. equals and hashCode compare only that provider.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.BinderProxy;
import unnamed.CommonUtils;
import unnamed.DeviceProviderProxy;
import unnamed.ParamsCreator2;
import unnamed.ParcelReader;

public final class UnregisterDeviceProviderParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator2(12);
    /**
     * Stays null when the constructor received a null binder; writeToParcel then writes a null
     * binder.
     */
    private DeviceProviderProxy deviceProvider;

    public UnregisterDeviceProviderParams(IBinder iBinder) {
        if (iBinder == null) {
            deviceProvider = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IDeviceProvider");
            // Only a local object that is itself a DeviceProviderProxy is reused; otherwise a new
            // DeviceProviderProxy wraps the binder.
            deviceProvider = localInterface instanceof DeviceProviderProxy ? (DeviceProviderProxy) localInterface : new DeviceProviderProxy(iBinder);
        }
    }

    /**
     * Private no-arg constructor; the only public constructor takes a binder.
     */
    private UnregisterDeviceProviderParams() {
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnregisterDeviceProviderParams)) {
            return false;
        }
        UnregisterDeviceProviderParams unregisterdeviceproviderparams = (UnregisterDeviceProviderParams) obj;
        return CommonUtils.equal(deviceProvider, unregisterdeviceproviderparams.deviceProvider);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{deviceProvider});
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int i1 = ParcelReader.beginObjectHeader(parcel);
        IBinder binder = null;
        // The binder comes from the proxy's binder field rather than from asBinder, which works
        // because DeviceProviderProxy is assignable to BinderProxy.
        BinderProxy binderproxy = deviceProvider;
        if (binderproxy != null) {
            binder = binderproxy.binder;
        }
        ParcelReader.writeIBinder(parcel, 1, binder);
        ParcelReader.finishObjectHeader(parcel, i1);
    }
}
