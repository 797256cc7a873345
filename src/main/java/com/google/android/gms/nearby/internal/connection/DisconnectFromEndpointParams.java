/*
 * Describes a disconnect request: the endpoint id string, a connection type, three device fields
 * (presence, connections and DCT devices) and a reason code. The constructor sets all six values,
 * and equals and hashCode compare all six. writeToParcel writes them at ids 1 to 6 in constructor
 * order.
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

/** Contains Nearby Disconnect params. */
public final class DisconnectFromEndpointParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator(5);
    /**
     * The two ints are final, but the string and the three devices can be reassigned later, which
     * changes what equals and hashCode return.
     */
    public final int connectionType;
    public final int disconnectReason;
    public ConnectionsDevice connectionsDevice;
    public DctDevice dctDevice;
    public String endpointId;
    public PresenceDevice presenceDevice;

    /**
     * Any device argument may be null; nothing in this class checks which ones are set.
     */
    public DisconnectFromEndpointParams(
            String endpointId,
            int connectionType,
            PresenceDevice presenceDevice,
            ConnectionsDevice connectionsDevice,
            DctDevice dctDevice,
            int disconnectReason) {
        this.endpointId = endpointId;
        this.connectionType = connectionType;
        this.presenceDevice = presenceDevice;
        this.connectionsDevice = connectionsDevice;
        this.dctDevice = dctDevice;
        this.disconnectReason = disconnectReason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof DisconnectFromEndpointParams) {
            DisconnectFromEndpointParams o = (DisconnectFromEndpointParams) other;
            // All six fields must match. The int fields are boxed so that every comparison goes
            // through CommonUtils.equal.
            if (
                    CommonUtils.equal(this.endpointId, o.endpointId) && 
                    CommonUtils.equal(Integer.valueOf(this.connectionType), Integer.valueOf(o.connectionType)) && 
                    CommonUtils.equal(this.presenceDevice, o.presenceDevice) && 
                    CommonUtils.equal(this.connectionsDevice, o.connectionsDevice) && 
                    CommonUtils.equal(this.dctDevice, o.dctDevice) && 
                    CommonUtils.equal(Integer.valueOf(this.disconnectReason), Integer.valueOf(o.disconnectReason))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same six values that equals compares, in the same order.
        return Arrays.hashCode(new Object[]{
            this.endpointId,
            Integer.valueOf(this.connectionType),
            this.presenceDevice,
            this.connectionsDevice,
            this.dctDevice,
            Integer.valueOf(this.disconnectReason)
        });
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int flagValue = ParcelReader.beginHeader(out);
        // Field ids are 1 for the endpoint id, 2 for the connection type, 3 to 5 for the three
        // devices and 6 for the reason. They must stay fixed for the reading side.
        ParcelReader.writeString(out, 1, this.endpointId, false);
        ParcelReader.writeInt(out, 2, this.connectionType);
        // The caller's write flags go to each nested device parcelable.
        ParcelReader.writeParcelable(out, 3, this.presenceDevice, flags, false);
        ParcelReader.writeParcelable(out, 4, this.connectionsDevice, flags, false);
        ParcelReader.writeParcelable(out, 5, this.dctDevice, flags, false);
        ParcelReader.writeInt(out, 6, this.disconnectReason);
        ParcelReader.finishHeader(out, flagValue);
    }

    private DisconnectFromEndpointParams() {
        // Final ints need a value in every constructor, so the argument-free form sets both to 0
        // and leaves the string and devices null.
        this.connectionType = 0;
        this.disconnectReason = 0;
    }
}
