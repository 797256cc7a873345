/*
 * Carries an endpoint id together with a result listener that arrives as a raw IBinder. The
 * constructor turns the binder into an EndpointIdRotationResultListenerProxy, and writeToParcel
 * writes that proxy's binder back out. equals and hashCode cover the listener and the id.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.EndpointIdRotationResultListenerProxy;
import unnamed.ParamsCreator;
import unnamed.ParcelReader;

public final class OnEndpointIdRotationParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator(17);
    /**
     * Private, and null when the constructor received a null binder. writeToParcel reads its
     * binder field to serialise it.
     */
    private EndpointIdRotationResultListenerProxy resultListener;
    public String endpointId;

    public OnEndpointIdRotationParams(IBinder binder, String endpointId) {
        EndpointIdRotationResultListenerProxy listener;
        if (binder == null) {
            listener = null;
        } else {
            // queryLocalInterface returns an object registered under this descriptor within the
            // same process, and null for a binder from another process. In the null case the
            // instanceof test below fails, so the binder gets wrapped.
            IInterface localInterface = binder
                    .queryLocalInterface("com.google.android.gms.nearby.internal.connection.IEndpointIdRotationResultListener");
            // A local object that already is this proxy type is reused as is. Anything else gets a
            // new proxy around the binder.
            listener = localInterface instanceof EndpointIdRotationResultListenerProxy ?
                    (EndpointIdRotationResultListenerProxy) localInterface :
                    new EndpointIdRotationResultListenerProxy(binder);
        }
        this.resultListener = listener;
        this.endpointId = endpointId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnEndpointIdRotationParams) {
            OnEndpointIdRotationParams onEndpointIdRotationParams = (OnEndpointIdRotationParams) obj;
            // The listener is compared with CommonUtils.equal, so whether two instances with
            // different proxy objects count as equal depends on the proxy type's own equals.
            if (CommonUtils.equal(this.resultListener, onEndpointIdRotationParams.resultListener) && CommonUtils.equal(this.endpointId, onEndpointIdRotationParams.endpointId)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Uses the same two fields as equals, with the listener first.
        return Arrays.hashCode(new Object[]{this.resultListener, this.endpointId});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int i = ParcelReader.beginObjectHeader(dest);
        // A null resultListener is written as a null binder.
        ParcelReader.writeIBinder(dest, 1, this.resultListener == null ? null : this.resultListener.binder);
        ParcelReader.writeString(dest, 2, this.endpointId, false);
        ParcelReader.finishObjectHeader(dest, i);
    }

    /**
     * Leaves the listener and endpointId null.
     */
    private OnEndpointIdRotationParams() {
    }
}
