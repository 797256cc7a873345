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
 * Nearby Messages message, with its fields by id: versionCode (1000), bytes (1), firstText (3),
 * secondText (2), devices (4), longValue (5).
 */
public class Message extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator2(19);
    public final int versionCode;
    public final byte[] bytes;
    public final String firstText;
    public final String secondText;
    public final NearbyDevice[] devices;
    public final long longValue;

    public Message(int versionCode, byte[] bytes, String firstText, String secondText, NearbyDevice[] devices, long longValue) {
        this.versionCode = versionCode;
        this.bytes = bytes;
        this.firstText = firstText;
        this.secondText = secondText;
        this.devices = devices;
        this.longValue = longValue;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Message)) {
            return false;
        }
        Message other = (Message) o;
        return this.versionCode == other.versionCode &&
                Arrays.equals(this.bytes, other.bytes) &&
                Objects.equals(this.firstText, other.firstText) &&
                Objects.equals(this.secondText, other.secondText) &&
                Arrays.deepEquals(this.devices, other.devices) &&
                this.longValue == other.longValue;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.bytes, this.firstText, this.secondText, this.devices, this.longValue});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.bytes, false);
        ParcelReader.writeString(parcel, 2, this.secondText, false);
        ParcelReader.writeString(parcel, 3, this.firstText, false);
        ParcelReader.writeTypedArray(parcel, 4, this.devices, flags);
        ParcelReader.writeLong(parcel, 5, this.longValue);
        ParcelReader.writeInt(parcel, 1000, this.versionCode);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
