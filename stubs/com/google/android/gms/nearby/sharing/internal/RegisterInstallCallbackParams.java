// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.internal.RegisterInstallCallbackParams (outside library, not rebuilt here).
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
 * Nearby Share register install callback request, with its fields by id: callback (1), number (2),
 * otherCallback (3).
 */
public class RegisterInstallCallbackParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new NearbySharingParamsCreator(18);
    public final IBinder callback;
    public final int number;
    public final IBinder otherCallback;

    public RegisterInstallCallbackParams(IBinder callback, int number, IBinder otherCallback) {
        this.callback = callback;
        this.number = number;
        this.otherCallback = otherCallback;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RegisterInstallCallbackParams)) {
            return false;
        }
        RegisterInstallCallbackParams other = (RegisterInstallCallbackParams) o;
        return Objects.equals(this.callback, other.callback) &&
                this.number == other.number &&
                Objects.equals(this.otherCallback, other.otherCallback);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.callback, this.number, this.otherCallback});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.callback);
        ParcelReader.writeInt(parcel, 2, this.number);
        ParcelReader.writeIBinder(parcel, 3, this.otherCallback);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
