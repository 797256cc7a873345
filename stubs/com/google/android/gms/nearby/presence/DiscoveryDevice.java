// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.DiscoveryDevice (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator;

/**
 * Nearby Presence discovery device, with its fields by id: deviceId (1), deviceActions (2),
 * deviceField3 (3).
 */
public class DiscoveryDevice extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(6);
    public final long deviceId;
    public final PresenceAction[] deviceActions;
    public final int deviceField3;

    public DiscoveryDevice(long deviceId, PresenceAction[] deviceActions, int deviceField3) {
        this.deviceId = deviceId;
        this.deviceActions = deviceActions;
        this.deviceField3 = deviceField3;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DiscoveryDevice)) {
            return false;
        }
        DiscoveryDevice other = (DiscoveryDevice) o;
        return this.deviceId == other.deviceId &&
                Arrays.deepEquals(this.deviceActions, other.deviceActions) &&
                this.deviceField3 == other.deviceField3;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.deviceId, this.deviceActions, this.deviceField3});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeLong(parcel, 1, this.deviceId);
        ParcelReader.writeTypedArray(parcel, 2, this.deviceActions, flags);
        ParcelReader.writeInt(parcel, 3, this.deviceField3);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
