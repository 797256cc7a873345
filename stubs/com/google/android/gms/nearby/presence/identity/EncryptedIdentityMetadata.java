// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.identity.EncryptedIdentityMetadata (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator2;

/**
 * Nearby Presence encrypted identity metadata, with its fields by id: encryptedAesKey (1),
 * ciphertext (2), mac (3).
 */
public class EncryptedIdentityMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator2(4);
    public final byte[] encryptedAesKey;
    public final byte[] ciphertext;
    public final byte[] mac;

    public EncryptedIdentityMetadata(byte[] encryptedAesKey, byte[] ciphertext, byte[] mac) {
        this.encryptedAesKey = encryptedAesKey;
        this.ciphertext = ciphertext;
        this.mac = mac;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EncryptedIdentityMetadata)) {
            return false;
        }
        EncryptedIdentityMetadata other = (EncryptedIdentityMetadata) o;
        return Arrays.equals(this.encryptedAesKey, other.encryptedAesKey) &&
                Arrays.equals(this.ciphertext, other.ciphertext) &&
                Arrays.equals(this.mac, other.mac);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.encryptedAesKey, this.ciphertext, this.mac});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.encryptedAesKey, false);
        ParcelReader.writeByteArray(parcel, 2, this.ciphertext, false);
        ParcelReader.writeByteArray(parcel, 3, this.mac, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
