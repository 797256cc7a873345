// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.SendConnectionRequestParamsV3 (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.ConnectionsDevice;
import com.google.android.gms.nearby.connection.v3.ConnectionOptions;
import com.google.android.gms.nearby.connection.v3.dct.DctDevice;
import com.google.android.gms.nearby.presence.PresenceDevice;

import java.util.Arrays;
import java.util.Objects;

import unnamed.MultiParcelableCreator;
import unnamed.ParcelReader;

/**
 * Nearby Connections send connection request params V3, with its fields by id: requestBinder (1),
 * secondRequestBinder (2), connectionOptions (3), requestConnectionsDevice (4), requestCode (5),
 * requestPresenceDevice (6), secondRequestConnectionsDevice (7), requestDctDevice (9), text (8).
 */
public class SendConnectionRequestParamsV3 extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(19);
    public final IBinder requestBinder;
    public final IBinder secondRequestBinder;
    public final ConnectionOptions connectionOptions;
    public final ConnectionsDevice requestConnectionsDevice;
    public final int requestCode;
    public final PresenceDevice requestPresenceDevice;
    public final ConnectionsDevice secondRequestConnectionsDevice;
    public final DctDevice requestDctDevice;
    public final String text;

    public SendConnectionRequestParamsV3(IBinder requestBinder, IBinder secondRequestBinder, ConnectionOptions connectionOptions, ConnectionsDevice requestConnectionsDevice, int requestCode, PresenceDevice requestPresenceDevice, ConnectionsDevice secondRequestConnectionsDevice, DctDevice requestDctDevice, String text) {
        this.requestBinder = requestBinder;
        this.secondRequestBinder = secondRequestBinder;
        this.connectionOptions = connectionOptions;
        this.requestConnectionsDevice = requestConnectionsDevice;
        this.requestCode = requestCode;
        this.requestPresenceDevice = requestPresenceDevice;
        this.secondRequestConnectionsDevice = secondRequestConnectionsDevice;
        this.requestDctDevice = requestDctDevice;
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SendConnectionRequestParamsV3)) {
            return false;
        }
        SendConnectionRequestParamsV3 other = (SendConnectionRequestParamsV3) o;
        return Objects.equals(this.requestBinder, other.requestBinder) &&
                Objects.equals(this.secondRequestBinder, other.secondRequestBinder) &&
                Objects.equals(this.connectionOptions, other.connectionOptions) &&
                Objects.equals(this.requestConnectionsDevice, other.requestConnectionsDevice) &&
                this.requestCode == other.requestCode &&
                Objects.equals(this.requestPresenceDevice, other.requestPresenceDevice) &&
                Objects.equals(this.secondRequestConnectionsDevice, other.secondRequestConnectionsDevice) &&
                Objects.equals(this.requestDctDevice, other.requestDctDevice) &&
                Objects.equals(this.text, other.text);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.requestBinder, this.secondRequestBinder, this.connectionOptions, this.requestConnectionsDevice, this.requestCode, this.requestPresenceDevice, this.secondRequestConnectionsDevice, this.requestDctDevice, this.text});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.requestBinder);
        ParcelReader.writeIBinder(parcel, 2, this.secondRequestBinder);
        ParcelReader.writeParcelable(parcel, 3, this.connectionOptions, flags, false);
        ParcelReader.writeParcelable(parcel, 4, this.requestConnectionsDevice, flags, false);
        ParcelReader.writeInt(parcel, 5, this.requestCode);
        ParcelReader.writeParcelable(parcel, 6, this.requestPresenceDevice, flags, false);
        ParcelReader.writeParcelable(parcel, 7, this.secondRequestConnectionsDevice, flags, false);
        ParcelReader.writeString(parcel, 8, this.text, false);
        ParcelReader.writeParcelable(parcel, 9, this.requestDctDevice, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
