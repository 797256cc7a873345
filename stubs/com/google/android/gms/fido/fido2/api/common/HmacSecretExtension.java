// Stand-in for the Play services parcelable HmacSecretExtension (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ByteString;
import unnamed.CommonUtils;
import unnamed.CredentialParcelableCreator;
import unnamed.ParcelReader;

/**
 * The hmac-secret extension input: key agreement, encrypted salts and the PIN/UV protocol.
 */
public final class HmacSecretExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(1);
    public final ByteString keyAgreement;
    public final ByteString saltEnc;
    public final ByteString saltAuth;
    public final int pinUvAuthProtocol;

    public HmacSecretExtension(ByteString keyAgreement, ByteString saltEnc, ByteString saltAuth, int pinUvAuthProtocol) {
        this.keyAgreement = keyAgreement;
        this.saltEnc = saltEnc;
        this.saltAuth = saltAuth;
        this.pinUvAuthProtocol = pinUvAuthProtocol;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof HmacSecretExtension)) {
            return false;
        }
        HmacSecretExtension other = (HmacSecretExtension) obj;
        return CommonUtils.equal(this.keyAgreement, other.keyAgreement)
                && CommonUtils.equal(this.saltEnc, other.saltEnc)
                && CommonUtils.equal(this.saltAuth, other.saltAuth)
                && this.pinUvAuthProtocol == other.pinUvAuthProtocol;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.keyAgreement, this.saltEnc, this.saltAuth, this.pinUvAuthProtocol});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.keyAgreement == null ? null : this.keyAgreement.toByteArray(), false);
        ParcelReader.writeByteArray(parcel, 2, this.saltEnc == null ? null : this.saltEnc.toByteArray(), false);
        ParcelReader.writeByteArray(parcel, 3, this.saltAuth == null ? null : this.saltAuth.toByteArray(), false);
        ParcelReader.writeInt(parcel, 4, this.pinUvAuthProtocol);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
