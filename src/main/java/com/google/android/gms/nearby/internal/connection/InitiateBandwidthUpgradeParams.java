/*
 * Bundles an endpoint id, a medium number and an optional result callback for parcelling. The
 * constructor turns a raw IBinder into a ResultListener, and writeToParcel turns it back into a
 * binder through asBinder. The callback therefore crosses the Parcel as a binder and is rebuilt on
 * arrival. medium is final and fixed at construction, while endpointId can still be reassigned.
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

public final class InitiateBandwidthUpgradeParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator(8);
    public String endpointId;
    public final int medium;
    /**
     * Null when the constructor received a null binder. In that case writeToParcel writes a null
     * binder under id 1.
     */
    private ResultListener resultListener;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof InitiateBandwidthUpgradeParams)) {
                return false;
            }
            InitiateBandwidthUpgradeParams initiateBandwidthUpgradeParams = (InitiateBandwidthUpgradeParams) obj;
            if (!CommonUtils.equal(this.resultListener, initiateBandwidthUpgradeParams.resultListener) || !CommonUtils.equal(this.endpointId, initiateBandwidthUpgradeParams.endpointId) || !CommonUtils.equal(Integer.valueOf(this.medium), Integer.valueOf(initiateBandwidthUpgradeParams.medium))) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.resultListener, this.endpointId, Integer.valueOf(this.medium)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelReader.beginHeader(parcel);
        // Guards against the null listener that a null binder leaves behind, so asBinder is only
        // called on a real listener.
        ParcelReader.writeBinder(parcel, 1, this.resultListener == null ? null : this.resultListener.asBinder());
        ParcelReader.writeString(parcel, 2, this.endpointId, false);
        ParcelReader.writeInt(parcel, 3, this.medium);
        ParcelReader.finishHeader(parcel, beginHeader);
    }

    public InitiateBandwidthUpgradeParams(IBinder binder, String endpointId, int medium) {
        ResultListener listener;
        if (binder == null) {
            listener = null;
        } else {
            // queryLocalInterface returns an object only when one registered under this descriptor
            // lives in the same process. That object is used directly if it is a ResultListener.
            // Otherwise ResultListenerProxy wraps the binder.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.nearby.internal.connection.IResultListener");
            listener = queryLocalInterface instanceof ResultListener ? (ResultListener) queryLocalInterface : new ResultListenerProxy(binder);
        }
        this.resultListener = listener;
        this.endpointId = endpointId;
        this.medium = medium;
    }

    /**
     * Because medium is final, even this private constructor must assign it. It gets 0, and the
     * listener and endpointId stay null.
     */
    private InitiateBandwidthUpgradeParams() {
        this.medium = 0;
    }
}
