// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.messages.internal.Update (outside library, not rebuilt here).
package com.google.android.gms.nearby.messages.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.devices.NearbyDevice;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.ParcelableTypeCreator;

/**
 * Nearby Messages update, with its fields by id: versionCode (1), updateType (2), message (3),
 * distance (4), bleSignal (5), nearbyDevice (6), bytes (7).
 */
public class Update extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(15);
    public final int versionCode;
    public final int updateType;
    public final Message message;
    public final DistanceImpl distance;
    public final BleSignalImpl bleSignal;
    public final NearbyDevice nearbyDevice;
    public final byte[] bytes;

    public Update(int versionCode, int updateType, Message message, DistanceImpl distance, BleSignalImpl bleSignal, NearbyDevice nearbyDevice, byte[] bytes) {
        this.versionCode = versionCode;
        this.updateType = updateType;
        this.message = message;
        this.distance = distance;
        this.bleSignal = bleSignal;
        this.nearbyDevice = nearbyDevice;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Update)) {
            return false;
        }
        Update other = (Update) o;
        return this.versionCode == other.versionCode &&
                this.updateType == other.updateType &&
                Objects.equals(this.message, other.message) &&
                Objects.equals(this.distance, other.distance) &&
                Objects.equals(this.bleSignal, other.bleSignal) &&
                Objects.equals(this.nearbyDevice, other.nearbyDevice) &&
                Arrays.equals(this.bytes, other.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.versionCode, this.updateType, this.message, this.distance, this.bleSignal, this.nearbyDevice, this.bytes});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeInt(parcel, 2, this.updateType);
        ParcelReader.writeParcelable(parcel, 3, this.message, flags, false);
        ParcelReader.writeParcelable(parcel, 4, this.distance, flags, false);
        ParcelReader.writeParcelable(parcel, 5, this.bleSignal, flags, false);
        ParcelReader.writeParcelable(parcel, 6, this.nearbyDevice, flags, false);
        ParcelReader.writeByteArray(parcel, 7, this.bytes, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
