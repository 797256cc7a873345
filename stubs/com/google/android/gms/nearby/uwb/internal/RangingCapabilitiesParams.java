// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.RangingCapabilitiesParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParamsCreator6;
import unnamed.ParcelReader;

/**
 * Nearby UWB ranging capabilities request, with its fields by id: distanceSupported (1),
 * azimuthSupported (2), elevationSupported (3), firstInt (4), secondInt (5), firstList (6),
 * secondList (7), floatValue (8), thirdList (9), fourthList (10), fifthList (11), firstExtraSupport
 * (12), secondExtraSupport (13).
 */
public class RangingCapabilitiesParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(4);
    public final boolean distanceSupported;
    public final boolean azimuthSupported;
    public final boolean elevationSupported;
    public final int firstInt;
    public final int secondInt;
    public final int[] firstList;
    public final int[] secondList;
    public final float floatValue;
    public final int[] thirdList;
    public final int[] fourthList;
    public final int[] fifthList;
    public final boolean firstExtraSupport;
    public final boolean secondExtraSupport;

    public RangingCapabilitiesParams(boolean distanceSupported, boolean azimuthSupported, boolean elevationSupported, int firstInt, int secondInt, int[] firstList, int[] secondList, float floatValue, int[] thirdList, int[] fourthList, int[] fifthList, boolean firstExtraSupport, boolean secondExtraSupport) {
        this.distanceSupported = distanceSupported;
        this.azimuthSupported = azimuthSupported;
        this.elevationSupported = elevationSupported;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.firstList = firstList;
        this.secondList = secondList;
        this.floatValue = floatValue;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
        this.firstExtraSupport = firstExtraSupport;
        this.secondExtraSupport = secondExtraSupport;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RangingCapabilitiesParams)) {
            return false;
        }
        RangingCapabilitiesParams other = (RangingCapabilitiesParams) o;
        return this.distanceSupported == other.distanceSupported &&
                this.azimuthSupported == other.azimuthSupported &&
                this.elevationSupported == other.elevationSupported &&
                this.firstInt == other.firstInt &&
                this.secondInt == other.secondInt &&
                Arrays.equals(this.firstList, other.firstList) &&
                Arrays.equals(this.secondList, other.secondList) &&
                Float.compare(this.floatValue, other.floatValue) == 0 &&
                Arrays.equals(this.thirdList, other.thirdList) &&
                Arrays.equals(this.fourthList, other.fourthList) &&
                Arrays.equals(this.fifthList, other.fifthList) &&
                this.firstExtraSupport == other.firstExtraSupport &&
                this.secondExtraSupport == other.secondExtraSupport;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.distanceSupported, this.azimuthSupported, this.elevationSupported, this.firstInt, this.secondInt, this.firstList, this.secondList, this.floatValue, this.thirdList, this.fourthList, this.fifthList, this.firstExtraSupport, this.secondExtraSupport});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.distanceSupported);
        ParcelReader.writeBoolean(parcel, 2, this.azimuthSupported);
        ParcelReader.writeBoolean(parcel, 3, this.elevationSupported);
        ParcelReader.writeInt(parcel, 4, this.firstInt);
        ParcelReader.writeInt(parcel, 5, this.secondInt);
        ParcelReader.writeIntArray(parcel, 6, this.firstList);
        ParcelReader.writeIntArray(parcel, 7, this.secondList);
        ParcelReader.writeFloat(parcel, 8, this.floatValue);
        ParcelReader.writeIntArray(parcel, 9, this.thirdList);
        ParcelReader.writeIntArray(parcel, 10, this.fourthList);
        ParcelReader.writeIntArray(parcel, 11, this.fifthList);
        ParcelReader.writeBoolean(parcel, 12, this.firstExtraSupport);
        ParcelReader.writeBoolean(parcel, 13, this.secondExtraSupport);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
