/*
 * Same shape as the non-V3 advertising update, but it carries the AdvertisingOptions type from the
 * connection.v3 package. It holds an optional result listener, a name, endpoint-info bytes and a
 * service id. The constructor turns the binder into a ResultListener, and writeToParcel writes it
 * back as field 1, followed by fields 2 to 5. equals and hashCode cover all five values, treating
 * the byte array by content.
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

public final class UpdateAdvertisingOptionsParamsV3 extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator2(14);
    /**
     * Fully qualified because a different AdvertisingOptions class lives in this package.
     */
    public com.google.android.gms.nearby.connection.v3.AdvertisingOptions advertisingOptions;
    public byte[] endpointInfo;
    public String name;
    public String serviceId;
    private ResultListener resultListener;

    /**
     * s is stored as name and s1 as serviceId; passing them in the wrong order would not be
     * caught.
     */
    public UpdateAdvertisingOptionsParamsV3(IBinder iBinder, String s, com.google.android.gms.nearby.connection.v3.AdvertisingOptions advertisingoptions, byte abyte0[], String s1) {
        this();
        if (iBinder == null) {
            resultListener = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
            // Reuses the in-process ResultListener when queryLocalInterface finds one, and
            // otherwise builds a ResultListenerProxy.
            resultListener = localInterface instanceof ResultListener ? (ResultListener) localInterface : new ResultListenerProxy(iBinder);
        }
        name = s;
        advertisingOptions = advertisingoptions;
        endpointInfo = abyte0;
        serviceId = s1;
    }

    private UpdateAdvertisingOptionsParamsV3() {
    }

    public final boolean equals(Object obj) {
        boolean flag1;
        if (this == obj) {
            flag1 = true;
        } else if (!(obj instanceof UpdateAdvertisingOptionsParamsV3)) {
            flag1 = false;
        } else {
            UpdateAdvertisingOptionsParamsV3 updateadvertisingoptionsparamsv3 = (UpdateAdvertisingOptionsParamsV3) obj;
            // The listener is compared first; the remaining checks run only if it matches, and the
            // array uses Arrays.equals for content equality.
            boolean flag = CommonUtils.equal(resultListener, updateadvertisingoptionsparamsv3.resultListener);
            flag1 = false;
            if (flag && CommonUtils.equal(name, updateadvertisingoptionsparamsv3.name) && CommonUtils.equal(advertisingOptions, updateadvertisingoptionsparamsv3.advertisingOptions) && Arrays.equals(endpointInfo, updateadvertisingoptionsparamsv3.endpointInfo) && CommonUtils.equal(serviceId, updateadvertisingoptionsparamsv3.serviceId)) {
                flag1 = true;
            }
        }
        return flag1;
    }

    public final int hashCode() {
        // Arrays.hashCode(endpointInfo) is boxed so that equal byte contents give equal hashes.
        return Arrays.hashCode(new Object[]{resultListener, name, advertisingOptions, Integer.valueOf(Arrays.hashCode(endpointInfo)), serviceId});
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // The returned header value is passed to finishObjectHeader after the five fields; the
        // field ids must stay 1 to 5 for the layout to hold.
        int i1 = ParcelReader.beginObjectHeader(parcel);
        IBinder binder = null;
        ResultListener listener = resultListener;
        if (listener != null) {
            binder = listener.asBinder();
        }
        ParcelReader.writeIBinder(parcel, 1, binder);
        ParcelReader.writeString(parcel, 2, name, false);
        ParcelReader.writeParcelable(parcel, 3, advertisingOptions, i, false);
        ParcelReader.writeByteArray(parcel, 4, endpointInfo, false);
        ParcelReader.writeString(parcel, 5, serviceId, false);
        ParcelReader.finishObjectHeader(parcel, i1);
    }
}
