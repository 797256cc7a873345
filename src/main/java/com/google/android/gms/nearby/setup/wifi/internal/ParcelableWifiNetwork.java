/*
 * Describes one Wi-Fi network as a Parcelable value: an SSID, integer type, strength and
 * frequency, and secured and hidden flags. The constructor, hashCode, equals and writeToParcel all
 * list the six fields in the same order, and writeToParcel numbers them 1 to 6. The params classes
 * in this package embed it as a nested Parcelable.
 */
package com.google.android.gms.nearby.setup.wifi.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelableWifiNetworkCreator;
import unnamed.ParcelReader;

public final class ParcelableWifiNetwork extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableWifiNetworkCreator();
    public boolean secured;
    public String ssid;
    public int type;
    public int strength;
    public int frequency;
    public boolean hidden;

    private ParcelableWifiNetwork() {
    }

    public ParcelableWifiNetwork(String ssid, int type, int strength, boolean secured, int frequency, boolean hidden) {
        this.ssid = ssid;
        this.type = type;
        this.strength = strength;
        this.secured = secured;
        this.frequency = frequency;
        this.hidden = hidden;
    }

    public final int hashCode() {
        // Booleans are boxed so that Arrays.hashCode can use Boolean.hashCode, which gives 1231
        // for true and 1237 for false.
        return Arrays.hashCode(new Object[]{this.ssid, Integer.valueOf(this.type), Integer.valueOf(this.strength), Boolean.valueOf(this.secured), Integer.valueOf(this.frequency), Boolean.valueOf(this.hidden)});
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ParcelableWifiNetwork) {
            ParcelableWifiNetwork parcelableWifiNetwork = (ParcelableWifiNetwork) object;
            // Every field counts, so two readings of the same SSID that differ only in strength or
            // frequency are not equal and usually hash differently.
            if (CommonUtils.equal(this.ssid, parcelableWifiNetwork.ssid) && CommonUtils.equal(Integer.valueOf(this.type), Integer.valueOf(parcelableWifiNetwork.type)) && CommonUtils.equal(Integer.valueOf(this.strength), Integer.valueOf(parcelableWifiNetwork.strength)) && CommonUtils.equal(Boolean.valueOf(this.secured), Boolean.valueOf(parcelableWifiNetwork.secured)) && CommonUtils.equal(Integer.valueOf(this.frequency), Integer.valueOf(parcelableWifiNetwork.frequency)) && CommonUtils.equal(Boolean.valueOf(this.hidden), Boolean.valueOf(parcelableWifiNetwork.hidden))) {
                return true;
            }
        }
        return false;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelReader.beginObjectHeader(parcel);
        // Numbers 1 to 6 follow the constructor's parameter order; each number has to stay paired
        // with the same field for this layout to match what CREATOR reads.
        ParcelReader.writeString(parcel, 1, this.ssid, false);
        ParcelReader.writeInt(parcel, 2, this.type);
        ParcelReader.writeInt(parcel, 3, this.strength);
        ParcelReader.writeBoolean(parcel, 4, this.secured);
        ParcelReader.writeInt(parcel, 5, this.frequency);
        ParcelReader.writeBoolean(parcel, 6, this.hidden);
        ParcelReader.finishObjectHeader(parcel, headerStart);
    }
}
