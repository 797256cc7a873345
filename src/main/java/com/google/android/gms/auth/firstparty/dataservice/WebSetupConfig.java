/*
 * Holds a single URL with a version number and writes them to a parcel as tags 1 and 2 inside one
 * object. The constructor stores the URL without any check. CREATOR is a FirstPartyDataCreator
 * built with the argument 6.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.FirstPartyDataCreator;
import unnamed.ParcelReader;

public class WebSetupConfig extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new FirstPartyDataCreator(6);
    public final String url;
    final int versionCode;

    public WebSetupConfig(int version, String url) {
        versionCode = version;
        this.url = url;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelReader.beginObject(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeString(parcel, 2, this.url, false);
        ParcelReader.endObject(parcel, start);
    }

    
}
