/*
 * Bundles the arguments for changing discovery settings: an optional result listener, a service
 * id, DiscoveryOptions and an endpoint name. The constructor resolves the binder to a
 * ResultListener and stores the rest as given. writeToParcel writes the four values as fields 1 to
 * 4. equals and hashCode compare the same four values.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator2;
import unnamed.ParcelReader;
import unnamed.ResultListener;
import unnamed.ResultListenerProxy;

public final class UpdateDiscoveryOptionsParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator2(17);
    public DiscoveryOptions discoveryOptions;
    public String endpointName;
    public String serviceId;
    private ResultListener resultListener;

    /**
     * s is stored as serviceId and s1 as endpointName, which is the reverse of the advertising
     * update, where the first string is the name.
     */
    public UpdateDiscoveryOptionsParams(IBinder iBinder, String s, DiscoveryOptions discoveryoptions, String s1) {
        this();
        if (iBinder == null) {
            resultListener = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
            // A local ResultListener found by queryLocalInterface is reused; otherwise the binder
            // is wrapped in a ResultListenerProxy, and a null binder leaves the listener null.
            resultListener = localInterface instanceof ResultListener ? (ResultListener) localInterface : new ResultListenerProxy(iBinder);
        }
        serviceId = s;
        discoveryOptions = discoveryoptions;
        endpointName = s1;
    }

    private UpdateDiscoveryOptionsParams() {
    }

    public final boolean equals(Object obj) {
        boolean flag;
        if (this == obj) {
            flag = true;
        } else if (!(obj instanceof UpdateDiscoveryOptionsParams)) {
            flag = false;
        } else {
            UpdateDiscoveryOptionsParams updatediscoveryoptionsparams = (UpdateDiscoveryOptionsParams) obj;
            boolean matches = false;
            // Each of the four values must match, checked in the order listener, serviceId,
            // options, endpointName.
            if (CommonUtils.equal(resultListener, updatediscoveryoptionsparams.resultListener) && CommonUtils.equal(serviceId, updatediscoveryoptionsparams.serviceId)
                && CommonUtils.equal(discoveryOptions, updatediscoveryoptionsparams.discoveryOptions) && CommonUtils.equal(endpointName, updatediscoveryoptionsparams.endpointName)) {
                matches = true;
            }
            return matches;
        }
        return flag;
    }

    public final int hashCode() {
        // The values are hashed in the same order equals compares them, so equal instances hash
        // equally.
        return Arrays.hashCode(new Object[]{resultListener, serviceId, discoveryOptions, endpointName});
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // Fields go out as 1 binder, 2 serviceId, 3 options, 4 endpointName between the header
        // begin and finish calls.
        int i1 = ParcelReader.beginObjectHeader(parcel);
        IBinder binder = null;
        ResultListener listener = resultListener;
        if (listener != null) {
            binder = listener.asBinder();
        }
        ParcelReader.writeIBinder(parcel, 1, binder);
        ParcelReader.writeString(parcel, 2, serviceId, false);
        ParcelReader.writeParcelable(parcel, 3, discoveryOptions, i, false);
        ParcelReader.writeString(parcel, 4, endpointName, false);
        ParcelReader.finishObjectHeader(parcel, i1);
    }
}
