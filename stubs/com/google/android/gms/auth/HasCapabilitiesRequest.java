// Stand-in for the Play services parcelable HasCapabilitiesRequest (outside library, not rebuilt here).
package com.google.android.gms.auth;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreatorSwitch;
import unnamed.ParcelReader;

/**
 * Asks whether an account has all of the given capabilities.
 */
public final class HasCapabilitiesRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorSwitch(16);
    public final Account account;
    public final String[] capabilities;
    public final Bundle extras;

    public HasCapabilitiesRequest(Account account, String[] capabilities, Bundle extras) {
        this.account = account;
        this.capabilities = capabilities;
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.account, flags, false);
        ParcelReader.writeStringArray(parcel, 2, this.capabilities);
        ParcelReader.writeBundle(parcel, 3, this.extras);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
