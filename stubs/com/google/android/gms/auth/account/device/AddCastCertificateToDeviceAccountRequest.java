// Stand-in for the Play services parcelable AddCastCertificateToDeviceAccountRequest (outside library, not rebuilt here).
package com.google.android.gms.auth.account.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * Adds Cast device certificates to the device account.
 */
public final class AddCastCertificateToDeviceAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(0);
    public final String accountName;
    public final byte[][] certificates;

    public AddCastCertificateToDeviceAccountRequest(String accountName, byte[][] certificates) {
        this.accountName = accountName;
        this.certificates = certificates;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.accountName, false);
        if (this.certificates != null) {
            int arrayStart = ParcelReader.beginVariableData(parcel, 2);
            parcel.writeInt(this.certificates.length);
            for (byte[] element : this.certificates) {
                parcel.writeByteArray(element);
            }
            ParcelReader.finishHeader(parcel, arrayStart);
        }
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
