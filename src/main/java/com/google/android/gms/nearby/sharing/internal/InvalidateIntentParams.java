/*
 * Carries an Intent and a result listener for an invalidate-intent request, and writes both into a
 * Parcel as a safe-parcel object. The constructor resolves the raw IBinder the same way
 * GetIntentParams does: an in-process listener under the listener descriptor is reused, and any
 * other non-null binder is wrapped. The intent field is public and can be reassigned after
 * construction. Because equals and hashCode both read it, reassigning it changes how the object
 * compares.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.IntentParamsCreator;
import unnamed.IntentResultListener;
import unnamed.CommonUtils;
import unnamed.ParcelReader;

/**
 * Params for invalidating the intent.
 */
public final class InvalidateIntentParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new IntentParamsCreator(1);

    public Intent intent;

    private IntentResultListener listener;

    /**
     * The intent is stored as passed, null included, while a null binder leaves the listener null.
     */
    public InvalidateIntentParams(Intent intent, IBinder binder) {
        IntentResultListener listener = null;
        if (binder != null) {
            // A binder from another process yields null here, and the instanceof test below sends
            // it to the wrapping branch.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IIntentResultListener");
            if (localInterface instanceof IntentResultListener) {
                listener = (IntentResultListener) localInterface;
            } else {
                listener = new IntentResultListener(binder);
            }
        }
        this.intent = intent;
        this.listener = listener;
    }

    private InvalidateIntentParams() {
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InvalidateIntentParams)) {
            return false;
        }
        InvalidateIntentParams invalidateIntentParams = (InvalidateIntentParams) o;
        // The intent is compared first, and the listener only when the intents match.
        return CommonUtils.equal(this.intent, invalidateIntentParams.intent) && CommonUtils.equal(this.listener, invalidateIntentParams.listener);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the intent and listener in that order, the same pair equals compares. With both
        // null, Arrays.hashCode yields 31 * (31 * 1 + 0) + 0 = 961.
        return Arrays.hashCode(new Object[]{this.intent, this.listener});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The offset returned here must reach finishObjectHeader after field 2 is written, or the
        // header is left unfinished.
        int beginObjectHeader = ParcelReader.beginObjectHeader(parcel);
        // The intent goes in field 1 and the listener binder in field 2; readers match by these
        // ids. A null listener is written as a null binder.
        ParcelReader.writeParcelable(parcel, 1, this.intent, i, false);
        ParcelReader.writeIBinder(parcel, 2, this.listener == null ? null : this.listener.binder);
        ParcelReader.finishObjectHeader(parcel, beginObjectHeader);
    }
}
