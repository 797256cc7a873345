/*
 * Holds the outcome of a consent step: a status string, a token, a FACL configuration, result
 * data, a consent cookie and a package name. All fields are public and final and set once in the
 * constructor, where the only check is made. writeToParcel writes all seven values as fields 1 to
 * 7 in constructor order, versionCode first.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.shared.FACLConfig;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class ConsentResult extends AbstractSafeParcelable implements ReflectedParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(8);
    public final int versionCode;
    public final String status;
    public final String token;
    public final FACLConfig faclConfig;
    public final String resultData;
    public final String consentCookie;
    public final String packageName;

    public ConsentResult(int versionCode, String status, String token, FACLConfig faclConfig, String resultData, String consentCookie, String packageName) {
        this.versionCode = versionCode;
        // Only status is passed to ParcelReader.checkNotNull before being stored; the other
        // strings and faclConfig are not checked and may be null.
        ParcelReader.checkNotNull(status);
        this.status = status;
        this.token = token;
        this.faclConfig = faclConfig;
        this.resultData = resultData;
        this.consentCookie = consentCookie;
        this.packageName = packageName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int version = this.versionCode;
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, version);
        ParcelReader.writeString(parcel, 2, this.status, false);
        ParcelReader.writeString(parcel, 3, this.token, false);
        // faclConfig is the only nested parcelable here and receives the caller's flags; every
        // other field after versionCode is a string.
        ParcelReader.writeParcelable(parcel, 4, this.faclConfig, flags, false);
        ParcelReader.writeString(parcel, 5, this.resultData, false);
        ParcelReader.writeString(parcel, 6, this.consentCookie, false);
        ParcelReader.writeString(parcel, 7, this.packageName, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
