/*
 * Carries one ranging result as three raw integers plus a flag saying whether the two angles hold
 * valid data, and moves it across a parcel. The four fields are public and mutable, so equals,
 * hashCode and toString read whatever they hold at call time. writeToParcel writes them as fields
 * 1 to 4 in declaration order, and each number must stay tied to its field.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ConnectionsParcelCreator;
import unnamed.ParcelReader;

public final class UwbRangingData extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ConnectionsParcelCreator(12);
    /**
     * Raw values are stored as given; nothing in this class converts units or checks ranges.
     */
    public int rawDistance;
    public int rawAngleOfArrivalAzimuth;
    public int rawAngleOfArrivalPolar;
    public boolean angleOfArrivalValid;

    public UwbRangingData(int rawDistance, int rawAngleOfArrivalAzimuth, int rawAngleOfArrivalPolar, boolean angleOfArrivalValid) {
        this.rawDistance = rawDistance;
        this.rawAngleOfArrivalAzimuth = rawAngleOfArrivalAzimuth;
        this.rawAngleOfArrivalPolar = rawAngleOfArrivalPolar;
        this.angleOfArrivalValid = angleOfArrivalValid;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof UwbRangingData)) {
            return false;
        } else {
            UwbRangingData data = (UwbRangingData)o;
            // All four values must match, so two results with the same distance and angles but a
            // different validity flag are unequal.
            return CommonUtils.equal(Integer.valueOf(this.rawDistance), Integer.valueOf(data.rawDistance)) && CommonUtils.equal(Integer.valueOf(this.rawAngleOfArrivalAzimuth), Integer.valueOf(data.rawAngleOfArrivalAzimuth)) && CommonUtils.equal(Integer.valueOf(this.rawAngleOfArrivalPolar), Integer.valueOf(data.rawAngleOfArrivalPolar)) && CommonUtils.equal(Boolean.valueOf(this.angleOfArrivalValid), Boolean.valueOf(data.angleOfArrivalValid));
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.rawDistance), Integer.valueOf(this.rawAngleOfArrivalAzimuth), Integer.valueOf(this.rawAngleOfArrivalPolar), Boolean.valueOf(this.angleOfArrivalValid)});
    }

    @Override
    public final String toString() {
        int distance = this.rawDistance;
        int azimuth = this.rawAngleOfArrivalAzimuth;
        int polar = this.rawAngleOfArrivalPolar;
        boolean validAngle = this.angleOfArrivalValid;
        // The flag is printed under the label isValidAngleOfArrivalData, not its field name, so
        // searches in logged text must use that label.
        return "UwbRangingData{rawDistance=" + distance + ", rawAngleOfArrivalAzimuth=" + azimuth + ", rawAngleOfArrivalPolar=" + polar + ", isValidAngleOfArrivalData=" + validAngle + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.rawDistance);
        ParcelReader.writeInt(parcel, 2, this.rawAngleOfArrivalAzimuth);
        ParcelReader.writeInt(parcel, 3, this.rawAngleOfArrivalPolar);
        ParcelReader.writeBoolean(parcel, 4, this.angleOfArrivalValid);
        ParcelReader.finishObjectHeader(parcel, header);
    }

    /**
     * Leaves every field at its Java default: zero distance, zero angles and a false flag.
     */
    private UwbRangingData() {}
}
