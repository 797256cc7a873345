/*
 * Carries an endpoint id, an endpoint name and a byte array of endpoint info through a Parcel
 * under ids 1 to 3, in constructor order. equals and hashCode treat the byte array by content, so
 * two requests holding equal bytes in different arrays are equal.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator;
import unnamed.ParcelReader;

public final class OnConnectionRequestParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator(10);
    public byte[] endpointInfo;
    public String endpointId;
    public String endpointName;

    public OnConnectionRequestParams(String endpointId, String endpointName, byte[] endpointInfo) {
        this.endpointId = endpointId;
        this.endpointName = endpointName;
        this.endpointInfo = endpointInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnConnectionRequestParams)) {
            return false;
        }
        OnConnectionRequestParams onConnectionRequestParams = (OnConnectionRequestParams) obj;
        if (!CommonUtils.equal(this.endpointId, onConnectionRequestParams.endpointId) || !CommonUtils.equal(this.endpointName, onConnectionRequestParams.endpointName) || !Arrays.equals(this.endpointInfo, onConnectionRequestParams.endpointInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The endpointInfo array is folded to its content hash first. For example, with all three
        // fields null the steps are 31, then 961, then 29791.
        return Arrays.hashCode(new Object[]{this.endpointId, this.endpointName, Integer.valueOf(Arrays.hashCode(this.endpointInfo))});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelReader.beginHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.endpointId, false);
        ParcelReader.writeString(parcel, 2, this.endpointName, false);
        ParcelReader.writeByteArray(parcel, 3, this.endpointInfo, false);
        ParcelReader.finishHeader(parcel, beginHeader);
    }

    /**
     * The private no-argument constructor leaves all three fields null.
     */
    private OnConnectionRequestParams() {
    }
}
