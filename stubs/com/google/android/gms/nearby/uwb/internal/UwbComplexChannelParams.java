// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.uwb.internal.UwbComplexChannelParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParamsCreator6;
import unnamed.ParcelReader;

/**
 * Nearby UWB complex channel request, with its fields by id: channel (1), preambleIndex (2),
 * channelType (3).
 */
public class UwbComplexChannelParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParamsCreator6(19);
    public final int channel;
    public final int preambleIndex;
    public final int channelType;

    public UwbComplexChannelParams(int channel, int preambleIndex, int channelType) {
        this.channel = channel;
        this.preambleIndex = preambleIndex;
        this.channelType = channelType;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UwbComplexChannelParams)) {
            return false;
        }
        UwbComplexChannelParams other = (UwbComplexChannelParams) o;
        return this.channel == other.channel &&
                this.preambleIndex == other.preambleIndex &&
                this.channelType == other.channelType;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.channel, this.preambleIndex, this.channelType});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.channel);
        ParcelReader.writeInt(parcel, 2, this.preambleIndex);
        ParcelReader.writeInt(parcel, 3, this.channelType);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
