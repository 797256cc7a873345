// Stand-in for the Play services parcelable ManagedAuthOptions (outside library, not rebuilt here).
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;

/**
 * Options of a managed (work) account setup: the enterprise and the DPC to install.
 */
public final class ManagedAuthOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ManagedAuthOptions> CREATOR = new Parcelable.Creator<ManagedAuthOptions>() {
        @Override
        public ManagedAuthOptions createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int version = 0;
            String enterpriseName = null;
            String dpcPackageName = null;
            boolean isAfwManaged = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        version = ParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        enterpriseName = ParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        dpcPackageName = ParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        isAfwManaged = ParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new ManagedAuthOptions(version, enterpriseName, dpcPackageName, isAfwManaged);
        }

        @Override
        public ManagedAuthOptions[] newArray(int size) {
            return new ManagedAuthOptions[size];
        }
    };
    public final int version;
    public final String enterpriseName;
    public final String dpcPackageName;
    public final boolean isAfwManaged;

    public ManagedAuthOptions(int version, String enterpriseName, String dpcPackageName, boolean isAfwManaged) {
        this.version = version;
        this.enterpriseName = enterpriseName;
        this.dpcPackageName = dpcPackageName;
        this.isAfwManaged = isAfwManaged;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeString(parcel, 2, this.enterpriseName, false);
        ParcelReader.writeString(parcel, 3, this.dpcPackageName, false);
        ParcelReader.writeBoolean(parcel, 4, this.isAfwManaged);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
