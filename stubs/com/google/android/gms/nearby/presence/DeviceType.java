// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.DeviceType (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator;

/**
 * Nearby Presence device type, with its fields by id: deviceTypeValue (1).
 */
public class DeviceType extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(5);
    public final int deviceTypeValue;

    public DeviceType(int deviceTypeValue) {
        this.deviceTypeValue = deviceTypeValue;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceType)) {
            return false;
        }
        DeviceType other = (DeviceType) o;
        return this.deviceTypeValue == other.deviceTypeValue;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.deviceTypeValue});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.deviceTypeValue);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
