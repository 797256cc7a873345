// Stand-in for the Play services parcelable FidoAppIdExtension (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;

/**
 * The appid extension input: the U2F application id.
 */
public final class FidoAppIdExtension extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FidoAppIdExtension> CREATOR = new Parcelable.Creator<FidoAppIdExtension>() {
        @Override
        public FidoAppIdExtension createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            String appId = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 2:
                        appId = ParcelReader.createString(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new FidoAppIdExtension(appId);
        }

        @Override
        public FidoAppIdExtension[] newArray(int size) {
            return new FidoAppIdExtension[size];
        }
    };
    public final String appId;

    public FidoAppIdExtension(String appId) {
        // Any appId, null included, is stored as given here, unlike the Play services class, whose
        // constructor rejects a null appId with a NullPointerException.
        this.appId = appId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FidoAppIdExtension)) {
            return false;
        }
        FidoAppIdExtension other = (FidoAppIdExtension) obj;
        return CommonUtils.equal(this.appId, other.appId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.appId});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, this.appId, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
