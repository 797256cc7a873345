// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.messages.Message (outside library, not rebuilt here).
package com.google.android.gms.nearby.messages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.messages.devices.NearbyDevice;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParamsCreator2;
import unnamed.ParcelReader;

/**
 * Nearby Messages message, with its fields by id: versionCode (1000), content (1), namespace (3),
 * type (2), devices (4), timestamp (5).
 */
public class Message extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator2(19);
    public final int versionCode;
    public final byte[] content;
    public final String namespace;
    public final String type;
    public final NearbyDevice[] devices;
    public final long timestamp;

    /**
     * This constructor checks nothing, so null or oversized content is kept as given, unlike the
     * public Message constructors of Play services, which reject null content and content longer
     * than MAX_CONTENT_SIZE_BYTES.
     */
    public Message(int versionCode, byte[] content, String namespace, String type, NearbyDevice[] devices, long timestamp) {
        this.versionCode = versionCode;
        this.content = content;
        this.namespace = namespace;
        this.type = type;
        this.devices = devices;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Message)) {
            return false;
        }
        Message other = (Message) o;
        return this.versionCode == other.versionCode &&
                Arrays.equals(this.content, other.content) &&
                Objects.equals(this.namespace, other.namespace) &&
                Objects.equals(this.type, other.type) &&
                Arrays.deepEquals(this.devices, other.devices) &&
                this.timestamp == other.timestamp;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.content, this.namespace, this.type, this.devices, this.timestamp});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.content, false);
        ParcelReader.writeString(parcel, 2, this.type, false);
        ParcelReader.writeString(parcel, 3, this.namespace, false);
        ParcelReader.writeTypedArray(parcel, 4, this.devices, flags);
        ParcelReader.writeLong(parcel, 5, this.timestamp);
        ParcelReader.writeInt(parcel, 1000, this.versionCode);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
