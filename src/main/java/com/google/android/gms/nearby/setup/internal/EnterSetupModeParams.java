/*
 * Bundles what is needed to enter setup mode: a status callback, target information and a callback
 * for target connections. The public constructor accepts both callbacks as binders and resolves
 * each one through a dedicated helper. A helper returns the local interface when the binder lives
 * in this process, or a proxy otherwise. writeToParcel sends the callbacks back as binders at ids
 * 1 and 3, with the target info parceled at id 2. equals and hashCode use all three fields.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.EnterSetupModeParamsCreator;
import unnamed.CommonUtils;
import unnamed.ITargetConnectionCallback;
import unnamed.StatusCallback;
import unnamed.ParcelReader;
import unnamed.StatusCallbackProxy;
import unnamed.TargetConnectionCallbackProxy;

public final class EnterSetupModeParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new EnterSetupModeParamsCreator();
    public StatusCallback statusCallback;
    public ParcelableTargetInfo targetInfo;
    public ITargetConnectionCallback targetConnectionCallback;

    /**
     * Leaves all fields null and is only reachable from inside this class.
     */
    private EnterSetupModeParams() {
    }

    /**
     * Both binders may be null. The helpers then store null callbacks rather than proxies.
     */
    public EnterSetupModeParams(IBinder statusCallback, ParcelableTargetInfo targetInfo, IBinder targetConnectionCallback) {
        this(toStatusCallback(statusCallback), targetInfo, toTargetConnectionCallback(targetConnectionCallback));
    }

    private EnterSetupModeParams(StatusCallback statusCallback, ParcelableTargetInfo targetInfo, ITargetConnectionCallback targetConnectionCallback) {
        this.statusCallback = statusCallback;
        this.targetInfo = targetInfo;
        this.targetConnectionCallback = targetConnectionCallback;
    }

    // Uses the local interface when the binder is in this process, otherwise wraps it in a proxy.
    private static StatusCallback toStatusCallback(IBinder binder) {
        StatusCallback callback;
        if (binder == null) {
            callback = null;
        } else {
            IInterface ii = binder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            callback = ii instanceof StatusCallback ? (StatusCallback) ii : new StatusCallbackProxy(binder);
        }

        return callback;
    }

    private static ITargetConnectionCallback toTargetConnectionCallback(IBinder binder) {
        // Stays null when the binder is null, so no lookup or proxy happens in that case.
        ITargetConnectionCallback callback = null;
        if (binder != null) {
            // Uses the target connection callback descriptor. An in-process callback registered
            // under any other descriptor would still be wrapped in a proxy.
            IInterface ii = binder.queryLocalInterface("com.google.android.gms.nearby.setup.internal.ITargetConnectionCallback");
            callback = ii instanceof ITargetConnectionCallback ? (ITargetConnectionCallback) ii : new TargetConnectionCallbackProxy(binder);
        }

        return callback;
    }

    @Override
    public final int hashCode() {
        // Null fields contribute 0. With all three null the hash is 29791, the same value as the
        // other three-field requests.
        return Arrays.hashCode(new Object[]{this.statusCallback, this.targetInfo, this.targetConnectionCallback});
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof EnterSetupModeParams) {
            EnterSetupModeParams other = (EnterSetupModeParams) o;
            // Checks the same fields, in the same order, that hashCode mixes.
            return CommonUtils.equal(this.statusCallback, other.statusCallback) && CommonUtils.equal(this.targetInfo, other.targetInfo) && CommonUtils.equal(this.targetConnectionCallback, other.targetConnectionCallback);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelReader.beginObjectHeader(dest);
        // A null callback is written as a null binder.
        ParcelReader.writeIBinder(dest, 1, this.statusCallback == null ? null : this.statusCallback.asBinder(), false);
        ParcelReader.writeParcelable(dest, 2, this.targetInfo, flags, false);
        ParcelReader.writeIBinder(dest, 3, this.targetConnectionCallback == null ? null : this.targetConnectionCallback.asBinder(), false);
        ParcelReader.finishObjectHeader(dest, header);
    }
}
