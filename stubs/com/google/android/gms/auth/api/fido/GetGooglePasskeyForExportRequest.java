// Stand-in for the Play services parcelable GetGooglePasskeyForExportRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.fido;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator;

/**
 * Asks for the Google passkey of an account so it can be exported to a package.
 */
public final class GetGooglePasskeyForExportRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(9);
    public final Account account;
    public final String packageName;

    public GetGooglePasskeyForExportRequest(Account account, String packageName) {
        this.account = account;
        this.packageName = packageName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 2, this.account, flags, false);
        ParcelReader.writeString(parcel, 3, this.packageName, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
