/*
 * Pairs a required storage ID with an optional credential ID and an enabled flag as a parcelable
 * value. equals and hashCode compare all three fields, and writeToParcel writes them under ids 1
 * to 3.
 */
package com.google.android.gms.auth.api.fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Objects;

import unnamed.ByteString;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator;

public class RegisteredCredentialData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(13);
    final ByteString credentialId;
    final boolean isEnabled;
    final String storageId;

    /**
     * Only the storage ID is checked; byteString may be null, and the methods below handle that
     * case.
     */
    public RegisteredCredentialData(String str, ByteString byteString, boolean z) {
        ParcelReader.checkNotNull(str, "storage ID shouldn't be null");
        this.storageId = str;
        this.credentialId = byteString;
        this.isEnabled = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof RegisteredCredentialData)) {
            return false;
        }
        RegisteredCredentialData registeredCredentialData = (RegisteredCredentialData) obj;
        // Objects.equals accepts a null credentialId on either side, so two entries with no
        // credential ID can still be equal.
        return this.isEnabled == registeredCredentialData.isEnabled && Objects.equals(this.storageId, registeredCredentialData.storageId) && Objects.equals(this.credentialId, registeredCredentialData.credentialId);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(this.storageId, Boolean.valueOf(this.isEnabled), this.credentialId);
    }

    @Override // com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
    public final void writeToParcel(Parcel parcel, int i) {
        String str = this.storageId;
        int beginHeader = ParcelReader.beginHeader(parcel);
        ParcelReader.writeString(parcel, 1, str, false);
        ByteString byteString = this.credentialId;
        byte[] bArr;
        // A missing credential ID is written as a null byte array, which avoids calling
        // toByteArray on null.
        if (byteString == null) {
            bArr = null;
        } else {
            bArr = byteString.toByteArray();
        }
        ParcelReader.writeByteArray(parcel, 2, bArr, false);
        ParcelReader.writeBoolean(parcel, 3, this.isEnabled);
        ParcelReader.finishHeader(parcel, beginHeader);
    }
}
