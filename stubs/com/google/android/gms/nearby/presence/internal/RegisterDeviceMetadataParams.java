// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.internal.RegisterDeviceMetadataParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

/**
 * Nearby Presence register device metadata request, with its fields by id: binder (1), text (2),
 * bytes (3).
 */
public class RegisterDeviceMetadataParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(5);
    public final IBinder binder;
    public final String text;
    public final byte[] bytes;

    public RegisterDeviceMetadataParams(IBinder binder, String text, byte[] bytes) {
        this.binder = binder;
        this.text = text;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RegisterDeviceMetadataParams)) {
            return false;
        }
        RegisterDeviceMetadataParams other = (RegisterDeviceMetadataParams) o;
        return Objects.equals(this.binder, other.binder) &&
                Objects.equals(this.text, other.text) &&
                Arrays.equals(this.bytes, other.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.binder, this.text, this.bytes});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.binder);
        ParcelReader.writeString(parcel, 2, this.text, false);
        ParcelReader.writeByteArray(parcel, 3, this.bytes, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
