// Stand-in for the Play services parcelable SigningInfoCompat (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.content.pm.Signature;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelCreator;
import unnamed.ParcelReader;

/**
 * Signing info of an app: whether it has several signers or a key rotation, and its signatures.
 */
public final class SigningInfoCompat extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(3);
    public final boolean hasMultipleSigners;
    public final boolean hasPastSigningCertificates;
    public final Signature[] signingCertificateHistory;
    public final Signature[] apkContentsSigners;

    public SigningInfoCompat(boolean hasMultipleSigners, boolean hasPastSigningCertificates, Signature[] signingCertificateHistory, Signature[] apkContentsSigners) {
        this.hasMultipleSigners = hasMultipleSigners;
        this.hasPastSigningCertificates = hasPastSigningCertificates;
        this.signingCertificateHistory = signingCertificateHistory;
        this.apkContentsSigners = apkContentsSigners;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.hasMultipleSigners);
        ParcelReader.writeBoolean(parcel, 2, this.hasPastSigningCertificates);
        ParcelReader.writeTypedArray(parcel, 3, this.signingCertificateHistory, flags, false);
        ParcelReader.writeTypedArray(parcel, 4, this.apkContentsSigners, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
