// Stand-in for the Play services parcelable PACLConfig (outside library, not rebuilt here).
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;

/**
 * PACL consent settings of a token request: the visible actions and the picker data.
 */
public final class PACLConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PACLConfig> CREATOR = new Parcelable.Creator<PACLConfig>() {
        @Override
        public PACLConfig createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int version = 0;
            String visibleActions = null;
            String paclPickerData = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        version = ParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        visibleActions = ParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        paclPickerData = ParcelReader.createString(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new PACLConfig(version, visibleActions, paclPickerData);
        }

        @Override
        public PACLConfig[] newArray(int size) {
            return new PACLConfig[size];
        }
    };
    public final int version;
    public final String visibleActions;
    public final String paclPickerData;

    public PACLConfig(int version, String visibleActions, String paclPickerData) {
        this.version = version;
        this.visibleActions = visibleActions;
        this.paclPickerData = paclPickerData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeString(parcel, 2, this.visibleActions, false);
        ParcelReader.writeString(parcel, 3, this.paclPickerData, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
