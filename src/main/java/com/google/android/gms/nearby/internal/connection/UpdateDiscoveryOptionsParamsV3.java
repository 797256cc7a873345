/*
 * Same as the non-V3 discovery update, but it carries the DiscoveryOptions type from the
 * connection.v3 package. It holds an optional result listener, a service id, the options and an
 * endpoint name. The constructor resolves the listener from a binder, and writeToParcel writes the
 * four values as fields 1 to 4. equals and hashCode cover all four.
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

public final class UpdateDiscoveryOptionsParamsV3 extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator2(18);
    /**
     * Fully qualified because this package also has its own DiscoveryOptions class.
     */
    public com.google.android.gms.nearby.connection.v3.DiscoveryOptions discoveryOptions;
    public String endpointName;
    public String serviceId;
    private ResultListener resultListener;

    /**
     * The first string becomes serviceId and the second becomes endpointName, matching field ids 2
     * and 4.
     */
    public UpdateDiscoveryOptionsParamsV3(IBinder iBinder, String s, com.google.android.gms.nearby.connection.v3.DiscoveryOptions discoveryoptions, String s1) {
        this();
        if (iBinder == null) {
            resultListener = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
            // Reuses an in-process ResultListener if one is registered under the descriptor;
            // otherwise it wraps the binder in a ResultListenerProxy.
            resultListener = localInterface instanceof ResultListener ? (ResultListener) localInterface : new ResultListenerProxy(iBinder);
        }
        serviceId = s;
        discoveryOptions = discoveryoptions;
        endpointName = s1;
    }

    private UpdateDiscoveryOptionsParamsV3() {
    }

    public final boolean equals(Object obj) {
        boolean flag;
        if (this == obj) {
            flag = true;
        } else if (!(obj instanceof UpdateDiscoveryOptionsParamsV3)) {
            flag = false;
        } else {
            UpdateDiscoveryOptionsParamsV3 updatediscoveryoptionsparamsv3 = (UpdateDiscoveryOptionsParamsV3) obj;
            // The listener comparison runs first, and flag is reset to false so a single mismatch
            // among the four values yields false.
            boolean flag1 = CommonUtils.equal(resultListener, updatediscoveryoptionsparamsv3.resultListener);
            flag = false;
            if (flag1 && CommonUtils.equal(serviceId, updatediscoveryoptionsparamsv3.serviceId) && CommonUtils.equal(discoveryOptions, updatediscoveryoptionsparamsv3.discoveryOptions) && CommonUtils.equal(endpointName, updatediscoveryoptionsparamsv3.endpointName)) {
                flag = true;
            }
        }
        return flag;
    }

    public final int hashCode() {
        // The same four values as equals, so equal instances produce equal hashes.
        return Arrays.hashCode(new Object[]{resultListener, serviceId, discoveryOptions, endpointName});
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // The header value must be passed to finishObjectHeader after fields 1 to 4 are written; a
        // null listener is written as a null binder.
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
