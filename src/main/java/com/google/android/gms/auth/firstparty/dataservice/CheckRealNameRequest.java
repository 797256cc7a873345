/*
 * Holds a first name, a last name and an app description for a real-name check. The no-argument
 * constructor fixes versionCode at 1 with the other fields null, and the full constructor stores
 * each argument unchanged. writeToParcel writes versionCode, the app description, the first name
 * and the last name as fields 1 to 4.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class CheckRealNameRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(3);
    final int versionCode;
    AppDescription appDescription;
    String firstName;
    String lastName;

    /**
     * versionCode is final, so 1 is fixed for objects made this way; the names and app description
     * are left for package code to set.
     */
    public CheckRealNameRequest() {
        this.versionCode = 1;
    }

    public CheckRealNameRequest(int versionCode, AppDescription appDescription, String firstName, String lastName) {
        this.versionCode = versionCode;
        this.appDescription = appDescription;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        // The app description receives the same flags this method was given.
        ParcelReader.writeParcelable(parcel, 2, this.appDescription, flags, false);
        ParcelReader.writeString(parcel, 3, this.firstName, false);
        ParcelReader.writeString(parcel, 4, this.lastName, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
