// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.ProviderGetServiceIdParams (outside library, not rebuilt here).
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
 * Nearby Connections provider get service id request, with its fields by id: serviceIdBinder (1).
 */
public class ProviderGetServiceIdParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(14);
    public final IBinder serviceIdBinder;

    public ProviderGetServiceIdParams(IBinder serviceIdBinder) {
        this.serviceIdBinder = serviceIdBinder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProviderGetServiceIdParams)) {
            return false;
        }
        ProviderGetServiceIdParams other = (ProviderGetServiceIdParams) o;
        return Objects.equals(this.serviceIdBinder, other.serviceIdBinder);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.serviceIdBinder});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.serviceIdBinder);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
