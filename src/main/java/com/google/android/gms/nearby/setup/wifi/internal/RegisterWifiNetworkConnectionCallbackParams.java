/*
 * Carries a request to register a connection callback for one remote device: the device, a status
 * callback and the callback to register. As in the connect request, the public constructor turns
 * both IBinders into typed interfaces, reusing an in-process object or wrapping the binder in a
 * proxy. writeToParcel turns them back into binders with asBinder. Fields are written as 1 for the
 * device, 2 for the status callback and 3 for the connection callback, and equals and hashCode use
 * all three.
 */
package com.google.android.gms.nearby.setup.wifi.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

import java.util.Arrays;

import unnamed.IProvisioneeWifiNetworkConnectionCallback;
import unnamed.StatusCallback;
import unnamed.CommonUtils;
import unnamed.ProvisioneeWifiNetworkConnectionCallbackProxy;
import unnamed.RegisterWifiNetworkConnectionCallbackParamsCreator;
import unnamed.ParcelReader;
import unnamed.StatusCallbackProxy;

public final class RegisterWifiNetworkConnectionCallbackParams extends AbstractSafeParcelable {
    /**
     * Android's Parcelable contract reads this static field to rebuild instances, so the three
     * field numbers written below have to match what it expects.
     */
    public static final Parcelable.Creator CREATOR = new RegisterWifiNetworkConnectionCallbackParamsCreator();
    /**
     * This is a different interface type from the callback in the connect request. If a binder's
     * local object implements only the other type, the instanceof check fails and the binder is
     * wrapped in a proxy instead.
     */
    public IProvisioneeWifiNetworkConnectionCallback connectionCallback;
    public ParcelableRemoteDevice remoteDevice;
    public StatusCallback statusCallback;

    private RegisterWifiNetworkConnectionCallbackParams() {
    }

    /**
     * The two conversions do not depend on each other, and a null binder simply gives a null
     * field.
     */
    public RegisterWifiNetworkConnectionCallbackParams(ParcelableRemoteDevice remoteDevice, IBinder statusCallbackBinder, IBinder connectionCallbackBinder) {
        this(remoteDevice, toStatusCallback(statusCallbackBinder), toConnectionCallback(connectionCallbackBinder));
    }

    /**
     * Stores the typed values as given; only the public constructor's conversions lead here.
     */
    private RegisterWifiNetworkConnectionCallbackParams(ParcelableRemoteDevice remoteDevice, StatusCallback statusCallback, IProvisioneeWifiNetworkConnectionCallback connectionCallback) {
        this.remoteDevice = remoteDevice;
        this.statusCallback = statusCallback;
        this.connectionCallback = connectionCallback;
    }

    /**
     * Null stays null. An in-process implementer found through queryLocalInterface is returned as
     * is, and any other binder is wrapped in a StatusCallbackProxy.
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
     * The descriptor has to match the one the callback implementation registered; otherwise the
     * local lookup misses and even an in-process callback is reached through
     * ProvisioneeWifiNetworkConnectionCallbackProxy.
     */
    private static IProvisioneeWifiNetworkConnectionCallback toConnectionCallback(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.nearby.setup.wifi.internal.IProvisioneeWifiNetworkConnectionCallback");
        if (queryLocalInterface instanceof IProvisioneeWifiNetworkConnectionCallback) {
            return (IProvisioneeWifiNetworkConnectionCallback) queryLocalInterface;
        }
        return new ProvisioneeWifiNetworkConnectionCallbackProxy(iBinder);
    }

    public final int hashCode() {
        // Hashes the three fields that equals compares, in the same order; the callbacks are
        // hashed as the interface objects held, not as their binders.
        return Arrays.hashCode(new Object[]{this.remoteDevice, this.statusCallback, this.connectionCallback});
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof RegisterWifiNetworkConnectionCallbackParams) {
            RegisterWifiNetworkConnectionCallbackParams registerWifiNetworkConnectionCallbackParams = (RegisterWifiNetworkConnectionCallbackParams) object;
            if (CommonUtils.equal(this.remoteDevice, registerWifiNetworkConnectionCallbackParams.remoteDevice) && CommonUtils.equal(this.statusCallback, registerWifiNetworkConnectionCallbackParams.statusCallback) && CommonUtils.equal(this.connectionCallback, registerWifiNetworkConnectionCallbackParams.connectionCallback)) {
                return true;
            }
        }
        return false;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field write must sit between this call and finishObjectHeader, which receives the
        // value returned here.
        int headerStart = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.remoteDevice, flags, false);
        // A null callback is written as a null binder.
        ParcelReader.writeIBinder(parcel, 2, this.statusCallback == null ? null : this.statusCallback.asBinder(), false);
        ParcelReader.writeIBinder(parcel, 3, this.connectionCallback == null ? null : this.connectionCallback.asBinder(), false);
        ParcelReader.finishObjectHeader(parcel, headerStart);
    }
}
