// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.internal.RegisterReceiveSurfaceParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.sharing.QrCodeMetadata;

import java.util.Arrays;
import java.util.Objects;

import unnamed.NearbySharingParamsCreator;
import unnamed.ParcelReader;

/**
 * Nearby Share register receive surface request, with its fields by id: callback (1), number (2),
 * otherCallback (3), qrCodeMetadata (4), optionalNumber (5), text (6), pendingIntent (7).
 */
public class RegisterReceiveSurfaceParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new NearbySharingParamsCreator(19);
    public final IBinder callback;
    public final int number;
    public final IBinder otherCallback;
    public final QrCodeMetadata qrCodeMetadata;
    public final Integer optionalNumber;
    public final String text;
    public final PendingIntent pendingIntent;

    public RegisterReceiveSurfaceParams(IBinder callback, int number, IBinder otherCallback, QrCodeMetadata qrCodeMetadata, Integer optionalNumber, String text, PendingIntent pendingIntent) {
        this.callback = callback;
        this.number = number;
        this.otherCallback = otherCallback;
        this.qrCodeMetadata = qrCodeMetadata;
        this.optionalNumber = optionalNumber;
        this.text = text;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RegisterReceiveSurfaceParams)) {
            return false;
        }
        RegisterReceiveSurfaceParams other = (RegisterReceiveSurfaceParams) o;
        return Objects.equals(this.callback, other.callback) &&
                this.number == other.number &&
                Objects.equals(this.otherCallback, other.otherCallback) &&
                Objects.equals(this.qrCodeMetadata, other.qrCodeMetadata) &&
                Objects.equals(this.optionalNumber, other.optionalNumber) &&
                Objects.equals(this.text, other.text) &&
                Objects.equals(this.pendingIntent, other.pendingIntent);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.callback, this.number, this.otherCallback, this.qrCodeMetadata, this.optionalNumber, this.text, this.pendingIntent});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.callback);
        ParcelReader.writeInt(parcel, 2, this.number);
        ParcelReader.writeIBinder(parcel, 3, this.otherCallback);
        ParcelReader.writeParcelable(parcel, 4, this.qrCodeMetadata, flags, false);
        if (this.optionalNumber != null) {
            ParcelReader.writeInt(parcel, 5, this.optionalNumber.intValue());
        }
        ParcelReader.writeString(parcel, 6, this.text, false);
        ParcelReader.writeParcelable(parcel, 7, this.pendingIntent, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
