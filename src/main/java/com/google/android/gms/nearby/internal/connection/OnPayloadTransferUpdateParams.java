/*
 * Carries a payload transfer progress update as a parcelable value: an endpoint id, a
 * PayloadTransferUpdate, an int flags field and up to three device descriptions. equals and
 * hashCode cover all six fields. writeToParcel writes them under ids 1 to 6 in declaration order.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.ConnectionsDevice;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;
import com.google.android.gms.nearby.connection.v3.dct.DctDevice;
import com.google.android.gms.nearby.presence.PresenceDevice;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.MultiParcelableCreator;
import unnamed.ParcelReader;

public final class OnPayloadTransferUpdateParams extends AbstractSafeParcelable {
    /**
     * This class is rebuilt through MultiParcelableCreator rather than ParamsCreator. The reading
     * side there has to match the ids 1 to 6 written below.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(1);
    public String endpointId;

    public PayloadTransferUpdate update;
    /**
     * Final, and shadowed in writeToParcel by the parameter of the same name, so it is read there
     * as this.flags.
     */
    public final int flags;

    public PresenceDevice presenceDevice;

    public ConnectionsDevice connectionsDevice;

    public DctDevice dctDevice;

    public OnPayloadTransferUpdateParams(String endpointId, PayloadTransferUpdate update, int flags, PresenceDevice presenceDevice, ConnectionsDevice connectionsDevice, DctDevice dctDevice) {
        this.endpointId = endpointId;
        this.update = update;
        this.flags = flags;
        this.presenceDevice = presenceDevice;
        this.connectionsDevice = connectionsDevice;
        this.dctDevice = dctDevice;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnPayloadTransferUpdateParams) {
            OnPayloadTransferUpdateParams onPayloadTransferUpdateParams = (OnPayloadTransferUpdateParams) obj;
            // Requires all six fields to match, with the update compared by its own equals through
            // CommonUtils.equal.
            if (CommonUtils.equal(this.endpointId, onPayloadTransferUpdateParams.endpointId) && CommonUtils.equal(this.update, onPayloadTransferUpdateParams.update) && CommonUtils.equal(Integer.valueOf(this.flags), Integer.valueOf(onPayloadTransferUpdateParams.flags)) && CommonUtils.equal(this.presenceDevice, onPayloadTransferUpdateParams.presenceDevice) && CommonUtils.equal(this.connectionsDevice, onPayloadTransferUpdateParams.connectionsDevice) && CommonUtils.equal(this.dctDevice, onPayloadTransferUpdateParams.dctDevice)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Hashes the same six fields as equals, in the same order, with flags boxed.
        return Arrays.hashCode(new Object[]{this.endpointId, this.update, Integer.valueOf(this.flags), this.presenceDevice, this.connectionsDevice, this.dctDevice});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int i = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeString(dest, 1, this.endpointId, false);
        // The nested parcelables here and at ids 4 to 6 receive the writeToParcel flags parameter,
        // while id 3 carries the field.
        ParcelReader.writeParcelable(dest, 2, this.update, flags, false);
        ParcelReader.writeInt(dest, 3, this.flags);
        ParcelReader.writeParcelable(dest, 4, this.presenceDevice, flags, false);
        ParcelReader.writeParcelable(dest, 5, this.connectionsDevice, flags, false);
        ParcelReader.writeParcelable(dest, 6, this.dctDevice, flags, false);
        ParcelReader.finishObjectHeader(dest, i);
    }

    private OnPayloadTransferUpdateParams() {
        // Only flags is final and needs the explicit zero; the other fields stay null.
        this.flags = 0;
    }
}
