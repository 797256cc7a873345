// Stand-in for the Play services parcelable GoogleTunnelServerIdExtension (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;

/**
 * Names the tunnel server of a hybrid transport.
 */
public final class GoogleTunnelServerIdExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleTunnelServerIdExtension> CREATOR = new Parcelable.Creator<GoogleTunnelServerIdExtension>() {
        @Override
        public GoogleTunnelServerIdExtension createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            String tunnelServerId = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        tunnelServerId = ParcelReader.createString(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new GoogleTunnelServerIdExtension(tunnelServerId);
        }

        @Override
        public GoogleTunnelServerIdExtension[] newArray(int size) {
            return new GoogleTunnelServerIdExtension[size];
        }
    };
    public final String tunnelServerId;

    public GoogleTunnelServerIdExtension(String tunnelServerId) {
        this.tunnelServerId = tunnelServerId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GoogleTunnelServerIdExtension)) {
            return false;
        }
        GoogleTunnelServerIdExtension other = (GoogleTunnelServerIdExtension) obj;
        return CommonUtils.equal(this.tunnelServerId, other.tunnelServerId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.tunnelServerId});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.tunnelServerId, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
