// Stand-in for the Play services parcelable CredentialPickerConfig (outside library, not rebuilt here).
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * How the credential picker is shown.
 */
public final class CredentialPickerConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(15);
    public final int version;
    public final boolean showAddAccountButton;
    public final boolean showCancelButton;
    public final boolean forNewAccount;
    public final int promptInternalId;

    public CredentialPickerConfig(int version, boolean showAddAccountButton, boolean showCancelButton, boolean forNewAccount, int promptInternalId) {
        this.version = version;
        this.showAddAccountButton = showAddAccountButton;
        this.showCancelButton = showCancelButton;
        this.forNewAccount = forNewAccount;
        this.promptInternalId = promptInternalId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1000, this.version);
        ParcelReader.writeBoolean(parcel, 1, this.showAddAccountButton);
        ParcelReader.writeBoolean(parcel, 2, this.showCancelButton);
        ParcelReader.writeBoolean(parcel, 3, this.forNewAccount);
        ParcelReader.writeInt(parcel, 4, this.promptInternalId);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
