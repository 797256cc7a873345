// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.ProviderGetLocalDeviceParams (outside library, not rebuilt here).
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
 * Nearby Connections provider get local device request, with its fields by id: localDeviceBinder
 * (1), localDeviceBytes (2).
 */
public class ProviderGetLocalDeviceParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(13);
    public final IBinder localDeviceBinder;
    public final byte[] localDeviceBytes;

    public ProviderGetLocalDeviceParams(IBinder localDeviceBinder, byte[] localDeviceBytes) {
        this.localDeviceBinder = localDeviceBinder;
        this.localDeviceBytes = localDeviceBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProviderGetLocalDeviceParams)) {
            return false;
        }
        ProviderGetLocalDeviceParams other = (ProviderGetLocalDeviceParams) o;
        return Objects.equals(this.localDeviceBinder, other.localDeviceBinder) &&
                Arrays.equals(this.localDeviceBytes, other.localDeviceBytes);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.localDeviceBinder, this.localDeviceBytes});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.localDeviceBinder);
        ParcelReader.writeByteArray(parcel, 2, this.localDeviceBytes, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
