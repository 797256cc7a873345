// Stand-in for the Play services parcelable BrowserResolutionCookie (outside library, not rebuilt here).
package com.google.android.gms.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreatorSwitch;
import unnamed.ParcelReader;

/**
 * A cookie to set in the browser that resolves a token request.
 */
public final class BrowserResolutionCookie extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreatorSwitch(11);
    public final String name;
    public final String value;
    public final String domain;
    public final String path;
    public final long expirationTime;
    public final boolean secure;
    public final boolean httpOnly;

    public BrowserResolutionCookie(String name, String value, String domain, String path, long expirationTime, boolean secure, boolean httpOnly) {
        this.name = name;
        this.value = value;
        this.domain = domain;
        this.path = path;
        this.expirationTime = expirationTime;
        this.secure = secure;
        this.httpOnly = httpOnly;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.name, false);
        ParcelReader.writeString(parcel, 2, this.value, false);
        ParcelReader.writeString(parcel, 3, this.domain, false);
        ParcelReader.writeString(parcel, 4, this.path, false);
        ParcelReader.writeLong(parcel, 5, this.expirationTime);
        ParcelReader.writeBoolean(parcel, 6, this.secure);
        ParcelReader.writeBoolean(parcel, 7, this.httpOnly);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
