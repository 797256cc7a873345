// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.identity.IdentityToken (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator2;

/**
 * Nearby Presence identity token, with its fields by id: salt (1), mac (2).
 */
public class IdentityToken extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator2(5);
    public final byte[] salt;
    public final byte[] mac;

    public IdentityToken(byte[] salt, byte[] mac) {
        this.salt = salt;
        this.mac = mac;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IdentityToken)) {
            return false;
        }
        IdentityToken other = (IdentityToken) o;
        return Arrays.equals(this.salt, other.salt) &&
                Arrays.equals(this.mac, other.mac);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.salt, this.mac});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.salt, false);
        ParcelReader.writeByteArray(parcel, 2, this.mac, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
