// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.PresenceIdentity (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator;

/**
 * Nearby Presence presence identity, with its fields by id: identityType (1), identityValue (2).
 */
public class PresenceIdentity extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(14);
    public final int identityType;
    public final String identityValue;

    public PresenceIdentity(int identityType, String identityValue) {
        this.identityType = identityType;
        this.identityValue = identityValue;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PresenceIdentity)) {
            return false;
        }
        PresenceIdentity other = (PresenceIdentity) o;
        return this.identityType == other.identityType &&
                Objects.equals(this.identityValue, other.identityValue);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.identityType, this.identityValue});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.identityType);
        ParcelReader.writeString(parcel, 2, this.identityValue, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
