// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.DeviceName (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator;

/**
 * Nearby Presence device name, with its fields by id: deviceName (1).
 */
public class DeviceName extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(4);
    public final String deviceName;

    public DeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceName)) {
            return false;
        }
        DeviceName other = (DeviceName) o;
        return Objects.equals(this.deviceName, other.deviceName);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.deviceName});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.deviceName, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
