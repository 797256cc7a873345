// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.internal.RegisterSendSurfaceParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.NearbySharingParamsCreator;
import unnamed.ParcelReader;

/**
 * Nearby Share register send surface request, with its fields by id: callback (1), secondCallback
 * (2), number (3), thirdCallback (4), text (5), otherNumber (6), flag (7), otherFlag (8).
 */
public class RegisterSendSurfaceParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new NearbySharingParamsCreator(20);
    public final IBinder callback;
    public final IBinder secondCallback;
    public final int number;
    public final IBinder thirdCallback;
    public final String text;
    public final int otherNumber;
    public final boolean flag;
    public final boolean otherFlag;

    public RegisterSendSurfaceParams(IBinder callback, IBinder secondCallback, int number, IBinder thirdCallback, String text, int otherNumber, boolean flag, boolean otherFlag) {
        this.callback = callback;
        this.secondCallback = secondCallback;
        this.number = number;
        this.thirdCallback = thirdCallback;
        this.text = text;
        this.otherNumber = otherNumber;
        this.flag = flag;
        this.otherFlag = otherFlag;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RegisterSendSurfaceParams)) {
            return false;
        }
        RegisterSendSurfaceParams other = (RegisterSendSurfaceParams) o;
        return Objects.equals(this.callback, other.callback) &&
                Objects.equals(this.secondCallback, other.secondCallback) &&
                this.number == other.number &&
                Objects.equals(this.thirdCallback, other.thirdCallback) &&
                Objects.equals(this.text, other.text) &&
                this.otherNumber == other.otherNumber &&
                this.flag == other.flag &&
                this.otherFlag == other.otherFlag;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.callback, this.secondCallback, this.number, this.thirdCallback, this.text, this.otherNumber, this.flag, this.otherFlag});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.callback);
        ParcelReader.writeIBinder(parcel, 2, this.secondCallback);
        ParcelReader.writeInt(parcel, 3, this.number);
        ParcelReader.writeIBinder(parcel, 4, this.thirdCallback);
        ParcelReader.writeString(parcel, 5, this.text, false);
        ParcelReader.writeInt(parcel, 6, this.otherNumber);
        ParcelReader.writeBoolean(parcel, 7, this.flag);
        ParcelReader.writeBoolean(parcel, 8, this.otherFlag);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
