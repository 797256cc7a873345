// Stand-in for the Play services parcelable GplusInfoResponse (outside library, not rebuilt here).
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

/**
 * Profile facts of an account returned by the Google+ info call.
 */
public final class GplusInfoResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(13);
    public final int version;
    public final boolean allowGooglePlus;
    public final String firstName;
    public final String lastName;
    public final String picasaUser;
    public final boolean hasGooglePlus;
    public final boolean hasEsMobile;
    public final String romanizedFirstName;
    public final String romanizedLastName;
    public final String wireCode;

    public GplusInfoResponse(int version, boolean allowGooglePlus, String firstName, String lastName, String picasaUser, boolean hasGooglePlus, boolean hasEsMobile, String romanizedFirstName, String romanizedLastName, String wireCode) {
        this.version = version;
        this.allowGooglePlus = allowGooglePlus;
        this.firstName = firstName;
        this.lastName = lastName;
        this.picasaUser = picasaUser;
        this.hasGooglePlus = hasGooglePlus;
        this.hasEsMobile = hasEsMobile;
        this.romanizedFirstName = romanizedFirstName;
        this.romanizedLastName = romanizedLastName;
        this.wireCode = wireCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeBoolean(parcel, 2, this.allowGooglePlus);
        ParcelReader.writeString(parcel, 3, this.firstName, false);
        ParcelReader.writeString(parcel, 4, this.lastName, false);
        ParcelReader.writeString(parcel, 5, this.picasaUser, false);
        ParcelReader.writeBoolean(parcel, 6, this.hasGooglePlus);
        ParcelReader.writeBoolean(parcel, 7, this.hasEsMobile);
        ParcelReader.writeString(parcel, 8, this.romanizedFirstName, false);
        ParcelReader.writeString(parcel, 9, this.romanizedLastName, false);
        ParcelReader.writeString(parcel, 10, this.wireCode, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
