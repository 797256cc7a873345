/*
 * Reports a lost endpoint as a parcelable value: the endpoint id, a final status and two optional
 * device descriptions. equals and hashCode both use all four fields. writeToParcel writes them
 * under ids 1 to 4 in declaration order.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.ConnectionsDevice;
import com.google.android.gms.nearby.connection.v3.dct.DctDevice;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator;
import unnamed.ParcelReader;

public final class OnEndpointLostParams extends AbstractSafeParcelable {
    /**
     * Reading instances back goes through this creator, which has to agree with the four ids
     * written below.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator(18);
    public String endpointId;

    /**
     * Final, so it is fixed once construction finishes; the other three fields stay public and can
     * be reassigned.
     */
    public final int status;

    public ConnectionsDevice connectionsDevice;

    public DctDevice dctDevice;

    public OnEndpointLostParams(String endpointId, int status, ConnectionsDevice connectionsDevice, DctDevice dctDevice) {
        this.endpointId = endpointId;
        this.status = status;
        this.connectionsDevice = connectionsDevice;
        this.dctDevice = dctDevice;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnEndpointLostParams) {
            OnEndpointLostParams onEndpointLostParams = (OnEndpointLostParams) obj;
            // status is boxed so it can go through CommonUtils.equal like the other fields, and
            // the check stops at the first field that differs.
            if (CommonUtils.equal(this.endpointId, onEndpointLostParams.endpointId) && CommonUtils.equal(Integer.valueOf(this.status), Integer.valueOf(onEndpointLostParams.status)) && CommonUtils.equal(this.connectionsDevice, onEndpointLostParams.connectionsDevice) && CommonUtils.equal(this.dctDevice, onEndpointLostParams.dctDevice)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Built from the same four fields that equals compares, so equal instances hash alike.
        return Arrays.hashCode(new Object[]{this.endpointId, Integer.valueOf(this.status), this.connectionsDevice, this.dctDevice});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // The header position i must be passed back to finishObjectHeader after the fourth field.
        int i = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeString(dest, 1, this.endpointId, false);
        ParcelReader.writeInt(dest, 2, this.status);
        ParcelReader.writeParcelable(dest, 3, this.connectionsDevice, flags, false);
        ParcelReader.writeParcelable(dest, 4, this.dctDevice, flags, false);
        ParcelReader.finishObjectHeader(dest, i);
    }

    private OnEndpointLostParams() {
        // Only the final status needs an explicit zero; the other fields default to null.
        this.status = 0;
    }
}
