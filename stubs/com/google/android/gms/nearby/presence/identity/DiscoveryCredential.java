// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.identity.DiscoveryCredential (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.presence.PresenceIdentity;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator2;

/**
 * Nearby Presence discovery credential, with its fields by id: encryptedKey (1), data (2),
 * identityTokenTag (3), encryptedMetadata (4), startTime (5), endTime (6), refreshVersion (7).
 */
public class DiscoveryCredential extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator2(3);
    public final byte[] encryptedKey;
    public final PresenceIdentity data;
    public final IdentityTokenTag identityTokenTag;
    public final EncryptedIdentityMetadata encryptedMetadata;
    public final long startTime;
    public final long endTime;
    public final long refreshVersion;

    public DiscoveryCredential(byte[] encryptedKey, PresenceIdentity data, IdentityTokenTag identityTokenTag, EncryptedIdentityMetadata encryptedMetadata, long startTime, long endTime, long refreshVersion) {
        this.encryptedKey = encryptedKey;
        this.data = data;
        this.identityTokenTag = identityTokenTag;
        this.encryptedMetadata = encryptedMetadata;
        this.startTime = startTime;
        this.endTime = endTime;
        this.refreshVersion = refreshVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DiscoveryCredential)) {
            return false;
        }
        DiscoveryCredential other = (DiscoveryCredential) o;
        return Arrays.equals(this.encryptedKey, other.encryptedKey) &&
                Objects.equals(this.data, other.data) &&
                Objects.equals(this.identityTokenTag, other.identityTokenTag) &&
                Objects.equals(this.encryptedMetadata, other.encryptedMetadata) &&
                this.startTime == other.startTime &&
                this.endTime == other.endTime &&
                this.refreshVersion == other.refreshVersion;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.encryptedKey, this.data, this.identityTokenTag, this.encryptedMetadata, this.startTime, this.endTime, this.refreshVersion});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.encryptedKey, false);
        ParcelReader.writeParcelable(parcel, 2, this.data, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.identityTokenTag, flags, false);
        ParcelReader.writeParcelable(parcel, 4, this.encryptedMetadata, flags, false);
        ParcelReader.writeLong(parcel, 5, this.startTime);
        ParcelReader.writeLong(parcel, 6, this.endTime);
        ParcelReader.writeLong(parcel, 7, this.refreshVersion);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
