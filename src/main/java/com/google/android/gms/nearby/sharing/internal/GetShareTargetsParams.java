/*
 * Carries an int count and a share-targets result listener across a binder call. The constructor
 * wraps the listener binder in a ShareTargetsResultListenerProxy. equals and hashCode both cover
 * the count and that proxy, and writeToParcel writes the count as field 1 and the proxy's binder
 * as field 2.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator3;
import unnamed.ShareTargetsResultListenerProxy;
import unnamed.ParcelReader;

public final class GetShareTargetsParams extends AbstractSafeParcelable {
    /**
     * Parcelable.Creator that Android reads through this static field to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator3(4);
    public int targetCount;
    private ShareTargetsResultListenerProxy resultListener;

    /**
     * Passing a null binder is accepted here, and writeToParcel then writes a null binder.
     */
    public GetShareTargetsParams(int targetCount, IBinder resultListener) {
        ShareTargetsResultListenerProxy proxy;
        if (resultListener == null) {
            proxy = null;
        } else {
            // A local binder that already is a ShareTargetsResultListenerProxy is reused directly.
            // A remote binder (null from this lookup) or any other local object gets a fresh proxy
            // around the binder.
            IInterface iInterface = resultListener.queryLocalInterface(
                    "com.google.android.gms.nearby.sharing.internal.IShareTargetsResultListener");
            if (iInterface instanceof ShareTargetsResultListenerProxy) {
                proxy = (ShareTargetsResultListenerProxy) iInterface;
            } else {
                proxy = new ShareTargetsResultListenerProxy(resultListener);
            }
        }
        this.targetCount = targetCount;
        this.resultListener = proxy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o instanceof GetShareTargetsParams) {
            GetShareTargetsParams getShareTargetsParams = (GetShareTargetsParams) o;
            if (CommonUtils.equal(this.targetCount, getShareTargetsParams.targetCount)
                    && CommonUtils.equal(this.resultListener, getShareTargetsParams.resultListener)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The count is boxed with Integer.valueOf to fit the Object array. For targetCount 2 and a
        // null listener the hash is 31 * (31 * 1 + 2) + 0 = 1023.
        return Arrays.hashCode(new Object[] { Integer.valueOf(targetCount), resultListener });
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The count goes in first, as field 1, then the binder as field 2. The begin position must
        // be passed to finishObjectHeader only after both writes.
        int begin = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeInt(dest, 1, targetCount);
        ParcelReader.writeIBinder(dest, 2, resultListener == null ? null : resultListener.binder);
        ParcelReader.finishObjectHeader(dest, begin);
    }

    private GetShareTargetsParams() {}
}
