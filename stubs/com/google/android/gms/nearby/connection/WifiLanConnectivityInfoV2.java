// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.connection.WifiLanConnectivityInfoV2 (outside library, not rebuilt here).
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ConnectionsParcelCreator;
import unnamed.ParcelReader;

/**
 * Nearby Connections Wi-Fi LAN connectivity info V2, with its fields by id: bytes1 (1), bytes2 (2),
 * bytes3 (3), bytes4 (4).
 */
public class WifiLanConnectivityInfoV2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ConnectionsParcelCreator(15);
    public final byte[] bytes1;
    public final byte[] bytes2;
    public final byte[] bytes3;
    public final byte[] bytes4;

    public WifiLanConnectivityInfoV2(byte[] bytes1, byte[] bytes2, byte[] bytes3, byte[] bytes4) {
        this.bytes1 = bytes1;
        this.bytes2 = bytes2;
        this.bytes3 = bytes3;
        this.bytes4 = bytes4;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WifiLanConnectivityInfoV2)) {
            return false;
        }
        WifiLanConnectivityInfoV2 other = (WifiLanConnectivityInfoV2) o;
        return Arrays.equals(this.bytes1, other.bytes1) &&
                Arrays.equals(this.bytes2, other.bytes2) &&
                Arrays.equals(this.bytes3, other.bytes3) &&
                Arrays.equals(this.bytes4, other.bytes4);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.bytes1, this.bytes2, this.bytes3, this.bytes4});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.bytes1, false);
        ParcelReader.writeByteArray(parcel, 2, this.bytes2, false);
        ParcelReader.writeByteArray(parcel, 3, this.bytes3, false);
        ParcelReader.writeByteArray(parcel, 4, this.bytes4, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
