// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.ZoneTransition (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator2;

/**
 * Nearby Presence zone transition, with its fields by id: fromZone (1), toZone (2), duration (3),
 * deviceMotionList (4).
 */
public class ZoneTransition extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator2(0);
    public final int fromZone;
    public final int toZone;
    public final int duration;
    public final ArrayList<DeviceMotion> deviceMotionList;

    public ZoneTransition(int fromZone, int toZone, int duration, ArrayList<DeviceMotion> deviceMotionList) {
        this.fromZone = fromZone;
        this.toZone = toZone;
        this.duration = duration;
        this.deviceMotionList = deviceMotionList;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ZoneTransition)) {
            return false;
        }
        ZoneTransition other = (ZoneTransition) o;
        return this.fromZone == other.fromZone &&
                this.toZone == other.toZone &&
                this.duration == other.duration &&
                Objects.equals(this.deviceMotionList, other.deviceMotionList);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.fromZone, this.toZone, this.duration, this.deviceMotionList});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.fromZone);
        ParcelReader.writeInt(parcel, 2, this.toZone);
        ParcelReader.writeInt(parcel, 3, this.duration);
        ParcelReader.writeTypedList(parcel, 4, this.deviceMotionList, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
