/*
 * Wraps an optional device visibility result listener as a SafeParcelable argument object. Unlike
 * the SharingParcelCreator-based classes beside it, it takes its CREATOR from ParamsCreator3. The
 * constructor resolves the IBinder into a DeviceVisibilityResultListenerProxy, and writeToParcel
 * writes that proxy's binder field as field 1. equals and hashCode depend only on this listener.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.DeviceVisibilityResultListenerProxy;
import unnamed.ParamsCreator3;
import unnamed.ParcelReader;

public final class GetDeviceVisibilityParams extends AbstractSafeParcelable {
    /**
     * Android reads this static CREATOR field to rebuild instances; the argument goes to
     * ParamsCreator3 unchanged.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator3(1);
    private DeviceVisibilityResultListenerProxy deviceVisibilityResultListener;

    public GetDeviceVisibilityParams(IBinder deviceVisibilityResultListenerBinder) {
        DeviceVisibilityResultListenerProxy deviceVisibilityResultListenerProxy;
        // Without a binder the listener stays null and field 1 is written as a null binder.
        if (deviceVisibilityResultListenerBinder == null) {
            deviceVisibilityResultListenerProxy = null;
        } else {
            // Use the local interface if the binder lives in this process, otherwise wrap it in a proxy.
            IInterface queryLocalInterface = deviceVisibilityResultListenerBinder.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IDeviceVisibilityResultListener");
            deviceVisibilityResultListenerProxy = queryLocalInterface instanceof DeviceVisibilityResultListenerProxy ? (DeviceVisibilityResultListenerProxy) queryLocalInterface : new DeviceVisibilityResultListenerProxy(deviceVisibilityResultListenerBinder);
        }
        this.deviceVisibilityResultListener = deviceVisibilityResultListenerProxy;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof GetDeviceVisibilityParams) {
            return CommonUtils.equal(this.deviceVisibilityResultListener, ((GetDeviceVisibilityParams) object).deviceVisibilityResultListener);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly what equals compares; a null listener yields 31*1+0 = 31.
        return Arrays.hashCode(new Object[]{this.deviceVisibilityResultListener});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position must reach finishObjectHeader after the single field write.
        int headerStart = ParcelReader.beginObjectHeader(dest);
        // Writes the binder held in the stored proxy's binder field.
        ParcelReader.writeIBinder(dest, 1, this.deviceVisibilityResultListener == null ? null : this.deviceVisibilityResultListener.binder);
        ParcelReader.finishObjectHeader(dest, headerStart);
    }

    /**
     * Leaves the listener null.
     */
    private GetDeviceVisibilityParams() {
    }
}
