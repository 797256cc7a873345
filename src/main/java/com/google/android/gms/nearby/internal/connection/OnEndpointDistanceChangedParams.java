/*
 * Holds a distance change for an endpoint as a parcelable value: the endpoint id, a status,
 * ranging data, an integer distance and two optional device descriptions. equals and hashCode both
 * cover all six fields. writeToParcel writes them under ids 1 to 6 in declaration order, with the
 * distance as a plain int at id 4.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.ConnectionsDevice;
import com.google.android.gms.nearby.connection.UwbRangingData;
import com.google.android.gms.nearby.connection.v3.dct.DctDevice;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator;
import unnamed.ParcelReader;

public final class OnEndpointDistanceChangedParams extends AbstractSafeParcelable {
    /**
     * The creator rebuilds instances from a parcel. The ids and types it reads have to stay in
     * step with those written in writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new ParamsCreator(14);
    public String endpointId;
    public int status;
    public UwbRangingData rangingData;
    /**
     * distance is the only final field, so it cannot change after construction. The other five
     * stay public and can be reassigned.
     */
    public final int distance;
    public ConnectionsDevice connectionsDevice;
    public DctDevice dctDevice;

    public OnEndpointDistanceChangedParams(String endpointId, int status, UwbRangingData rangingData, int distance, ConnectionsDevice connectionsDevice, DctDevice dctDevice) {
        this.endpointId = endpointId;
        this.status = status;
        this.rangingData = rangingData;
        this.distance = distance;
        this.connectionsDevice = connectionsDevice;
        this.dctDevice = dctDevice;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnEndpointDistanceChangedParams) {
            OnEndpointDistanceChangedParams onEndpointDistanceChangedParams = (OnEndpointDistanceChangedParams) obj;
            // Fields are compared in declaration order, and the check stops at the first mismatch.
            // status and distance are boxed so they can share CommonUtils.equal with the reference
            // fields.
            if (CommonUtils.equal(this.endpointId, onEndpointDistanceChangedParams.endpointId) && CommonUtils.equal(Integer.valueOf(this.status), Integer.valueOf(onEndpointDistanceChangedParams.status)) && CommonUtils.equal(this.rangingData, onEndpointDistanceChangedParams.rangingData) && CommonUtils.equal(Integer.valueOf(this.distance), Integer.valueOf(onEndpointDistanceChangedParams.distance)) && CommonUtils.equal(this.connectionsDevice, onEndpointDistanceChangedParams.connectionsDevice) && CommonUtils.equal(this.dctDevice, onEndpointDistanceChangedParams.dctDevice)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Covers the same fields as equals, so two instances with matching fields build arrays
        // with equal contents and get the same hash.
        return Arrays.hashCode(new Object[]{this.endpointId, Integer.valueOf(this.status), this.rangingData, Integer.valueOf(this.distance), this.connectionsDevice, this.dctDevice});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // The header position i has to reach finishObjectHeader after the last field; a field
        // written after that call would fall outside the object.
        int i = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeString(dest, 1, this.endpointId, false);
        ParcelReader.writeInt(dest, 2, this.status);
        ParcelReader.writeParcelable(dest, 3, this.rangingData, flags, false);
        ParcelReader.writeInt(dest, 4, this.distance);
        ParcelReader.writeParcelable(dest, 5, this.connectionsDevice, flags, false);
        ParcelReader.writeParcelable(dest, 6, this.dctDevice, flags, false);
        ParcelReader.finishObjectHeader(dest, i);
    }

    private OnEndpointDistanceChangedParams() {
        // Only distance is final, so only it needs an explicit zero here. status defaults to 0 and
        // the references to null.
        this.distance = 0;
    }
}
