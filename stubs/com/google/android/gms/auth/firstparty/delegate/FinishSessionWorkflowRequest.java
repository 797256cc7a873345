// Stand-in for the Play services parcelable FinishSessionWorkflowRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.firstparty.delegate;

import android.accounts.AccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

/**
 * Finishes an add-account session.
 */
public final class FinishSessionWorkflowRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(10);
    public final int version;
    public final Bundle sessionBundle;
    public final AppDescription callingAppDescription;
    public final String accountType;
    public final AccountAuthenticatorResponse response;

    public FinishSessionWorkflowRequest(int version, Bundle sessionBundle, AppDescription callingAppDescription, String accountType, AccountAuthenticatorResponse response) {
        this.version = version;
        this.sessionBundle = sessionBundle;
        this.callingAppDescription = callingAppDescription;
        this.accountType = accountType;
        this.response = response;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeBundle(parcel, 2, this.sessionBundle);
        ParcelReader.writeParcelable(parcel, 3, this.callingAppDescription, flags, false);
        ParcelReader.writeString(parcel, 4, this.accountType, false);
        ParcelReader.writeParcelable(parcel, 5, this.response, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
