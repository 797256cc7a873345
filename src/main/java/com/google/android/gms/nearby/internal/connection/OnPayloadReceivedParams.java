/*
 * Carries a received payload as a parcelable value: the sender's endpoint id, a ParcelablePayload,
 * a reliability flag, an int flags field and up to three device descriptions. equals and hashCode
 * use all seven fields. writeToParcel writes them under ids 1 to 7 in declaration order.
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

public final class OnPayloadReceivedParams extends AbstractSafeParcelable {
    /**
     * Instances come back out of a parcel through this creator, which has to follow the seven ids
     * and types written below.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator(20);
    public String endpointId;
    public ParcelablePayload payload;

    /**
     * isReliable is written as a boolean at id 3, and it is boxed for equals and hashCode.
     */
    public boolean isReliable;
    /**
     * Final, and shadowed inside writeToParcel by that method's own flags parameter.
     */
    public final int flags;

    public PresenceDevice presenceDevice;

    public ConnectionsDevice connectionsDevice;

    public DctDevice dctDevice;

    public OnPayloadReceivedParams(String endpointId, ParcelablePayload payload, boolean isReliable, int flags, PresenceDevice presenceDevice, ConnectionsDevice connectionsDevice, DctDevice dctDevice) {
        this.endpointId = endpointId;
        this.payload = payload;
        this.isReliable = isReliable;
        this.flags = flags;
        this.presenceDevice = presenceDevice;
        this.connectionsDevice = connectionsDevice;
        this.dctDevice = dctDevice;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnPayloadReceivedParams) {
            OnPayloadReceivedParams onPayloadReceivedParams = (OnPayloadReceivedParams) obj;
            // All seven fields must match. The boolean and the int are boxed so every field uses
            // CommonUtils.equal, and the payload's own equality decides for id 2.
            if (CommonUtils.equal(this.endpointId, onPayloadReceivedParams.endpointId) && CommonUtils.equal(this.payload, onPayloadReceivedParams.payload) && CommonUtils.equal(Boolean.valueOf(this.isReliable), Boolean.valueOf(onPayloadReceivedParams.isReliable)) && CommonUtils.equal(Integer.valueOf(this.flags), Integer.valueOf(onPayloadReceivedParams.flags)) && CommonUtils.equal(this.presenceDevice, onPayloadReceivedParams.presenceDevice) && CommonUtils.equal(this.connectionsDevice, onPayloadReceivedParams.connectionsDevice) && CommonUtils.equal(this.dctDevice, onPayloadReceivedParams.dctDevice)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Boolean.valueOf(true) hashes as 1231 and false as 1237, so two values that differ only
        // in isReliable usually hash differently.
        return Arrays.hashCode(new Object[]{this.endpointId, this.payload, Boolean.valueOf(this.isReliable), Integer.valueOf(this.flags), this.presenceDevice, this.connectionsDevice, this.dctDevice});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int i = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeString(dest, 1, this.endpointId, false);
        // The flags passed to the nested parcelables is the method parameter, not the field, which
        // is written as this.flags at id 4.
        ParcelReader.writeParcelable(dest, 2, this.payload, flags, false);
        ParcelReader.writeBoolean(dest, 3, this.isReliable);
        ParcelReader.writeInt(dest, 4, this.flags);
        ParcelReader.writeParcelable(dest, 5, this.presenceDevice, flags, false);
        ParcelReader.writeParcelable(dest, 6, this.connectionsDevice, flags, false);
        ParcelReader.writeParcelable(dest, 7, this.dctDevice, flags, false);
        ParcelReader.finishObjectHeader(dest, i);
    }

    private OnPayloadReceivedParams() {
        // flags is the only final field and is zeroed. isReliable stays false and the references
        // stay null.
        this.flags = 0;
    }
}
