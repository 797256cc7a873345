// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.presence.internal.RetrieveDeviceMetadataParams (outside library, not rebuilt here).
package com.google.android.gms.nearby.presence.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.presence.PresenceDevice;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator3;

/**
 * Nearby Presence retrieve device metadata request, with its fields by id: binder (1), text (2),
 * presenceDevice (3).
 */
public class RetrieveDeviceMetadataParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator3(7);
    public final IBinder binder;
    public final String text;
    public final PresenceDevice presenceDevice;

    public RetrieveDeviceMetadataParams(IBinder binder, String text, PresenceDevice presenceDevice) {
        this.binder = binder;
        this.text = text;
        this.presenceDevice = presenceDevice;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RetrieveDeviceMetadataParams)) {
            return false;
        }
        RetrieveDeviceMetadataParams other = (RetrieveDeviceMetadataParams) o;
        return Objects.equals(this.binder, other.binder) &&
                Objects.equals(this.text, other.text) &&
                Objects.equals(this.presenceDevice, other.presenceDevice);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.binder, this.text, this.presenceDevice});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeIBinder(parcel, 1, this.binder);
        ParcelReader.writeString(parcel, 2, this.text, false);
        ParcelReader.writeParcelable(parcel, 3, this.presenceDevice, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
