// Stand-in for the Play services parcelable SaveRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.api.credentials.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator;

/**
 * Saves a credential.
 */
public final class SaveRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(2);
    public final Credential credential;

    public SaveRequest(Credential credential) {
        this.credential = credential;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.credential, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
