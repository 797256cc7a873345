/*
 * Packs the arguments for starting a target scan: a status callback for the start request, a
 * filter of product ids to match, and a scan callback. Both callbacks arrive as raw IBinders, and
 * the public constructor converts them to typed interfaces. writeToParcel writes them back as
 * binders around the filter, as tags 1 to 3.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.StatusCallback;
import unnamed.ITargetScanCallback;
import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.StartTargetScanParamsCreator;
import unnamed.StatusCallbackProxy;
import unnamed.TargetScanCallbackProxy;

public final class StartTargetScanParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new StartTargetScanParamsCreator();
    public StatusCallback statusCallback;
    public ParcelableTargetScanFilter scanFilter;
    public ITargetScanCallback scanCallback;

    private StartTargetScanParams() {

    }

    public StartTargetScanParams(IBinder statusCallback, ParcelableTargetScanFilter scanFilter, IBinder scanCallback) {
        // Both conversions run before the private constructor, so the two binders are resolved
        // independently and either may be null.
        this(asStatusCallback(statusCallback), scanFilter, asScanCallback(scanCallback));
    }

    private StartTargetScanParams(StatusCallback statusCallback, ParcelableTargetScanFilter scanFilter, ITargetScanCallback scanCallback) {
        this.statusCallback = statusCallback;
        this.scanFilter = scanFilter;
        this.scanCallback = scanCallback;
    }

    /**
     * A null binder stays null. A local StatusCallback registered under the IStatusCallback
     * descriptor is returned directly; otherwise a StatusCallbackProxy forwards calls across the
     * binder.
     */
    private static StatusCallback asStatusCallback(IBinder binder) {
        if( binder == null ) {
            return null;
        } else {
            IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
            if( iinterface != null && (iinterface instanceof StatusCallback)) {
                return (StatusCallback)iinterface;
            } else {
                return new StatusCallbackProxy(binder);
            }
        }
    }

    /**
     * Looks the binder up under the ITargetScanCallback descriptor. Only a local object that is an
     * ITargetScanCallback is reused; any remote or mismatched binder is wrapped in a
     * TargetScanCallbackProxy.
     */
    private static ITargetScanCallback asScanCallback(IBinder binder) {
        if( binder == null ) {
            return null;
        } else {
            IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.nearby.setup.internal.ITargetScanCallback");
            if( iinterface != null && (iinterface instanceof ITargetScanCallback)) {
                return (ITargetScanCallback)iinterface;
            } else {
                return new TargetScanCallbackProxy(binder);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the callbacks and the filter by their own hashCode, and the filter in turn hashes
        // its product ids by content.
        return Arrays.hashCode(new Object[] {
            statusCallback, scanFilter, scanCallback
        });
    }

    @Override
    public final boolean equals(Object object) {
        if( this == object ) {
            return true;
        }
        if( object instanceof StartTargetScanParams) {
            StartTargetScanParams startTargetScanParams = (StartTargetScanParams)object;
            return CommonUtils.equal(statusCallback, startTargetScanParams.statusCallback) && CommonUtils.equal(scanFilter, startTargetScanParams.scanFilter) && CommonUtils.equal(scanCallback, startTargetScanParams.scanCallback);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int j = ParcelReader.beginObjectHeader(parcel);
        // A null callback is written as a null binder.
        ParcelReader.writeBinder(parcel, 1, statusCallback == null ? null : statusCallback.asBinder(), false);
        // The filter is nested with the caller's flags between the two binder fields.
        ParcelReader.writeParcelable(parcel, 2, scanFilter, i, false);
        ParcelReader.writeBinder(parcel, 3, scanCallback == null ? null : scanCallback.asBinder(), false);
        ParcelReader.finishObjectHeader(parcel, j);
    }

}
