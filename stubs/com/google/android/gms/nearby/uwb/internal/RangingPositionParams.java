// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.RangingPositionParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParamsCreator6;
import unnamed.ParcelReader;

/**
 * Nearby UWB ranging position request, with its fields by id: distance (1), azimuth (2), elevation
 * (3), elapsedRealtime (4), rssi (5), dlTdoaMeasurement (6).
 */
public class RangingPositionParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(8);
    public final RangingMeasurementParams distance;
    public final RangingMeasurementParams azimuth;
    public final RangingMeasurementParams elevation;
    public final long elapsedRealtime;
    public final int rssi;
    public final DlTdoaMeasurementParams dlTdoaMeasurement;

    public RangingPositionParams(RangingMeasurementParams distance, RangingMeasurementParams azimuth, RangingMeasurementParams elevation, long elapsedRealtime, int rssi, DlTdoaMeasurementParams dlTdoaMeasurement) {
        this.distance = distance;
        this.azimuth = azimuth;
        this.elevation = elevation;
        this.elapsedRealtime = elapsedRealtime;
        this.rssi = rssi;
        this.dlTdoaMeasurement = dlTdoaMeasurement;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RangingPositionParams)) {
            return false;
        }
        RangingPositionParams other = (RangingPositionParams) o;
        return Objects.equals(this.distance, other.distance) &&
                Objects.equals(this.azimuth, other.azimuth) &&
                Objects.equals(this.elevation, other.elevation) &&
                this.elapsedRealtime == other.elapsedRealtime &&
                this.rssi == other.rssi &&
                Objects.equals(this.dlTdoaMeasurement, other.dlTdoaMeasurement);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.distance, this.azimuth, this.elevation, this.elapsedRealtime, this.rssi, this.dlTdoaMeasurement});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.distance, flags, false);
        ParcelReader.writeParcelable(parcel, 2, this.azimuth, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.elevation, flags, false);
        ParcelReader.writeLong(parcel, 4, this.elapsedRealtime);
        ParcelReader.writeInt(parcel, 5, this.rssi);
        ParcelReader.writeParcelable(parcel, 6, this.dlTdoaMeasurement, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
