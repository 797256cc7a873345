/*
 * Holds a request to cancel a payload: the payload id, an int of flags and an optional result
 * listener recovered from a binder. The constructor turns the binder into a listener once, and
 * writeToParcel turns the listener back into a binder. As a result only the binder crosses the
 * parcel, while equals and hashCode work on the listener object alongside the id and flags.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator;
import unnamed.ParcelReader;
import unnamed.ResultListener;
import unnamed.ResultListenerProxy;

/** Contains Nearby cancel payload params. */
public final class CancelPayloadParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator(0);
    public final int flags;
    public long payloadId;
    private ResultListener resultListener;

    public CancelPayloadParams(IBinder binder, long payloadId, int flags) {
        IInterface localInterface;
        ResultListener resultListener;
        if (binder == null) {
            resultListener = null;
        } else {
            // queryLocalInterface returns the object itself when the binder lives in this process;
            // otherwise a ResultListenerProxy wraps the remote binder. A null binder leaves the
            // listener null, and writeToParcel then writes a null binder at id 1.
            localInterface = binder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
            if (localInterface instanceof ResultListener)
                resultListener = (ResultListener) localInterface;
            else
                resultListener = new ResultListenerProxy(binder);
        }
        this.resultListener = resultListener;
        this.payloadId = payloadId;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof CancelPayloadParams) {
            CancelPayloadParams o = (CancelPayloadParams) other;
            if (
                    CommonUtils.equal(this.resultListener, o.resultListener) &&
                    CommonUtils.equal(Long.valueOf(this.payloadId), Long.valueOf(o.payloadId)) &&
                    CommonUtils.equal(Integer.valueOf(this.flags), Integer.valueOf(o.flags))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{
            this.resultListener,
            Long.valueOf(this.payloadId),
            Integer.valueOf(this.flags)
        });
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int flagValue = ParcelReader.beginHeader(out);
        ResultListener resultListener = this.resultListener;
        IBinder binder = null;
        if (resultListener != null) binder = resultListener.asBinder();
        ParcelReader.writeBinder(out, 1, binder);
        ParcelReader.writeLong(out, 2, this.payloadId);
        // Writes the field, not the method's flags parameter, which shares its name and is only
        // the parcel write flag.
        ParcelReader.writeInt(out, 3, this.flags);
        ParcelReader.finishHeader(out, flagValue);
    }

    private CancelPayloadParams() {
        // A final field must be assigned in every constructor, so the argument-free form fixes
        // flags at 0 and leaves the listener null.
        this.flags = 0;
    }
}
