// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.UwbConnectivityCapability (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;
import unnamed.PresenceParcelCreator2;

/**
 * Nearby Presence UWB connectivity capability, with its fields by id: uwbSupported (1),
 * uwbAngleSupported (2).
 */
public class UwbConnectivityCapability extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator2(1);
    public final boolean uwbSupported;
    public final boolean uwbAngleSupported;

    public UwbConnectivityCapability(boolean uwbSupported, boolean uwbAngleSupported) {
        this.uwbSupported = uwbSupported;
        this.uwbAngleSupported = uwbAngleSupported;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UwbConnectivityCapability)) {
            return false;
        }
        UwbConnectivityCapability other = (UwbConnectivityCapability) o;
        return this.uwbSupported == other.uwbSupported &&
                this.uwbAngleSupported == other.uwbAngleSupported;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.uwbSupported, this.uwbAngleSupported});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.uwbSupported);
        ParcelReader.writeBoolean(parcel, 2, this.uwbAngleSupported);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
