// Stand-in for the Play services parcelable GetCredentialUserSelection (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;

import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * The credential the user selected: a sign-in credential or a passkey, and its data.
 */
public final class GetCredentialUserSelection extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(7);
    public final int apiVersion;
    public final InternalSignInCredentialWrapper signInCredentialWrapper;
    public final FidoCredentialDetails fidoCredentialDetails;
    public final byte[] data;

    public GetCredentialUserSelection(int apiVersion, InternalSignInCredentialWrapper signInCredentialWrapper, FidoCredentialDetails fidoCredentialDetails, byte[] data) {
        this.apiVersion = apiVersion;
        this.signInCredentialWrapper = signInCredentialWrapper;
        this.fidoCredentialDetails = fidoCredentialDetails;
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.apiVersion);
        ParcelReader.writeParcelable(parcel, 2, this.signInCredentialWrapper, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.fidoCredentialDetails, flags, false);
        ParcelReader.writeByteArray(parcel, 4, this.data, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
