/*
 * Message with no fields: every instance equals every other, hashCode is fixed, and writeToParcel
 * emits only what CommonUtils.writeEmpty produces.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.CommonUtils;
import unnamed.ParamsCreator3;

public final class OnStateUpdateParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator3(19);

    public OnStateUpdateParams() {}

    @Override
    public final boolean equals(Object paramObject) {
        return paramObject == this ? true : paramObject instanceof OnStateUpdateParams;
    }

    @Override
    public final int hashCode() {
        // A constant is consistent with equals, which treats all instances of this class as equal.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        CommonUtils.writeEmpty(parcel);
    }

    public OnStateUpdateParams(int i) {
        super(0);
    }
}
