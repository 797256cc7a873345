/*
 * Carries an endpoint id, an int status and a byte array payload through a Parcel under ids 1 to
 * 3, in constructor order. All three fields are mutable, and all three take part in equals and
 * hashCode, with the payload compared by content.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator;
import unnamed.ParcelReader;

public final class OnConnectionResponseParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator(11);
    public byte[] payload;
    public String endpointId;
    public int status;

    public OnConnectionResponseParams(String endpointId, int status, byte[] payload) {
        this.endpointId = endpointId;
        this.status = status;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnConnectionResponseParams)) {
            return false;
        }
        OnConnectionResponseParams onConnectionResponseParams = (OnConnectionResponseParams) obj;
        // The payload goes through Arrays.equals, so equal bytes in different arrays match, and a
        // null payload matches only another null payload.
        if (!CommonUtils.equal(this.endpointId, onConnectionResponseParams.endpointId) || !CommonUtils.equal(this.status, onConnectionResponseParams.status) || !Arrays.equals(this.payload, onConnectionResponseParams.payload)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // As with the other byte arrays here, the payload enters as its content hash: 0 when null,
        // 1 when empty.
        return Arrays.hashCode(new Object[]{this.endpointId, Integer.valueOf(this.status), Integer.valueOf(Arrays.hashCode(this.payload))});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelReader.beginHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.endpointId, false);
        ParcelReader.writeInt(parcel, 2, this.status);
        ParcelReader.writeByteArray(parcel, 3, this.payload, false);
        ParcelReader.finishHeader(parcel, beginHeader);
    }

    /**
     * The private no-argument constructor leaves endpointId and payload null and status at 0.
     */
    private OnConnectionResponseParams() {
    }
}
