/*
 * Wraps an optional device account id result listener as a SafeParcelable argument object. The
 * constructor resolves the IBinder into a DeviceAccountIdResultListenerProxy, using the local
 * object when the lookup returns one. writeToParcel writes that proxy's binder field as field 1,
 * or a null binder when there is no listener. equals and hashCode depend only on this listener.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.DeviceAccountIdResultListenerProxy;
import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;

public final class GetDeviceAccountIdParams extends AbstractSafeParcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances; SharingParcelCreator receives
     * the argument as written.
     */
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(19);
    private DeviceAccountIdResultListenerProxy deviceAccountIdResultListener;

    public GetDeviceAccountIdParams(IBinder deviceAccountIdResultListenerBinder) {
        DeviceAccountIdResultListenerProxy deviceAccountIdResultListenerProxy;
        // No binder means a null listener, and field 1 is then written as a null binder.
        if (deviceAccountIdResultListenerBinder == null) {
            deviceAccountIdResultListenerProxy = null;
        } else {
            // Use the local interface if the binder lives in this process, otherwise wrap it in a proxy.
            IInterface queryLocalInterface = deviceAccountIdResultListenerBinder.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IDeviceAccountIdResultListener");
            deviceAccountIdResultListenerProxy = queryLocalInterface instanceof DeviceAccountIdResultListenerProxy ? (DeviceAccountIdResultListenerProxy) queryLocalInterface : new DeviceAccountIdResultListenerProxy(deviceAccountIdResultListenerBinder);
        }
        this.deviceAccountIdResultListener = deviceAccountIdResultListenerProxy;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof GetDeviceAccountIdParams) {
            return CommonUtils.equal(this.deviceAccountIdResultListener, ((GetDeviceAccountIdParams) object).deviceAccountIdResultListener);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes only the field equals compares; for a null listener the value is 31*1+0 = 31.
        return Arrays.hashCode(new Object[]{this.deviceAccountIdResultListener});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must be handed to finishObjectHeader after the field is
        // written.
        int headerStart = ParcelReader.beginObjectHeader(dest);
        // Reads the proxy's binder field directly instead of calling asBinder().
        ParcelReader.writeIBinder(dest, 1, this.deviceAccountIdResultListener == null ? null : this.deviceAccountIdResultListener.binder);
        ParcelReader.finishObjectHeader(dest, headerStart);
    }

    /**
     * Leaves the listener null.
     */
    private GetDeviceAccountIdParams() {
    }
}
