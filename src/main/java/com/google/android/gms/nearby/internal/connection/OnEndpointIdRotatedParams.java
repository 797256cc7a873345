/*
 * Pairs an endpoint id with the id it was rotated to, as a parcelable value that is compared and
 * hashed by both strings and written under ids 1 and 2.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator;
import unnamed.ParcelReader;

public final class OnEndpointIdRotatedParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator(16);
    public String endpointId;
    public String rotatedEndpointId;

    public OnEndpointIdRotatedParams(String endpointId, String rotatedEndpointId) {
        this.endpointId = endpointId;
        this.rotatedEndpointId = rotatedEndpointId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnEndpointIdRotatedParams) {
            OnEndpointIdRotatedParams onEndpointIdRotatedParams = (OnEndpointIdRotatedParams) obj;
            // The comparison is positional, so an instance with the two ids swapped is not equal.
            if (CommonUtils.equal(this.endpointId, onEndpointIdRotatedParams.endpointId) && CommonUtils.equal(this.rotatedEndpointId, onEndpointIdRotatedParams.rotatedEndpointId)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // With both ids null this is Arrays.hashCode of two nulls: 31*(31*1+0)+0 = 961.
        return Arrays.hashCode(new Object[]{this.endpointId, this.rotatedEndpointId});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // endpointId goes to id 1 and rotatedEndpointId to id 2, both inside one object header.
        int i = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeString(dest, 1, this.endpointId, false);
        ParcelReader.writeString(dest, 2, this.rotatedEndpointId, false);
        ParcelReader.finishObjectHeader(dest, i);
    }

    /**
     * Leaves both ids null.
     */
    private OnEndpointIdRotatedParams() {
    }
}
