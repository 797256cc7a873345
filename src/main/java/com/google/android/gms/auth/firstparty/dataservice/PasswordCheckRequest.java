/*
 * Bundles the inputs of a password check (an account name, password, token, scope and caller
 * description) with a version number, for transfer in a parcel. The constructor only stores the
 * values, with no null checks. writeToParcel writes them in constructor order under tags 1 to 6.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class PasswordCheckRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(16);
    final String accountName;
    final AppDescription callerApp;
    final String password;
    final String token;
    final String scope;
    final int versionCode;

    public PasswordCheckRequest(int versionCode, String accountName, String password, String
            token, String scope, AppDescription callerApp) {
        this.versionCode = versionCode;
        this.accountName = accountName;
        this.password = password;
        this.token = token;
        this.scope = scope;
        this.callerApp = callerApp;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The position from beginObject is kept so endObject can close the object after the last
        // tag. A new field must be written between the two calls, under a new tag number.
        final int start = ParcelReader.beginObject(parcel);
        ParcelReader.writeInt(parcel, 1, versionCode);
        ParcelReader.writeString(parcel, 2, accountName, false);
        ParcelReader.writeString(parcel, 3, this.password, false);
        ParcelReader.writeString(parcel, 4, this.token, false);
        ParcelReader.writeString(parcel, 5, this.scope, false);
        ParcelReader.writeParcelable(parcel, 6, this.callerApp, flags, false);
        ParcelReader.endObject(parcel, start);
    }

}
