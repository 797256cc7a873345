// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.ProviderGetConnectivityInfoParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.MultiParcelableCreator;
import unnamed.ParcelReader;

/**
 * Nearby Connections provider get connectivity info request, with its fields by id:
 * connectivityBytes (1).
 */
public class ProviderGetConnectivityInfoParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(12);
    public final byte[] connectivityBytes;

    public ProviderGetConnectivityInfoParams(byte[] connectivityBytes) {
        this.connectivityBytes = connectivityBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProviderGetConnectivityInfoParams)) {
            return false;
        }
        ProviderGetConnectivityInfoParams other = (ProviderGetConnectivityInfoParams) o;
        return Arrays.equals(this.connectivityBytes, other.connectivityBytes);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.connectivityBytes});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.connectivityBytes, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
