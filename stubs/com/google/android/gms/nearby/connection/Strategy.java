// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.connection.Strategy (outside library, not rebuilt here).
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ConnectionsParcelCreator;
import unnamed.ParcelReader;

/**
 * Nearby Connections strategy, with its fields by id: first (3), second (4).
 */
public class Strategy extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ConnectionsParcelCreator(11);
    /** The strategy the validator advertises and discovers with. */
    public static final Strategy b = new Strategy(1, 3);
    public final int first;
    public final int second;

    public Strategy(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Strategy)) {
            return false;
        }
        Strategy other = (Strategy) o;
        return this.first == other.first && this.second == other.second;
    }

    @Override
    public int hashCode() {
        return 31 * this.first + this.second;
    }

    @Override
    public String toString() {
        return "Strategy{connectionType=" + this.first + ", topology=" + this.second + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 3, this.first);
        ParcelReader.writeInt(parcel, 4, this.second);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
