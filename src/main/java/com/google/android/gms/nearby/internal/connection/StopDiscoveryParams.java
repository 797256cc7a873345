/*
 * Wraps an optional result listener for sending through a Parcel. A binder passed to the
 * constructor becomes a ResultListener, either the local object or a proxy, and writeToParcel
 * writes it back out as a binder under field id 1. Identity for equals and hashCode rests on that
 * single listener.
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

public final class StopDiscoveryParams extends AbstractSafeParcelable {

    /**
     * This class passes 9 to ParamsCreator2; the sibling classes in this package each pass a
     * different argument.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator2(9);
    public ResultListener resultListener;

    public StopDiscoveryParams(IBinder iBinder) {
        // A null binder leaves the listener null, and writeToParcel then writes a null binder for
        // field 1.
        if (iBinder == null) {
            resultListener = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
            // A same-process binder yields the local ResultListener directly; a remote one, where
            // queryLocalInterface finds nothing, is wrapped in a ResultListenerProxy.
            resultListener = localInterface instanceof ResultListener ? (ResultListener) localInterface : new ResultListenerProxy(iBinder);
        }
    }

    public StopDiscoveryParams() {
    }

    public StopDiscoveryParams(int i) {
        super(0);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StopDiscoveryParams)) {
            return false;
        }
        StopDiscoveryParams stopdiscoveryparams = (StopDiscoveryParams) obj;
        return CommonUtils.equal(resultListener, stopdiscoveryparams.resultListener);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{resultListener});
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader and finishObjectHeader bracket the fields, with the returned value
        // passed from one to the other.
        int i1 = ParcelReader.beginObjectHeader(parcel);
        IBinder binder = null;
        ResultListener listener = resultListener;
        if (listener != null) {
            binder = listener.asBinder();
        }
        ParcelReader.writeIBinder(parcel, 1, binder);
        ParcelReader.finishObjectHeader(parcel, i1);
    }
}
