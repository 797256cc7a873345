// Stand-in for the Play services parcelable HintRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * Asks for sign-in hints (emails or phone numbers) of the given account types.
 */
public final class HintRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(17);
    public final int version;
    public final CredentialPickerConfig hintPickerConfig;
    public final boolean emailAddressIdentifierSupported;
    public final boolean phoneNumberIdentifierSupported;
    public final String[] accountTypes;
    public final boolean idTokenRequested;
    public final String serverClientId;
    public final String idTokenNonce;

    public HintRequest(int version, CredentialPickerConfig hintPickerConfig, boolean emailAddressIdentifierSupported, boolean phoneNumberIdentifierSupported, String[] accountTypes, boolean idTokenRequested, String serverClientId, String idTokenNonce) {
        this.version = version;
        this.hintPickerConfig = hintPickerConfig;
        this.emailAddressIdentifierSupported = emailAddressIdentifierSupported;
        this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported;
        this.accountTypes = accountTypes;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
        this.idTokenNonce = idTokenNonce;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1000, this.version);
        ParcelReader.writeParcelable(parcel, 1, this.hintPickerConfig, flags, false);
        ParcelReader.writeBoolean(parcel, 2, this.emailAddressIdentifierSupported);
        ParcelReader.writeBoolean(parcel, 3, this.phoneNumberIdentifierSupported);
        ParcelReader.writeStringArray(parcel, 4, this.accountTypes);
        ParcelReader.writeBoolean(parcel, 5, this.idTokenRequested);
        ParcelReader.writeString(parcel, 6, this.serverClientId, false);
        ParcelReader.writeString(parcel, 7, this.idTokenNonce, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
