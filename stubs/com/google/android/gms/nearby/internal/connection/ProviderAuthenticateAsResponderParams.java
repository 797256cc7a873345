// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.ProviderAuthenticateAsResponderParams (outside library, not rebuilt here).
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
 * Nearby Connections provider authenticate as responder request, with its fields by id:
 * responderBinder (1), responderBytes (2), secondResponderBinder (3).
 */
public class ProviderAuthenticateAsResponderParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(11);
    public final IBinder responderBinder;
    public final byte[] responderBytes;
    public final IBinder secondResponderBinder;

    public ProviderAuthenticateAsResponderParams(IBinder responderBinder, byte[] responderBytes, IBinder secondResponderBinder) {
        this.responderBinder = responderBinder;
        this.responderBytes = responderBytes;
        this.secondResponderBinder = secondResponderBinder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProviderAuthenticateAsResponderParams)) {
            return false;
        }
        ProviderAuthenticateAsResponderParams other = (ProviderAuthenticateAsResponderParams) o;
        return Objects.equals(this.responderBinder, other.responderBinder) &&
                Arrays.equals(this.responderBytes, other.responderBytes) &&
                Objects.equals(this.secondResponderBinder, other.secondResponderBinder);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.responderBinder, this.responderBytes, this.secondResponderBinder});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.responderBinder);
        ParcelReader.writeByteArray(parcel, 2, this.responderBytes, false);
        ParcelReader.writeIBinder(parcel, 3, this.secondResponderBinder);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
