/*
 * Carries one optional result listener across a Parcel as a safe-parcel object. The IBinder
 * constructor turns a raw binder into a ResultListener, and writeToParcel turns it back into a
 * binder under field id 1. equals and hashCode look only at that listener, so two instances that
 * both have no listener compare equal.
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

public final class StopAdvertisingParams extends AbstractSafeParcelable {

    /**
     * Each parameter class in this package passes its own argument to ParamsCreator2; this one
     * passes 7.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator2(7);
    public ResultListener resultListener;

    public StopAdvertisingParams(IBinder iBinder) {
        if (iBinder == null) {
            this.resultListener = null;
        } else {
            // queryLocalInterface returns the in-process object registered under this descriptor,
            // or null otherwise; anything that is not a ResultListener, null included, gets
            // wrapped in a ResultListenerProxy around the raw binder.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
            this.resultListener = localInterface instanceof ResultListener ? (ResultListener) localInterface : new ResultListenerProxy(iBinder);
        }
    }

    public StopAdvertisingParams() {
    }

    public StopAdvertisingParams(int i) {
        // The int argument is ignored; super always receives 0.
        super(0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StopAdvertisingParams)) {
            return false;
        }
        StopAdvertisingParams stopAdvertisingparams = (StopAdvertisingParams) obj;
        return CommonUtils.equal(resultListener, stopAdvertisingparams.resultListener);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{resultListener});
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by beginObjectHeader must be passed to finishObjectHeader after every
        // field is written.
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
