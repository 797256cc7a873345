// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.DeviceMotion (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator;

/**
 * Nearby Presence device motion, with its fields by id: motionType (1), motionValue (2).
 */
public class DeviceMotion extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(3);
    public final int motionType;
    public final Float motionValue;

    public DeviceMotion(int motionType, Float motionValue) {
        this.motionType = motionType;
        this.motionValue = motionValue;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceMotion)) {
            return false;
        }
        DeviceMotion other = (DeviceMotion) o;
        return this.motionType == other.motionType &&
                Objects.equals(this.motionValue, other.motionValue);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.motionType, this.motionValue});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.motionType);
        // An absent value is left out; the reader then keeps null.
        if (this.motionValue != null) {
            ParcelReader.writeFloat(parcel, 2, this.motionValue.floatValue());
        }
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
