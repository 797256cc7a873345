/*
 * Writes a versionCode, an integer type and a Bundle to a Parcel. Instances are read back through
 * CREATOR. writeToParcel writes the three fields as field numbers 1, 2 and 3 between a matching
 * pair of ParcelReader header calls.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelCreator;
import unnamed.ParcelReader;

public class GoogleSignInOptionsExtensionParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelCreator(14);
    public final int type;
    final int versionCode;
    public final Bundle bundle;

    public GoogleSignInOptionsExtensionParcelable(int versionCode, int type, Bundle bundle) {
        this.versionCode = versionCode;
        this.type = type;
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The int returned here is handed to finishObjectHeader after the last field, so the two
        // calls bracket all three writes.
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeInt(parcel, 2, this.type);
        ParcelReader.writeBundle(parcel, 3, this.bundle);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
