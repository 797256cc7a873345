// Stand-in for the Play services parcelable DevicePublicKeyExtension (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.ParcelReader;

/**
 * The devicePubKey extension input.
 */
public final class DevicePublicKeyExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DevicePublicKeyExtension> CREATOR = new Parcelable.Creator<DevicePublicKeyExtension>() {
        @Override
        public DevicePublicKeyExtension createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            boolean enabled = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        enabled = ParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new DevicePublicKeyExtension(enabled);
        }

        @Override
        public DevicePublicKeyExtension[] newArray(int size) {
            return new DevicePublicKeyExtension[size];
        }
    };
    public final boolean enabled;

    public DevicePublicKeyExtension(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DevicePublicKeyExtension)) {
            return false;
        }
        DevicePublicKeyExtension other = (DevicePublicKeyExtension) obj;
        return this.enabled == other.enabled;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.enabled});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.enabled);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
