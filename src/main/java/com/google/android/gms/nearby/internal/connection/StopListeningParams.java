/*
 * Stateless parameter object: writeToParcel writes an empty object, any two instances are equal,
 * and hashCode is fixed at 0 so it agrees with equals.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.CommonUtils;
import unnamed.ParamsCreator2;

public final class StopListeningParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParamsCreator2(10);

    public StopListeningParams() {
    }

    public StopListeningParams(int i) {
        // Whatever int is passed, super is called with 0.
        super(0);
    }

    public final boolean equals(Object obj) {
        boolean flag;
        flag = obj instanceof StopListeningParams;
        return flag;
    }

    public final int hashCode() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        CommonUtils.writeEmptyObject(parcel);
    }
}
