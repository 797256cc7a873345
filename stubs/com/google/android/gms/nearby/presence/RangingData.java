// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.RangingData (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.ParcelableTypeCreator;
import unnamed.PresenceParcelCreator;

/**
 * Nearby Presence ranging data, with its fields by id: rangingDistance (1), zoneTransition (2),
 * firstAngleOfArrival (3), secondAngleOfArrival (4), rangingLong5 (5), rangingInt6 (6).
 */
public class RangingData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(16);
    public final Distance rangingDistance;
    public final ZoneTransition zoneTransition;
    public final AngleOfArrival firstAngleOfArrival;
    public final AngleOfArrival secondAngleOfArrival;
    public final long rangingLong5;
    public final int rangingInt6;

    public RangingData(Distance rangingDistance, ZoneTransition zoneTransition, AngleOfArrival firstAngleOfArrival, AngleOfArrival secondAngleOfArrival, long rangingLong5, int rangingInt6) {
        this.rangingDistance = rangingDistance;
        this.zoneTransition = zoneTransition;
        this.firstAngleOfArrival = firstAngleOfArrival;
        this.secondAngleOfArrival = secondAngleOfArrival;
        this.rangingLong5 = rangingLong5;
        this.rangingInt6 = rangingInt6;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RangingData)) {
            return false;
        }
        RangingData other = (RangingData) o;
        return Objects.equals(this.rangingDistance, other.rangingDistance) &&
                Objects.equals(this.zoneTransition, other.zoneTransition) &&
                Objects.equals(this.firstAngleOfArrival, other.firstAngleOfArrival) &&
                Objects.equals(this.secondAngleOfArrival, other.secondAngleOfArrival) &&
                this.rangingLong5 == other.rangingLong5 &&
                this.rangingInt6 == other.rangingInt6;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.rangingDistance, this.zoneTransition, this.firstAngleOfArrival, this.secondAngleOfArrival, this.rangingLong5, this.rangingInt6});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.rangingDistance, flags, false);
        ParcelReader.writeParcelable(parcel, 2, this.zoneTransition, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.firstAngleOfArrival, flags, false);
        ParcelReader.writeParcelable(parcel, 4, this.secondAngleOfArrival, flags, false);
        ParcelReader.writeLong(parcel, 5, this.rangingLong5);
        ParcelReader.writeInt(parcel, 6, this.rangingInt6);
        ParcelReader.finishObjectHeader(parcel, header);
    }

    /**
     * Nearby Presence angle of arrival, with its fields by id: float1 (1), float2 (2).
     */
    public static final class AngleOfArrival extends AbstractSafeParcelable {
        public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(17);
        public final float float1;
        public final float float2;

        public AngleOfArrival(float float1, float float2) {
            this.float1 = float1;
            this.float2 = float2;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof AngleOfArrival)) {
                return false;
            }
            AngleOfArrival other = (AngleOfArrival) o;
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
     * Nearby Presence distance, with its fields by id: distanceFloat1 (1), distanceFloat2 (2),
     * distanceInt3 (3).
     */
    public static final class Distance extends AbstractSafeParcelable {
        public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(12);
        public final float distanceFloat1;
        public final float distanceFloat2;
        public final int distanceInt3;

        public Distance(float distanceFloat1, float distanceFloat2, int distanceInt3) {
            this.distanceFloat1 = distanceFloat1;
            this.distanceFloat2 = distanceFloat2;
            this.distanceInt3 = distanceInt3;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Distance)) {
                return false;
            }
            Distance other = (Distance) o;
            return Float.compare(this.distanceFloat1, other.distanceFloat1) == 0 &&
                    Float.compare(this.distanceFloat2, other.distanceFloat2) == 0 &&
                    this.distanceInt3 == other.distanceInt3;
        }

        @Override
        public int hashCode() {
            return Arrays.deepHashCode(new Object[]{this.distanceFloat1, this.distanceFloat2, this.distanceInt3});
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int header = ParcelReader.beginObjectHeader(parcel);
            ParcelReader.writeFloat(parcel, 1, this.distanceFloat1);
            ParcelReader.writeFloat(parcel, 2, this.distanceFloat2);
            ParcelReader.writeInt(parcel, 3, this.distanceInt3);
            ParcelReader.finishObjectHeader(parcel, header);
        }
    }
}
