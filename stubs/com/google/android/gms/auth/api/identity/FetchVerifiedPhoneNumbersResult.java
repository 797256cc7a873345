// Stand-in for the Play services parcelable FetchVerifiedPhoneNumbersResult (outside library, not rebuilt here).
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.ParcelReader;
import unnamed.SignInParcelCreator;

/**
 * Verified phone numbers found for a mediator package.
 */
public final class FetchVerifiedPhoneNumbersResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SignInParcelCreator(6);
    public final List<String> phoneNumbers;
    public final String mediatorPackage;
    public final int apiVersion;

    public FetchVerifiedPhoneNumbersResult(List<String> phoneNumbers, String mediatorPackage, int apiVersion) {
        this.phoneNumbers = phoneNumbers;
        this.mediatorPackage = mediatorPackage;
        this.apiVersion = apiVersion;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeStringList(parcel, 1, this.phoneNumbers, false);
        ParcelReader.writeString(parcel, 2, this.mediatorPackage, false);
        ParcelReader.writeInt(parcel, 3, this.apiVersion);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
