// Stand-in for the Play services parcelable AccountCredentialSettings (outside library, not rebuilt here).
package com.google.android.gms.auth.api.credentials.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * Credential settings of an account: auto sign-in, saving and the never-save list.
 */
public final class AccountCredentialSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(20);
    public final boolean autoSignInEnabled;
    public final boolean credentialsSavingEnabled;
    public final List<String> neverSavePackages;
    public final boolean passwordGenerationEnabled;

    public AccountCredentialSettings(boolean autoSignInEnabled, boolean credentialsSavingEnabled, List<String> neverSavePackages, boolean passwordGenerationEnabled) {
        this.autoSignInEnabled = autoSignInEnabled;
        this.credentialsSavingEnabled = credentialsSavingEnabled;
        this.neverSavePackages = neverSavePackages;
        this.passwordGenerationEnabled = passwordGenerationEnabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.autoSignInEnabled);
        ParcelReader.writeBoolean(parcel, 2, this.credentialsSavingEnabled);
        ParcelReader.writeStringList(parcel, 3, this.neverSavePackages, false);
        ParcelReader.writeBoolean(parcel, 4, this.passwordGenerationEnabled);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
