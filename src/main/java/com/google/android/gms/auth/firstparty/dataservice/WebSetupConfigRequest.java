/*
 * Asks for web setup configuration on behalf of a caller app. It holds only that app's description
 * and a version number, both written to a parcel under tags 1 and 2.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

public class WebSetupConfigRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(7);
    public final AppDescription callerApp;
    final int versionCode;

    public WebSetupConfigRequest(int version, AppDescription callerApp) {
        this.versionCode = version;
        // checkNotNull runs before the assignment, so a null description is dealt with at
        // construction rather than when the request is written.
        ParcelReader.checkNotNull(callerApp);
        this.callerApp = callerApp;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelReader.beginObject(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeParcelable(parcel, 2, this.callerApp, flags, false);
        ParcelReader.endObject(parcel, start);
    }

}
