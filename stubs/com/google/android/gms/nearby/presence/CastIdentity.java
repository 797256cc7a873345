// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.CastIdentity (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.ParcelableTypeCreator;

/**
 * Nearby Presence cast identity, with its fields by id: id (1).
 */
public class CastIdentity extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableTypeCreator(19);
    public final String id;

    public CastIdentity(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CastIdentity)) {
            return false;
        }
        CastIdentity other = (CastIdentity) o;
        return Objects.equals(this.id, other.id);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.id});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.id, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
