// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.identity.DiscoveryCredential (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.presence.PresenceIdentity;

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
