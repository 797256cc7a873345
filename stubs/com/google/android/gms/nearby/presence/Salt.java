// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.Salt (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator;

/**
 * Nearby Presence salt, with its fields by id: saltBytes (1).
 */
public class Salt extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(17);
    public final byte[] saltBytes;

    public Salt(byte[] saltBytes) {
        this.saltBytes = saltBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Salt)) {
            return false;
        }
        Salt other = (Salt) o;
        return Arrays.equals(this.saltBytes, other.saltBytes);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.saltBytes});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.saltBytes, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
