// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.ProviderAuthenticateAsInitiatorParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.ConnectionsDevice;
import com.google.android.gms.nearby.presence.PresenceDevice;

import java.util.Arrays;
import java.util.Objects;

import unnamed.MultiParcelableCreator;
import unnamed.ParcelReader;

/**
 * Nearby Connections provider authenticate as initiator request, with its fields by id:
 * initiatorBinder (1), initiatorPresenceDevice (2), initiatorConnectionsDevice (3), initiatorBytes
 * (4), secondInitiatorBinder (5).
 */
public class ProviderAuthenticateAsInitiatorParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(10);
    public final IBinder initiatorBinder;
    public final PresenceDevice initiatorPresenceDevice;
    public final ConnectionsDevice initiatorConnectionsDevice;
    public final byte[] initiatorBytes;
    public final IBinder secondInitiatorBinder;

    public ProviderAuthenticateAsInitiatorParams(IBinder initiatorBinder, PresenceDevice initiatorPresenceDevice, ConnectionsDevice initiatorConnectionsDevice, byte[] initiatorBytes, IBinder secondInitiatorBinder) {
        this.initiatorBinder = initiatorBinder;
        this.initiatorPresenceDevice = initiatorPresenceDevice;
        this.initiatorConnectionsDevice = initiatorConnectionsDevice;
        this.initiatorBytes = initiatorBytes;
        this.secondInitiatorBinder = secondInitiatorBinder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProviderAuthenticateAsInitiatorParams)) {
            return false;
        }
        ProviderAuthenticateAsInitiatorParams other = (ProviderAuthenticateAsInitiatorParams) o;
        return Objects.equals(this.initiatorBinder, other.initiatorBinder) &&
                Objects.equals(this.initiatorPresenceDevice, other.initiatorPresenceDevice) &&
                Objects.equals(this.initiatorConnectionsDevice, other.initiatorConnectionsDevice) &&
                Arrays.equals(this.initiatorBytes, other.initiatorBytes) &&
                Objects.equals(this.secondInitiatorBinder, other.secondInitiatorBinder);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.initiatorBinder, this.initiatorPresenceDevice, this.initiatorConnectionsDevice, this.initiatorBytes, this.secondInitiatorBinder});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.initiatorBinder);
        ParcelReader.writeParcelable(parcel, 2, this.initiatorPresenceDevice, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.initiatorConnectionsDevice, flags, false);
        ParcelReader.writeByteArray(parcel, 4, this.initiatorBytes, false);
        ParcelReader.writeIBinder(parcel, 5, this.secondInitiatorBinder);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
