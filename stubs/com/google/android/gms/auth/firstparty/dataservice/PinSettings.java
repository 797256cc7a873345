// Stand-in for the Play services parcelable PinSettings (outside library, not rebuilt here).
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

/**
 * The reauth PIN settings of an account: status, reset url and length.
 */
public final class PinSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(19);
    public final int version;
    public final String status;
    public final String resetUrl;
    public final String setupUrl;
    public final String recoveryUrl;
    public final int length;

    public PinSettings(int version, String status, String resetUrl, String setupUrl, String recoveryUrl, int length) {
        this.version = version;
        this.status = status;
        this.resetUrl = resetUrl;
        this.setupUrl = setupUrl;
        this.recoveryUrl = recoveryUrl;
        this.length = length;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeString(parcel, 2, this.status, false);
        ParcelReader.writeString(parcel, 3, this.resetUrl, false);
        ParcelReader.writeString(parcel, 4, this.setupUrl, false);
        ParcelReader.writeString(parcel, 6, this.recoveryUrl, false);
        ParcelReader.writeInt(parcel, 5, this.length);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
