/*
 * Carries one boolean flag through a Parcel under id 1, compared and hashed by its value.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator;
import unnamed.ParcelReader;

public final class GetLocalEndpointIdParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator(7);
    public boolean enabled;

    public GetLocalEndpointIdParams(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof GetLocalEndpointIdParams)) {
                return false;
            }
            if (!CommonUtils.equal(this.enabled, ((GetLocalEndpointIdParams) obj).enabled)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode is 1231 for true and 1237 for false, so this returns 31 + 1231 = 1262
        // or 31 + 1237 = 1268.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelReader.beginHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.enabled);
        ParcelReader.finishHeader(parcel, beginHeader);
    }

    /**
     * This package-private constructor leaves enabled at false.
     */
    GetLocalEndpointIdParams() {
    }
}
