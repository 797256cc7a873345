/*
 * Describes a connection that is being set up. It holds the endpoint id and name, an
 * authentication token with raw authentication bytes and a digest, handshake data, incoming and
 * secure-support flags, a medium mask, connection flags, and up to three device descriptions.
 * writeToParcel tags the 13 fields with ids 1 to 13. equals and hashCode cover the same 13 fields
 * and compare the three byte arrays by content. mediumMask and connectionFlags are final, so only
 * the full constructor can set them to non-zero values.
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

public final class OnConnectionInitiatedParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator(9);
    public byte[] authenticationBytes;
    public byte[] authenticationDigest;
    public String authenticationToken;
    public ConnectionsDevice connectionsDevice;
    public final int connectionFlags;
    public String endpointId;
    public String endpointName;
    public DctDevice dctDevice;
    public byte[] handshakeData;
    public final int mediumMask;
    public PresenceDevice presenceDevice;
    public boolean supportsSecure;
    public boolean isIncomingConnection;

    @Override
    public final boolean equals(Object obj) {
        // The identity, type and null checks are written here as early returns. A null obj fails
        // instanceof and gives false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnConnectionInitiatedParams)) {
            return false;
        }
        OnConnectionInitiatedParams onConnectionInitiatedParams = (OnConnectionInitiatedParams) obj;
        // The three byte arrays go through Arrays.equals, so separately allocated arrays with the
        // same bytes match, and null matches only null.
        if (!CommonUtils.equal(this.endpointId, onConnectionInitiatedParams.endpointId) || !CommonUtils.equal(this.endpointName, onConnectionInitiatedParams.endpointName) || !CommonUtils.equal(this.authenticationToken, onConnectionInitiatedParams.authenticationToken) || !CommonUtils.equal(this.isIncomingConnection, onConnectionInitiatedParams.isIncomingConnection) || !Arrays.equals(this.authenticationBytes, onConnectionInitiatedParams.authenticationBytes) || !Arrays.equals(this.authenticationDigest, onConnectionInitiatedParams.authenticationDigest) || !Arrays.equals(this.handshakeData, onConnectionInitiatedParams.handshakeData) || !CommonUtils.equal(this.supportsSecure, onConnectionInitiatedParams.supportsSecure) || !CommonUtils.equal(this.mediumMask, onConnectionInitiatedParams.mediumMask) || !CommonUtils.equal(this.presenceDevice, onConnectionInitiatedParams.presenceDevice) || !CommonUtils.equal(this.connectionsDevice, onConnectionInitiatedParams.connectionsDevice) || !CommonUtils.equal(this.dctDevice, onConnectionInitiatedParams.dctDevice) || !CommonUtils.equal(this.connectionFlags, onConnectionInitiatedParams.connectionFlags)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each byte array is reduced to its content hash first. For example, an empty
        // handshakeData contributes 1 and a null one contributes 0, so those two cases differ in
        // hash just as they differ in equals.
        return Arrays.hashCode(new Object[]{this.endpointId, this.endpointName, this.authenticationToken, Boolean.valueOf(this.isIncomingConnection), Integer.valueOf(Arrays.hashCode(this.authenticationBytes)), Integer.valueOf(Arrays.hashCode(this.authenticationDigest)), Integer.valueOf(Arrays.hashCode(this.handshakeData)), Boolean.valueOf(this.supportsSecure), Integer.valueOf(this.mediumMask), this.presenceDevice, this.connectionsDevice, this.dctDevice, Integer.valueOf(this.connectionFlags)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelReader.beginHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.endpointId, false);
        ParcelReader.writeString(parcel, 2, this.endpointName, false);
        ParcelReader.writeString(parcel, 3, this.authenticationToken, false);
        ParcelReader.writeBoolean(parcel, 4, this.isIncomingConnection);
        ParcelReader.writeByteArray(parcel, 5, this.authenticationBytes, false);
        ParcelReader.writeByteArray(parcel, 6, this.authenticationDigest, false);
        ParcelReader.writeByteArray(parcel, 7, this.handshakeData, false);
        ParcelReader.writeBoolean(parcel, 8, this.supportsSecure);
        ParcelReader.writeInt(parcel, 9, this.mediumMask);
        ParcelReader.writeParcelable(parcel, 10, this.presenceDevice, i, false);
        ParcelReader.writeParcelable(parcel, 11, this.connectionsDevice, i, false);
        // connectionFlags takes id 12 and dctDevice takes id 13, the reverse of their order in the
        // constructor.
        ParcelReader.writeInt(parcel, 12, this.connectionFlags);
        ParcelReader.writeParcelable(parcel, 13, this.dctDevice, i, false);
        ParcelReader.finishHeader(parcel, beginHeader);
    }

    /**
     * Assigns every field as given, with no null or length checks. The arrays are kept by
     * reference, so later writes to them by the caller show up in equals, hashCode and the Parcel.
     */
    public OnConnectionInitiatedParams(String endpointId, String endpointName, String authenticationToken, boolean isIncomingConnection, byte[] authenticationBytes, byte[] authenticationDigest, byte[] handshakeData, boolean supportsSecure, int mediumMask, PresenceDevice presenceDevice, ConnectionsDevice connectionsDevice, DctDevice dctDevice, int connectionFlags) {
        this.endpointId = endpointId;
        this.endpointName = endpointName;
        this.authenticationToken = authenticationToken;
        this.isIncomingConnection = isIncomingConnection;
        this.authenticationBytes = authenticationBytes;
        this.authenticationDigest = authenticationDigest;
        this.handshakeData = handshakeData;
        this.supportsSecure = supportsSecure;
        this.mediumMask = mediumMask;
        this.presenceDevice = presenceDevice;
        this.connectionsDevice = connectionsDevice;
        this.dctDevice = dctDevice;
        this.connectionFlags = connectionFlags;
    }

    /**
     * Only the two final ints need an explicit value here. The strings, arrays and devices stay
     * null, and the booleans stay false.
     */
    private OnConnectionInitiatedParams() {
        this.mediumMask = 0;
        this.connectionFlags = 0;
    }
}
