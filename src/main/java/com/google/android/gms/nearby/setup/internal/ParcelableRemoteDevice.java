/*
 * Describes a remote device by a name and an optional blob of extra bytes, and writes both into a
 * Parcel as tagged fields 1 and 2. Two instances are equal when their names match through
 * CommonUtils.equal and their byte arrays match by content.
 */
package com.google.android.gms.nearby.setup.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.ParcelableRemoteDeviceCreator;

public final class ParcelableRemoteDevice extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableRemoteDeviceCreator();
    public byte[] extraData;
    public String name;

    public ParcelableRemoteDevice() {
    }

    public ParcelableRemoteDevice(String name, byte[] extraData) {
        this.name = name;
        this.extraData = extraData;
    }

    @Override
    public final int hashCode() {
        // Combines the name's hash with the content hash of extraData, so two devices with equal
        // names and equal bytes hash alike even when the arrays are different objects.
        return Arrays.hashCode(new Object[] {
            name, Integer.valueOf(Arrays.hashCode(extraData))
        });
    }

    @Override
    public final boolean equals(Object obj) {
        if( this == obj) {
            return true;
        }

        if( obj instanceof ParcelableRemoteDevice) {
            ParcelableRemoteDevice parcelableRemoteDevice = (ParcelableRemoteDevice) obj;
            return CommonUtils.equal(name, parcelableRemoteDevice.name) && Arrays.equals( extraData, parcelableRemoteDevice.extraData);
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from beginObjectHeader must be handed back to finishObjectHeader after the
        // last field is written.
        int j = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, name, false);
        ParcelReader.writeByteArray(parcel, 2, extraData, false);
        ParcelReader.finishObjectHeader(parcel, j);
    }
}
