/*
 * Holds a disconnect event as a parcelable value: an endpoint id, a status code, a reason code,
 * and up to three device descriptions of different kinds. The constructor fills the fields, and
 * equals and hashCode both use all six of them. writeToParcel writes the same six fields under ids
 * 1 to 6, between the begin and finish calls of one object header.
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

public final class OnDisconnectedParams extends AbstractSafeParcelable {
    /**
     * Instances are rebuilt from a parcel through this shared creator. Any change to the ids or
     * types written in writeToParcel has to be mirrored on that reading side.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator(13);
    public final int statusCode;
    public final int reasonCode;

    public String endpointId;

    public PresenceDevice presenceDevice;

    public ConnectionsDevice connectionsDevice;

    public DctDevice dctDevice;

    public OnDisconnectedParams(String endpointId, int statusCode, PresenceDevice presenceDevice, ConnectionsDevice connectionsDevice, DctDevice dctDevice, int reasonCode) {
        this.endpointId = endpointId;
        this.statusCode = statusCode;
        this.presenceDevice = presenceDevice;
        this.connectionsDevice = connectionsDevice;
        this.dctDevice = dctDevice;
        this.reasonCode = reasonCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnDisconnectedParams) {
            OnDisconnectedParams onDisconnectedParams = (OnDisconnectedParams) obj;
            // Two instances are equal only when every one of the six fields matches. The ints are
            // boxed so that each field goes through the same CommonUtils.equal call, and the chain
            // stops at the first mismatch.
            if (CommonUtils.equal(this.endpointId, onDisconnectedParams.endpointId) && CommonUtils.equal(Integer.valueOf(this.statusCode), Integer.valueOf(onDisconnectedParams.statusCode)) && CommonUtils.equal(this.presenceDevice, onDisconnectedParams.presenceDevice) && CommonUtils.equal(this.connectionsDevice, onDisconnectedParams.connectionsDevice) && CommonUtils.equal(this.dctDevice, onDisconnectedParams.dctDevice) && CommonUtils.equal(Integer.valueOf(this.reasonCode), Integer.valueOf(onDisconnectedParams.reasonCode))) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Hashes the same six fields that equals compares, in the same order, so equal instances
        // get equal hashes. A new field has to be added to both methods.
        return Arrays.hashCode(new Object[]{this.endpointId, Integer.valueOf(this.statusCode), this.presenceDevice, this.connectionsDevice, this.dctDevice, Integer.valueOf(this.reasonCode)});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // i is the header position returned here. It must be handed back to finishObjectHeader
        // after every field is written, so all writes belong between the two calls.
        int i = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeString(dest, 1, this.endpointId, false);
        ParcelReader.writeInt(dest, 2, this.statusCode);
        ParcelReader.writeParcelable(dest, 3, this.presenceDevice, flags, false);
        ParcelReader.writeParcelable(dest, 4, this.connectionsDevice, flags, false);
        ParcelReader.writeParcelable(dest, 5, this.dctDevice, flags, false);
        ParcelReader.writeInt(dest, 6, this.reasonCode);
        ParcelReader.finishObjectHeader(dest, i);
    }

    /**
     * Java requires the two final ints to be assigned in every constructor, so they are zeroed
     * here. endpointId and the three device references stay null.
     */
    private OnDisconnectedParams() {
        this.statusCode = 0;
        this.reasonCode = 0;
    }
}
