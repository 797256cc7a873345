/*
 * Bundles account credentials and a captcha solution with a versionCode. The no-argument
 * constructor fixes versionCode at 1 and leaves both parcelable fields null, while the full
 * constructor stores them as given. writeToParcel writes versionCode, the credentials and the
 * captcha solution as fields 1, 2 and 3.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class ConfirmCredentialsRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(7);
    final int versionCode;
    AccountCredentials accountCredentials;
    CaptchaSolution captchaSolution;

    public ConfirmCredentialsRequest() {
        this.versionCode = 1;
    }

    public ConfirmCredentialsRequest(int versionCode, AccountCredentials accountCredentials, CaptchaSolution captchaSolution) {
        this.versionCode = versionCode;
        this.accountCredentials = accountCredentials;
        this.captchaSolution = captchaSolution;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        // Each nested parcelable is written with the flags this method received, so the caller's
        // parcelling flags pass through to the credentials and the captcha solution.
        ParcelReader.writeParcelable(parcel, 2, this.accountCredentials, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.captchaSolution, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
