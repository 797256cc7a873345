/*
 * Bundles the arguments for changing advertising settings into a safe-parcel object: an optional
 * result listener, a name, AdvertisingOptions, endpoint-info bytes and a service id. The
 * constructor resolves the listener binder and stores the other values as given. writeToParcel
 * writes the five values under field ids 1 to 5, turning the listener back into a binder. equals
 * and hashCode use the same five values, comparing the byte array by content.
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

public final class UpdateAdvertisingOptionsParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator2(13);
    public AdvertisingOptions advertisingOptions;
    public byte[] endpointInfo;
    public String name;
    public String serviceId;
    private ResultListener resultListener;

    /**
     * Argument order matters: s becomes name and s1 becomes serviceId, so swapping them writes the
     * strings into fields 2 and 5 the other way round.
     */
    public UpdateAdvertisingOptionsParams(IBinder iBinder, String s, AdvertisingOptions advertisingoptions, byte abyte0[], String s1) {
        this();
        if (iBinder == null) {
            resultListener = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
            // A local ResultListener is used directly; any other binder is wrapped in a
            // ResultListenerProxy, and a null binder leaves the listener null.
            resultListener = localInterface instanceof ResultListener ? (ResultListener) localInterface : new ResultListenerProxy(iBinder);
        }
        name = s;
        advertisingOptions = advertisingoptions;
        // The array reference is stored without copying, so later changes to the caller's array
        // show up here.
        endpointInfo = abyte0;
        serviceId = s1;
    }

    private UpdateAdvertisingOptionsParams() {
    }

    public final boolean equals(Object obj) {
        boolean flag;
        if (this == obj) {
            flag = true;
        } else if (!(obj instanceof UpdateAdvertisingOptionsParams)) {
            flag = false;
        } else {
            UpdateAdvertisingOptionsParams updateadvertisingoptionsparams = (UpdateAdvertisingOptionsParams) obj;
            boolean matches = false;
            // The byte array is compared with Arrays.equals, so two instances holding separate
            // arrays {1, 2} and {1, 2} still match.
            if (CommonUtils.equal(resultListener, updateadvertisingoptionsparams.resultListener)
                && CommonUtils.equal(name, updateadvertisingoptionsparams.name)
                && CommonUtils.equal(advertisingOptions, updateadvertisingoptionsparams.advertisingOptions) && Arrays.equals(endpointInfo, updateadvertisingoptionsparams.endpointInfo) && CommonUtils.equal(serviceId, updateadvertisingoptionsparams.serviceId)) {
                matches = true;
            }
            return matches;
        }
        return flag;
    }

    public final int hashCode() {
        // The array's content hash is boxed into the list so that hashCode agrees with the
        // content-based equals.
        return Arrays.hashCode(new Object[]{resultListener, name, advertisingOptions, Integer.valueOf(Arrays.hashCode(endpointInfo)), serviceId});
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 to 5 define the parcel layout; changing an id or the value written under it
        // changes what a reader sees.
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
