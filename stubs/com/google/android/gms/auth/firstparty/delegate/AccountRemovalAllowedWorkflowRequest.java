// Stand-in for the Play services parcelable AccountRemovalAllowedWorkflowRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.firstparty.delegate;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

/**
 * Asks whether an account may be removed.
 */
public final class AccountRemovalAllowedWorkflowRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(8);
    public final AccountAuthenticatorResponse response;
    public final Account account;
    public final boolean forceShowAccountChooser;

    public AccountRemovalAllowedWorkflowRequest(AccountAuthenticatorResponse response, Account account, boolean forceShowAccountChooser) {
        this.response = response;
        this.account = account;
        this.forceShowAccountChooser = forceShowAccountChooser;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.response, flags, false);
        ParcelReader.writeParcelable(parcel, 2, this.account, flags, false);
        ParcelReader.writeBoolean(parcel, 3, this.forceShowAccountChooser);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
