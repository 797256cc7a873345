/*
 * Carries the arguments of one connect-to-network request across a Binder boundary: a remote
 * device, the network to join, a password, a status callback and a connection callback. The public
 * constructor takes raw IBinders and converts each one into a typed interface, reusing an
 * in-process object when one exists and wrapping the binder in a proxy otherwise. writeToParcel
 * turns the interfaces back into binders with asBinder and writes all five values as numbered
 * fields 1 to 5 inside one object header. equals and hashCode cover the same five fields.
 */
package com.google.android.gms.nearby.setup.wifi.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.setup.internal.ParcelableRemoteDevice;

import java.util.Arrays;

import unnamed.ConnectToWifiNetworkParamsCreator;
import unnamed.IProvisionerWifiNetworkConnectionCallback;
import unnamed.StatusCallback;
import unnamed.CommonUtils;
import unnamed.ProvisionerWifiNetworkConnectionCallbackProxy;
import unnamed.ParcelReader;
import unnamed.StatusCallbackProxy;

public final class ConnectToWifiNetworkParams extends AbstractSafeParcelable {
    /**
     * Android's Parcelable contract looks up this static field to rebuild instances from a Parcel,
     * so the field numbers it reads have to match the ones writeToParcel writes.
     */
    public static final Parcelable.Creator CREATOR = new ConnectToWifiNetworkParamsCreator();
    /**
     * All fields are public and mutable, so a caller can change them after construction; doing
     * that while the object sits in a hash-based collection changes its hashCode under the
     * collection.
     */
    public IProvisionerWifiNetworkConnectionCallback connectionCallback;
    /**
     * Written unchanged as string field 4, next to the network it belongs to.
     */
    public String password;
    public ParcelableRemoteDevice remoteDevice;
    public StatusCallback statusCallback;
    public ParcelableWifiNetwork wifiNetwork;

    private ConnectToWifiNetworkParams() {
    }

    public ConnectToWifiNetworkParams(ParcelableRemoteDevice remoteDevice, IBinder statusCallbackBinder, ParcelableWifiNetwork wifiNetwork, String password, IBinder connectionCallbackBinder) {
        // Both binders are wrapped here, so the fields always hold typed interfaces. A null binder
        // gives a null field, which writeToParcel writes as a null binder.
        this(remoteDevice, toStatusCallback(statusCallbackBinder), wifiNetwork, password, toConnectionCallback(connectionCallbackBinder));
    }

    /**
     * Stores the already-typed callbacks as given; the public constructor reaches this after
     * converting its binders.
     */
    private ConnectToWifiNetworkParams(ParcelableRemoteDevice remoteDevice, StatusCallback statusCallback, ParcelableWifiNetwork wifiNetwork, String password, IProvisionerWifiNetworkConnectionCallback connectionCallback) {
        this.remoteDevice = remoteDevice;
        this.statusCallback = statusCallback;
        this.wifiNetwork = wifiNetwork;
        this.password = password;
        this.connectionCallback = connectionCallback;
    }

    /**
     * Returns null for a null binder. When the binder's implementation lives in this process,
     * queryLocalInterface returns that object and the instanceof check hands it back directly. Any
     * other binder is wrapped in a StatusCallbackProxy, so calls go through Binder transactions.
     */
    private static StatusCallback toStatusCallback(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // The lookup only succeeds when this descriptor string equals the one the implementation
        // registered with its binder; on a mismatch the in-process object is missed and a proxy is
        // used instead.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
        if (queryLocalInterface instanceof StatusCallback) {
            return (StatusCallback) queryLocalInterface;
        }
        return new StatusCallbackProxy(iBinder);
    }

    /**
     * Same local-or-proxy conversion as toStatusCallback, using this callback's own descriptor and
     * ProvisionerWifiNetworkConnectionCallbackProxy for the remote case.
     */
    private static IProvisionerWifiNetworkConnectionCallback toConnectionCallback(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.nearby.setup.wifi.internal.IProvisionerWifiNetworkConnectionCallback");
        if (queryLocalInterface instanceof IProvisionerWifiNetworkConnectionCallback) {
            return (IProvisionerWifiNetworkConnectionCallback) queryLocalInterface;
        }
        return new ProvisionerWifiNetworkConnectionCallbackProxy(iBinder);
    }

    public final int hashCode() {
        // Hashes the same five fields that equals compares, in the same order, so equal objects
        // give equal hashes. The callbacks contribute the hash of the interface objects held, not
        // of their binders.
        return Arrays.hashCode(new Object[]{this.remoteDevice, this.statusCallback, this.wifiNetwork, this.password, this.connectionCallback});
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ConnectToWifiNetworkParams) {
            ConnectToWifiNetworkParams connectToWifiNetworkParams = (ConnectToWifiNetworkParams) object;
            if (CommonUtils.equal(this.remoteDevice, connectToWifiNetworkParams.remoteDevice) && CommonUtils.equal(this.statusCallback, connectToWifiNetworkParams.statusCallback) && CommonUtils.equal(this.wifiNetwork, connectToWifiNetworkParams.wifiNetwork) && CommonUtils.equal(this.password, connectToWifiNetworkParams.password) && CommonUtils.equal(this.connectionCallback, connectToWifiNetworkParams.connectionCallback)) {
                return true;
            }
        }
        return false;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be passed to finishObjectHeader after the last field, so
        // every field write has to sit between these two calls.
        int headerStart = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.remoteDevice, flags, false);
        // A null statusCallback is written as a null binder.
        ParcelReader.writeIBinder(parcel, 2, this.statusCallback == null ? null : this.statusCallback.asBinder(), false);
        ParcelReader.writeParcelable(parcel, 3, this.wifiNetwork, flags, false);
        ParcelReader.writeString(parcel, 4, this.password, false);
        // As with field 2, a null connectionCallback is written as a null binder.
        ParcelReader.writeIBinder(parcel, 5, this.connectionCallback == null ? null : this.connectionCallback.asBinder(), false);
        ParcelReader.finishObjectHeader(parcel, headerStart);
    }
}
