// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.RejectConnectionRequestParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.ConnectionsDevice;
import com.google.android.gms.nearby.connection.v3.dct.DctDevice;
import com.google.android.gms.nearby.presence.PresenceDevice;

import java.util.Arrays;
import java.util.Objects;

import unnamed.MultiParcelableCreator;
import unnamed.ParcelReader;

/**
 * Nearby Connections reject connection request, with its fields by id: rejectBinder (1), text (2),
 * rejectCode (3), rejectPresenceDevice (4), rejectConnectionsDevice (5), rejectDctDevice (6).
 */
public class RejectConnectionRequestParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(17);
    public final IBinder rejectBinder;
    public final String text;
    public final int rejectCode;
    public final PresenceDevice rejectPresenceDevice;
    public final ConnectionsDevice rejectConnectionsDevice;
    public final DctDevice rejectDctDevice;

    public RejectConnectionRequestParams(IBinder rejectBinder, String text, int rejectCode, PresenceDevice rejectPresenceDevice, ConnectionsDevice rejectConnectionsDevice, DctDevice rejectDctDevice) {
        this.rejectBinder = rejectBinder;
        this.text = text;
        this.rejectCode = rejectCode;
        this.rejectPresenceDevice = rejectPresenceDevice;
        this.rejectConnectionsDevice = rejectConnectionsDevice;
        this.rejectDctDevice = rejectDctDevice;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RejectConnectionRequestParams)) {
            return false;
        }
        RejectConnectionRequestParams other = (RejectConnectionRequestParams) o;
        return Objects.equals(this.rejectBinder, other.rejectBinder) &&
                Objects.equals(this.text, other.text) &&
                this.rejectCode == other.rejectCode &&
                Objects.equals(this.rejectPresenceDevice, other.rejectPresenceDevice) &&
                Objects.equals(this.rejectConnectionsDevice, other.rejectConnectionsDevice) &&
                Objects.equals(this.rejectDctDevice, other.rejectDctDevice);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.rejectBinder, this.text, this.rejectCode, this.rejectPresenceDevice, this.rejectConnectionsDevice, this.rejectDctDevice});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.rejectBinder);
        ParcelReader.writeString(parcel, 2, this.text, false);
        ParcelReader.writeInt(parcel, 3, this.rejectCode);
        ParcelReader.writeParcelable(parcel, 4, this.rejectPresenceDevice, flags, false);
        ParcelReader.writeParcelable(parcel, 5, this.rejectConnectionsDevice, flags, false);
        ParcelReader.writeParcelable(parcel, 6, this.rejectDctDevice, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
