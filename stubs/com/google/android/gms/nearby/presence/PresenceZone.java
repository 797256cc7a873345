// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.PresenceZone (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.ParcelableTypeCreator;
import unnamed.PresenceParcelCreator;

/**
 * Nearby Presence presence zone, with its fields by id: distanceBoundary (1), firstAngleBoundary
 * (2), secondAngleBoundary (3), zoneMotions (4).
 */
public class PresenceZone extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(15);
    public final DistanceBoundary distanceBoundary;
    public final AngleOfArrivalBoundary firstAngleBoundary;
    public final AngleOfArrivalBoundary secondAngleBoundary;
    public final ArrayList<DeviceMotion> zoneMotions;

    public PresenceZone(DistanceBoundary distanceBoundary, AngleOfArrivalBoundary firstAngleBoundary, AngleOfArrivalBoundary secondAngleBoundary, ArrayList<DeviceMotion> zoneMotions) {
        this.distanceBoundary = distanceBoundary;
        this.firstAngleBoundary = firstAngleBoundary;
        this.secondAngleBoundary = secondAngleBoundary;
        this.zoneMotions = zoneMotions;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PresenceZone)) {
            return false;
        }
        PresenceZone other = (PresenceZone) o;
        return Objects.equals(this.distanceBoundary, other.distanceBoundary) &&
                Objects.equals(this.firstAngleBoundary, other.firstAngleBoundary) &&
                Objects.equals(this.secondAngleBoundary, other.secondAngleBoundary) &&
                Objects.equals(this.zoneMotions, other.zoneMotions);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.distanceBoundary, this.firstAngleBoundary, this.secondAngleBoundary, this.zoneMotions});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.distanceBoundary, flags, false);
        ParcelReader.writeParcelable(parcel, 2, this.firstAngleBoundary, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.secondAngleBoundary, flags, false);
        ParcelReader.writeTypedList(parcel, 4, this.zoneMotions, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }

    /**
     * Nearby Presence angle of arrival boundary, with its fields by id: float1 (1), float2 (2).
     */
    public static final class AngleOfArrivalBoundary extends AbstractSafeParcelable {
        public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(16);
        public final float float1;
        public final float float2;

        public AngleOfArrivalBoundary(float float1, float float2) {
            this.float1 = float1;
            this.float2 = float2;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof AngleOfArrivalBoundary)) {
                return false;
            }
            AngleOfArrivalBoundary other = (AngleOfArrivalBoundary) o;
            return Float.compare(this.float1, other.float1) == 0 &&
                    Float.compare(this.float2, other.float2) == 0;
        }

        @Override
        public int hashCode() {
            return Arrays.deepHashCode(new Object[]{this.float1, this.float2});
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int header = ParcelReader.beginObjectHeader(parcel);
            ParcelReader.writeFloat(parcel, 1, this.float1);
            ParcelReader.writeFloat(parcel, 2, this.float2);
            ParcelReader.finishObjectHeader(parcel, header);
        }
    }

    /**
     * Nearby Presence distance boundary, with its fields by id: boundaryFloat1 (1), boundaryFloat2
     * (2), boundaryInt3 (3).
     */
    public static final class DistanceBoundary extends AbstractSafeParcelable {
        public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(11);
        public final float boundaryFloat1;
        public final float boundaryFloat2;
        public final int boundaryInt3;

        public DistanceBoundary(float boundaryFloat1, float boundaryFloat2, int boundaryInt3) {
            this.boundaryFloat1 = boundaryFloat1;
            this.boundaryFloat2 = boundaryFloat2;
            this.boundaryInt3 = boundaryInt3;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof DistanceBoundary)) {
                return false;
            }
            DistanceBoundary other = (DistanceBoundary) o;
            return Float.compare(this.boundaryFloat1, other.boundaryFloat1) == 0 &&
                    Float.compare(this.boundaryFloat2, other.boundaryFloat2) == 0 &&
                    this.boundaryInt3 == other.boundaryInt3;
        }

        @Override
        public int hashCode() {
            return Arrays.deepHashCode(new Object[]{this.boundaryFloat1, this.boundaryFloat2, this.boundaryInt3});
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int header = ParcelReader.beginObjectHeader(parcel);
            ParcelReader.writeFloat(parcel, 1, this.boundaryFloat1);
            ParcelReader.writeFloat(parcel, 2, this.boundaryFloat2);
            ParcelReader.writeInt(parcel, 3, this.boundaryInt3);
            ParcelReader.finishObjectHeader(parcel, header);
        }
    }
}
