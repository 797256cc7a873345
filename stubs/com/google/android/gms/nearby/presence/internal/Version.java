// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.internal.Version (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

/**
 * Nearby Presence version, with its fields by id: first (1), number (2), third (3), fourth (4),
 * fifth (5).
 */
public class Version extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(8);
    public final String first;
    public final Integer number;
    public final String third;
    public final String fourth;
    public final String fifth;

    public Version(String first, Integer number, String third, String fourth, String fifth) {
        this.first = first;
        this.number = number;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Version)) {
            return false;
        }
        Version other = (Version) o;
        return Objects.equals(this.first, other.first) &&
                Objects.equals(this.number, other.number) &&
                Objects.equals(this.third, other.third) &&
                Objects.equals(this.fourth, other.fourth) &&
                Objects.equals(this.fifth, other.fifth);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.first, this.number, this.third, this.fourth, this.fifth});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.first, false);
        if (this.number != null) {
            ParcelReader.writeInt(parcel, 2, this.number.intValue());
        }
        ParcelReader.writeString(parcel, 3, this.third, false);
        ParcelReader.writeString(parcel, 4, this.fourth, false);
        ParcelReader.writeString(parcel, 5, this.fifth, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
