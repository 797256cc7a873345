/*
 * Stateless marker object with no fields, so any two instances are equal and all hash to 0. Its
 * parcel form is whatever CommonUtils.writeEmpty writes.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.CommonUtils;
import unnamed.ParamsCreator;

/** Contains Nearby client disconnecting params. */
public final class ClientDisconnectingParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator(2);

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ClientDisconnectingParams)
            return true;

        return false;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, which treats every instance as equal.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        CommonUtils.writeEmpty(out);
    }

    public ClientDisconnectingParams() {
    }

    public ClientDisconnectingParams(int ignored) {
        // The int argument is neither stored nor read in this class.
        super(0);
    }
}
