// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.ReadAuthMessageParams (outside library, not rebuilt here).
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
 * Nearby Connections read auth message request, with its fields by id: readAuthBinder (1).
 */
public class ReadAuthMessageParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(15);
    public final IBinder readAuthBinder;

    public ReadAuthMessageParams(IBinder readAuthBinder) {
        this.readAuthBinder = readAuthBinder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ReadAuthMessageParams)) {
            return false;
        }
        ReadAuthMessageParams other = (ReadAuthMessageParams) o;
        return Objects.equals(this.readAuthBinder, other.readAuthBinder);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.readAuthBinder});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.readAuthBinder);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
