// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.identity.BroadcastCredential (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.presence.PresenceIdentity;
import com.google.android.gms.nearby.presence.Salt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator2;

/**
 * Nearby Presence broadcast credential, with its fields by id: encryptedKey (1), data (2),
 * identityToken (3), startTime (4), endTime (5), refreshVersion (6), salts (7).
 */
public class BroadcastCredential extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator2(2);
    public final byte[] encryptedKey;
    public final PresenceIdentity data;
    public final IdentityToken identityToken;
    public final long startTime;
    public final long endTime;
    public final long refreshVersion;
    public final ArrayList<Salt> salts;

    public BroadcastCredential(byte[] encryptedKey, PresenceIdentity data, IdentityToken identityToken, long startTime, long endTime, long refreshVersion, ArrayList<Salt> salts) {
        this.encryptedKey = encryptedKey;
        this.data = data;
        this.identityToken = identityToken;
        this.startTime = startTime;
        this.endTime = endTime;
        this.refreshVersion = refreshVersion;
        this.salts = salts;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BroadcastCredential)) {
            return false;
        }
        BroadcastCredential other = (BroadcastCredential) o;
        return Arrays.equals(this.encryptedKey, other.encryptedKey) &&
                Objects.equals(this.data, other.data) &&
                Objects.equals(this.identityToken, other.identityToken) &&
                this.startTime == other.startTime &&
                this.endTime == other.endTime &&
                this.refreshVersion == other.refreshVersion &&
                Objects.equals(this.salts, other.salts);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.encryptedKey, this.data, this.identityToken, this.startTime, this.endTime, this.refreshVersion, this.salts});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.encryptedKey, false);
        ParcelReader.writeParcelable(parcel, 2, this.data, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.identityToken, flags, false);
        ParcelReader.writeLong(parcel, 4, this.startTime);
        ParcelReader.writeLong(parcel, 5, this.endTime);
        ParcelReader.writeLong(parcel, 6, this.refreshVersion);
        ParcelReader.writeTypedList(parcel, 7, this.salts, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
