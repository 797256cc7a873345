// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.PresenceDevice (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.PresenceDeviceCreator;

/**
 * Nearby Presence presence device, with its fields by id: deviceId (1), deviceName (2), deviceType
 * (3), imageUrl (4), discoveryTimestamp (5), endpointId (6), rawData (7), extraData (8), actions
 * (9), presenceIdentity (10), metadata (11), dataElementCollection (12), flags (13), state (14),
 * description (15), label (16), detail (17), tags (18).
 */
public class PresenceDevice extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceDeviceCreator();
    public final long deviceId;
    public final String deviceName;
    public final int deviceType;
    public final String imageUrl;
    public final long discoveryTimestamp;
    public final String endpointId;
    public final byte[] rawData;
    public final byte[] extraData;
    public final ArrayList<PresenceAction> actions;
    public final PresenceIdentity presenceIdentity;
    public final byte[] metadata;
    public final DataElementCollection dataElementCollection;
    public final int flags;
    public final int state;
    public final String description;
    public final String label;
    public final String detail;
    public final ArrayList<String> tags;

    public PresenceDevice(long deviceId, String deviceName, int deviceType, String imageUrl, long discoveryTimestamp, String endpointId, byte[] rawData, byte[] extraData, ArrayList<PresenceAction> actions, PresenceIdentity presenceIdentity, byte[] metadata, DataElementCollection dataElementCollection, int flags, int state, String description, String label, String detail, ArrayList<String> tags) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.imageUrl = imageUrl;
        this.discoveryTimestamp = discoveryTimestamp;
        this.endpointId = endpointId;
        this.rawData = rawData;
        this.extraData = extraData;
        this.actions = actions;
        this.presenceIdentity = presenceIdentity;
        this.metadata = metadata;
        this.dataElementCollection = dataElementCollection;
        this.flags = flags;
        this.state = state;
        this.description = description;
        this.label = label;
        this.detail = detail;
        this.tags = tags;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PresenceDevice)) {
            return false;
        }
        PresenceDevice other = (PresenceDevice) o;
        return this.deviceId == other.deviceId &&
                Objects.equals(this.deviceName, other.deviceName) &&
                this.deviceType == other.deviceType &&
                Objects.equals(this.imageUrl, other.imageUrl) &&
                this.discoveryTimestamp == other.discoveryTimestamp &&
                Objects.equals(this.endpointId, other.endpointId) &&
                Arrays.equals(this.rawData, other.rawData) &&
                Arrays.equals(this.extraData, other.extraData) &&
                Objects.equals(this.actions, other.actions) &&
                Objects.equals(this.presenceIdentity, other.presenceIdentity) &&
                Arrays.equals(this.metadata, other.metadata) &&
                Objects.equals(this.dataElementCollection, other.dataElementCollection) &&
                this.flags == other.flags &&
                this.state == other.state &&
                Objects.equals(this.description, other.description) &&
                Objects.equals(this.label, other.label) &&
                Objects.equals(this.detail, other.detail) &&
                Objects.equals(this.tags, other.tags);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.deviceId, this.deviceName, this.deviceType, this.imageUrl, this.discoveryTimestamp, this.endpointId, this.rawData, this.extraData, this.actions, this.presenceIdentity, this.metadata, this.dataElementCollection, this.flags, this.state, this.description, this.label, this.detail, this.tags});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeLong(parcel, 1, this.deviceId);
        ParcelReader.writeString(parcel, 2, this.deviceName, false);
        ParcelReader.writeInt(parcel, 3, this.deviceType);
        ParcelReader.writeString(parcel, 4, this.imageUrl, false);
        ParcelReader.writeLong(parcel, 5, this.discoveryTimestamp);
        ParcelReader.writeString(parcel, 6, this.endpointId, false);
        ParcelReader.writeByteArray(parcel, 7, this.rawData, false);
        ParcelReader.writeByteArray(parcel, 8, this.extraData, false);
        ParcelReader.writeTypedList(parcel, 9, this.actions, false);
        ParcelReader.writeParcelable(parcel, 10, this.presenceIdentity, flags, false);
        ParcelReader.writeByteArray(parcel, 11, this.metadata, false);
        ParcelReader.writeParcelable(parcel, 12, this.dataElementCollection, flags, false);
        ParcelReader.writeInt(parcel, 13, this.flags);
        ParcelReader.writeInt(parcel, 14, this.state);
        ParcelReader.writeString(parcel, 15, this.description, false);
        ParcelReader.writeString(parcel, 16, this.label, false);
        ParcelReader.writeString(parcel, 17, this.detail, false);
        ParcelReader.writeStringList(parcel, 18, this.tags);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
