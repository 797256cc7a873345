// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.DeviceCapability (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator;

/**
 * Nearby Presence device capability, with its fields by id: capability (1).
 */
public class DeviceCapability extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(2);
    public final int capability;

    public DeviceCapability(int capability) {
        this.capability = capability;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceCapability)) {
            return false;
        }
        DeviceCapability other = (DeviceCapability) o;
        return this.capability == other.capability;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.capability});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.capability);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
