/*
 * Describes one bandwidth change for an endpoint. It holds the current, previous and new
 * bandwidth, a medium id and type, reason, status, cause and error code, a timeout, a sequence
 * number, names, and up to three device descriptions. writeToParcel tags the 17 fields with ids 1
 * to 17, but not in constructor order. equals and hashCode use the same 17 fields, so a change to
 * one list has to be mirrored in the others. Nine int fields are final, while bandwidth, sequence,
 * the strings and the devices stay writable.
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
import unnamed.OnBandwidthChangedParamsCreator;
import unnamed.ParcelReader;

public final class OnBandwidthChangedParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new OnBandwidthChangedParamsCreator();
    /**
     * Stored alongside previousBandwidth and newBandwidth, and all three are compared, hashed and
     * written independently. Nothing in this class ties bandwidth to newBandwidth.
     */
    public int bandwidth;
    public final int cause;
    public final int errorCode;
    public String endpointId;
    public String endpointName;
    public final int mediumId;
    public final int mediumType;
    public final int newBandwidth;
    public final int previousBandwidth;
    public final int reason;
    /**
     * Both sequence and bandwidth are mutable yet part of equals and hashCode. Changing either
     * after the object has been put in a hash-based collection makes it unfindable there.
     */
    public int sequence;
    public String serviceId;
    public final int status;
    public final int timeoutMs;
    public ConnectionsDevice connectionsDevice;
    public DctDevice dctDevice;
    public PresenceDevice presenceDevice;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OnBandwidthChangedParams)) {
                return false;
            }
            OnBandwidthChangedParams onBandwidthChangedParams = (OnBandwidthChangedParams) obj;
            // The fields are checked in a different order from writeToParcel; for example,
            // dctDevice is checked seventh but written eleventh. Only the set of fields compared
            // matters for the result.
            if (!CommonUtils.equal(this.endpointId, onBandwidthChangedParams.endpointId) || !CommonUtils.equal(Integer.valueOf(this.bandwidth), Integer.valueOf(onBandwidthChangedParams.bandwidth)) || !CommonUtils.equal(Integer.valueOf(this.previousBandwidth), Integer.valueOf(onBandwidthChangedParams.previousBandwidth)) || !CommonUtils.equal(Integer.valueOf(this.newBandwidth), Integer.valueOf(onBandwidthChangedParams.newBandwidth)) || !CommonUtils.equal(this.presenceDevice, onBandwidthChangedParams.presenceDevice) || !CommonUtils.equal(this.connectionsDevice, onBandwidthChangedParams.connectionsDevice) || !CommonUtils.equal(this.dctDevice, onBandwidthChangedParams.dctDevice) || !CommonUtils.equal(Integer.valueOf(this.mediumId), Integer.valueOf(onBandwidthChangedParams.mediumId)) || !CommonUtils.equal(Integer.valueOf(this.mediumType), Integer.valueOf(onBandwidthChangedParams.mediumType)) || !CommonUtils.equal(Integer.valueOf(this.reason), Integer.valueOf(onBandwidthChangedParams.reason)) || !CommonUtils.equal(Integer.valueOf(this.status), Integer.valueOf(onBandwidthChangedParams.status)) || !CommonUtils.equal(Integer.valueOf(this.cause), Integer.valueOf(onBandwidthChangedParams.cause)) || !CommonUtils.equal(Integer.valueOf(this.errorCode), Integer.valueOf(onBandwidthChangedParams.errorCode)) || !CommonUtils.equal(this.endpointName, onBandwidthChangedParams.endpointName) || !CommonUtils.equal(this.serviceId, onBandwidthChangedParams.serviceId) || !CommonUtils.equal(Integer.valueOf(this.timeoutMs), Integer.valueOf(onBandwidthChangedParams.timeoutMs)) || !CommonUtils.equal(Integer.valueOf(this.sequence), Integer.valueOf(onBandwidthChangedParams.sequence))) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses exactly the fields that equals checks, so equal objects hash alike. A null string
        // or device contributes 0.
        return Arrays.hashCode(new Object[]{this.endpointId, Integer.valueOf(this.bandwidth), Integer.valueOf(this.previousBandwidth), Integer.valueOf(this.newBandwidth), this.presenceDevice, this.connectionsDevice, this.dctDevice, Integer.valueOf(this.mediumId), Integer.valueOf(this.mediumType), Integer.valueOf(this.reason), Integer.valueOf(this.status), Integer.valueOf(this.cause), Integer.valueOf(this.errorCode), this.endpointName, this.serviceId, Integer.valueOf(this.timeoutMs), Integer.valueOf(this.sequence)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelReader.beginHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.endpointId, false);
        ParcelReader.writeInt(parcel, 2, this.bandwidth);
        ParcelReader.writeInt(parcel, 3, this.previousBandwidth);
        ParcelReader.writeInt(parcel, 4, this.newBandwidth);
        ParcelReader.writeParcelable(parcel, 5, this.presenceDevice, i, false);
        ParcelReader.writeParcelable(parcel, 6, this.connectionsDevice, i, false);
        ParcelReader.writeInt(parcel, 7, this.mediumId);
        ParcelReader.writeInt(parcel, 8, this.mediumType);
        ParcelReader.writeInt(parcel, 9, this.reason);
        ParcelReader.writeInt(parcel, 10, this.status);
        // dctDevice is written under id 11, after status, rather than next to the other two
        // devices at ids 5 and 6. Keep each id attached to its field if these calls are reordered.
        ParcelReader.writeParcelable(parcel, 11, this.dctDevice, i, false);
        ParcelReader.writeInt(parcel, 12, this.cause);
        ParcelReader.writeInt(parcel, 13, this.errorCode);
        ParcelReader.writeString(parcel, 14, this.endpointName, false);
        ParcelReader.writeString(parcel, 15, this.serviceId, false);
        ParcelReader.writeInt(parcel, 16, this.timeoutMs);
        ParcelReader.writeInt(parcel, 17, this.sequence);
        ParcelReader.finishHeader(parcel, beginHeader);
    }

    public OnBandwidthChangedParams(String endpointId, int bandwidth, int previousBandwidth, int newBandwidth, PresenceDevice presenceDevice, ConnectionsDevice connectionsDevice, DctDevice dctDevice, int mediumId, int mediumType, int reason, int status, int cause, int errorCode, String endpointName, String serviceId, int timeoutMs, int sequence) {
        this.endpointId = endpointId;
        this.bandwidth = bandwidth;
        this.previousBandwidth = previousBandwidth;
        this.newBandwidth = newBandwidth;
        this.presenceDevice = presenceDevice;
        this.connectionsDevice = connectionsDevice;
        this.dctDevice = dctDevice;
        this.mediumId = mediumId;
        this.mediumType = mediumType;
        this.reason = reason;
        this.status = status;
        this.cause = cause;
        this.errorCode = errorCode;
        this.endpointName = endpointName;
        this.serviceId = serviceId;
        this.timeoutMs = timeoutMs;
        this.sequence = sequence;
    }

    /**
     * Every final int has to be assigned here. mediumId starts at -1, while each other final int
     * starts at 0. bandwidth and sequence keep Java's default of 0, and the strings and devices
     * stay null.
     */
    private OnBandwidthChangedParams() {
        this.previousBandwidth = 0;
        this.newBandwidth = 0;
        this.mediumId = -1;
        this.mediumType = 0;
        this.reason = 0;
        this.status = 0;
        this.cause = 0;
        this.errorCode = 0;
        this.timeoutMs = 0;
    }
}
