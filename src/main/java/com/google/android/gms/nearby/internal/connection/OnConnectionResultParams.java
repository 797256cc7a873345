/*
 * Reports the outcome of a connection. It holds an endpoint id, a status code, a payload, flags
 * and up to three device descriptions. writeToParcel uses ids 1 to 7 in the same order as the
 * constructor arguments, and equals and hashCode cover the same seven fields, with the payload
 * compared by content. Only flags is final. Changing any other field after construction also
 * changes the object's equality and hash.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.ConnectionsDevice;
import com.google.android.gms.nearby.connection.v3.dct.DctDevice;
import com.google.android.gms.nearby.presence.PresenceDevice;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator;
import unnamed.ParcelReader;

public final class OnConnectionResultParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator(12);
    public ConnectionsDevice connectionsDevice;
    public DctDevice dctDevice;
    public final int flags;
    public String endpointId;
    public PresenceDevice presenceDevice;
    public byte[] payload;
    public int statusCode;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnConnectionResultParams)) {
            return false;
        }
        OnConnectionResultParams onConnectionResultParams = (OnConnectionResultParams) obj;
        // The payload is compared with Arrays.equals, which checks content. The int and object
        // fields go through CommonUtils.equal.
        if (!CommonUtils.equal(this.endpointId, onConnectionResultParams.endpointId) || !CommonUtils.equal(this.statusCode, onConnectionResultParams.statusCode) || !Arrays.equals(this.payload, onConnectionResultParams.payload) || !CommonUtils.equal(this.flags, onConnectionResultParams.flags) || !CommonUtils.equal(this.presenceDevice, onConnectionResultParams.presenceDevice) || !CommonUtils.equal(this.connectionsDevice, onConnectionResultParams.connectionsDevice) || !CommonUtils.equal(this.dctDevice, onConnectionResultParams.dctDevice)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The payload enters as its content hash, so equal bytes in different arrays give the same
        // result. A null payload contributes 0.
        return Arrays.hashCode(new Object[]{this.endpointId, Integer.valueOf(this.statusCode), Integer.valueOf(Arrays.hashCode(this.payload)), Integer.valueOf(this.flags), this.presenceDevice, this.connectionsDevice, this.dctDevice});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelReader.beginHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.endpointId, false);
        ParcelReader.writeInt(parcel, 2, this.statusCode);
        ParcelReader.writeByteArray(parcel, 3, this.payload, false);
        ParcelReader.writeInt(parcel, 4, this.flags);
        ParcelReader.writeParcelable(parcel, 5, this.presenceDevice, i, false);
        ParcelReader.writeParcelable(parcel, 6, this.connectionsDevice, i, false);
        ParcelReader.writeParcelable(parcel, 7, this.dctDevice, i, false);
        ParcelReader.finishHeader(parcel, beginHeader);
    }

    public OnConnectionResultParams(String endpointId, int statusCode, byte[] payload, int flags, PresenceDevice presenceDevice, ConnectionsDevice connectionsDevice, DctDevice dctDevice) {
        this.endpointId = endpointId;
        this.statusCode = statusCode;
        this.payload = payload;
        this.flags = flags;
        this.presenceDevice = presenceDevice;
        this.connectionsDevice = connectionsDevice;
        this.dctDevice = dctDevice;
    }

    /**
     * flags is final, so this private constructor has to give it a value, which is 0. The other
     * fields keep their Java defaults of null and 0.
     */
    private OnConnectionResultParams() {
        this.flags = 0;
    }
}
