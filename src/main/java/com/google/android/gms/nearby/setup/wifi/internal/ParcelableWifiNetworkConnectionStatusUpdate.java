/*
 * Holds one connection status report: a connected flag, the SSID it refers to and an integer
 * status code. The constructor sets all three fields. equals and hashCode compare and hash the
 * same three fields in the same order, and writeToParcel writes them as fields 1 to 3, with the
 * boolean first.
 */
package com.google.android.gms.nearby.setup.wifi.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelableWifiNetworkConnectionStatusUpdateCreator;
import unnamed.ParcelReader;

public final class ParcelableWifiNetworkConnectionStatusUpdate extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableWifiNetworkConnectionStatusUpdateCreator();
    public boolean connected;
    public String ssid;
    /**
     * Passed through as given; nothing in this class checks its range.
     */
    public int status;

    private ParcelableWifiNetworkConnectionStatusUpdate() {
    }

    public ParcelableWifiNetworkConnectionStatusUpdate(boolean connected, String ssid, int status) {
        this.connected = connected;
        this.ssid = ssid;
        this.status = status;
    }

    public final int hashCode() {
        // Worked example: with connected true, a null ssid and status 0, the hash is ((31 + 1231)
        // * 31 + 0) * 31 + 0 = 1212782.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.connected), this.ssid, Integer.valueOf(this.status)});
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ParcelableWifiNetworkConnectionStatusUpdate) {
            ParcelableWifiNetworkConnectionStatusUpdate parcelableWifiNetworkConnectionStatusUpdate = (ParcelableWifiNetworkConnectionStatusUpdate) object;
            if (CommonUtils.equal(Boolean.valueOf(this.connected), Boolean.valueOf(parcelableWifiNetworkConnectionStatusUpdate.connected)) && CommonUtils.equal(this.ssid, parcelableWifiNetworkConnectionStatusUpdate.ssid) && CommonUtils.equal(Integer.valueOf(this.status), Integer.valueOf(parcelableWifiNetworkConnectionStatusUpdate.status))) {
                return true;
            }
        }
        return false;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.connected);
        ParcelReader.writeString(parcel, 2, this.ssid, false);
        ParcelReader.writeInt(parcel, 3, this.status);
        ParcelReader.finishObjectHeader(parcel, headerStart);
    }
}
