// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.RegisterDeviceProviderParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.MultiParcelableCreator;
import unnamed.ParcelReader;

/**
 * Nearby Connections register device provider request, with its fields by id: providerBinder (1).
 */
public class RegisterDeviceProviderParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(16);
    public final IBinder providerBinder;

    public RegisterDeviceProviderParams(IBinder providerBinder) {
        this.providerBinder = providerBinder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RegisterDeviceProviderParams)) {
            return false;
        }
        RegisterDeviceProviderParams other = (RegisterDeviceProviderParams) o;
        return Objects.equals(this.providerBinder, other.providerBinder);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.providerBinder});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.providerBinder);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
