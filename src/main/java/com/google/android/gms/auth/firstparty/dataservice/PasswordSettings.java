/*
 * Holds an account name and a settings URL with a version number, and writes the three under tags
 * 1 to 3 of a parcel object. ReauthSettingsResponse nests an instance of it as one of its
 * parcelable fields.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class PasswordSettings extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR  = new AuthParcelableCreator(18);
    public final String accountName;
    public final String settingsUrl;
    final int versionCode;

    public PasswordSettings(int versionCode, String accountName, String settingsUrl) {
        this.versionCode = versionCode;
        this.accountName = accountName;
        this.settingsUrl = settingsUrl;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // This start position must be passed back to endObject once all three fields are written.
        final int start = ParcelReader.beginObject(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeString(parcel, 2, this.accountName, false);
        ParcelReader.writeString(parcel, 3, this.settingsUrl, false);
        ParcelReader.endObject(parcel, start);
    }
}
