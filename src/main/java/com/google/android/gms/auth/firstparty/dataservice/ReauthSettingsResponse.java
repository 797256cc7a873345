/*
 * Returns reauthentication settings as a status code plus nested PasswordSettings and PinSettings
 * objects, with a version number. All four are written to a parcel under tags 1 to 4.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

public class ReauthSettingsResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(0);
    public final int status;
    final int versionCode;
    public final PasswordSettings passwordSettings;
    public final PinSettings pinSettings;

    public ReauthSettingsResponse(int versionCode, int status, PasswordSettings passwordSettings,
            PinSettings pinSettings) {
        this.versionCode = versionCode;
        this.status = status;
        this.passwordSettings = passwordSettings;
        this.pinSettings = pinSettings;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelReader.beginObject(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeInt(parcel, 2, this.status);
        // The nested settings objects go through writeParcelable with the same flags, so each
        // writes its own tagged fields inside this object. The constructor accepts null for either
        // one.
        ParcelReader.writeParcelable(parcel, 3, this.passwordSettings, flags, false);
        ParcelReader.writeParcelable(parcel, 4, this.pinSettings, flags, false);
        ParcelReader.endObject(parcel, start);
    }

    
}
