// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.SendAuthMessageParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.MultiParcelableCreator;
import unnamed.ParcelReader;

/**
 * Nearby Connections send auth message request, with its fields by id: authMessageBytes (1).
 */
public class SendAuthMessageParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(18);
    public final byte[] authMessageBytes;

    public SendAuthMessageParams(byte[] authMessageBytes) {
        this.authMessageBytes = authMessageBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SendAuthMessageParams)) {
            return false;
        }
        SendAuthMessageParams other = (SendAuthMessageParams) o;
        return Arrays.equals(this.authMessageBytes, other.authMessageBytes);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.authMessageBytes});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.authMessageBytes, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
