/*
 * Wraps account credentials and a captcha solution with a version number so they can be sent as
 * one parcel object, under tags 1 to 3.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

public class UpdateCredentialsRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(2);
    final int versionCode;
    AccountCredentials credentials;
    CaptchaSolution captchaSolution;

    public UpdateCredentialsRequest(int version, AccountCredentials credentials, CaptchaSolution captchaSolution) {
        this.versionCode = version;
        this.credentials = credentials;
        this.captchaSolution = captchaSolution;
    }

    /**
     * This form sets version 1 and leaves credentials and captchaSolution null. Both fields are
     * package-private and non-final, so they can be assigned after construction.
     */
    public UpdateCredentialsRequest() {
        this.versionCode = 1;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelReader.beginObject(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        // Both nested objects are written with the caller's flags, after the version at tag 1.
        ParcelReader.writeParcelable(parcel, 2, this.credentials, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.captchaSolution, flags, false);
        ParcelReader.endObject(parcel, start);
    }
}
