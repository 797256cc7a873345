// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.fastpair.internal.TriggerFirmwareUpdateCheckParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.fastpair.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.FastPairParamsCreator;
import unnamed.ParcelReader;

/**
 * Fast Pair trigger firmware update check request, with its fields by id: bytes (1), text (2),
 * binder (3), text2 (4).
 */
public class TriggerFirmwareUpdateCheckParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new FastPairParamsCreator(11);
    public final byte[] bytes;
    public final String text;
    public final IBinder binder;
    public final String text2;

    public TriggerFirmwareUpdateCheckParams(byte[] bytes, String text, IBinder binder, String text2) {
        this.bytes = bytes;
        this.text = text;
        this.binder = binder;
        this.text2 = text2;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TriggerFirmwareUpdateCheckParams)) {
            return false;
        }
        TriggerFirmwareUpdateCheckParams other = (TriggerFirmwareUpdateCheckParams) o;
        return Arrays.equals(this.bytes, other.bytes) &&
                Objects.equals(this.text, other.text) &&
                Objects.equals(this.binder, other.binder) &&
                Objects.equals(this.text2, other.text2);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.bytes, this.text, this.binder, this.text2});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.bytes, false);
        ParcelReader.writeString(parcel, 2, this.text, false);
        ParcelReader.writeIBinder(parcel, 3, this.binder);
        ParcelReader.writeString(parcel, 4, this.text2, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
