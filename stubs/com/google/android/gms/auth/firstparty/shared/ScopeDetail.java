// Stand-in for the Play services parcelable ScopeDetail (outside library, not rebuilt here).
package com.google.android.gms.auth.firstparty.shared;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.ParcelReader;

/**
 * What one OAuth scope means: its description, details, icon and the picker data.
 */
public final class ScopeDetail extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ScopeDetail> CREATOR = new Parcelable.Creator<ScopeDetail>() {
        @Override
        public ScopeDetail createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int version = 0;
            String description = null;
            String detail = null;
            String iconBase64 = null;
            String paclPickerDataBase64 = null;
            List<String> warnings = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        version = ParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        description = ParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        detail = ParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        iconBase64 = ParcelReader.createString(parcel, header);
                        break;
                    case 5:
                        paclPickerDataBase64 = ParcelReader.createString(parcel, header);
                        break;
                    case 6:
                        warnings = ParcelReader.createStringList(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new ScopeDetail(version, description, detail, iconBase64, paclPickerDataBase64, warnings);
        }

        @Override
        public ScopeDetail[] newArray(int size) {
            return new ScopeDetail[size];
        }
    };
    public final int version;
    public final String description;
    public final String detail;
    public final String iconBase64;
    public final String paclPickerDataBase64;
    public final List<String> warnings;

    public ScopeDetail(int version, String description, String detail, String iconBase64, String paclPickerDataBase64, List<String> warnings) {
        this.version = version;
        this.description = description;
        this.detail = detail;
        this.iconBase64 = iconBase64;
        this.paclPickerDataBase64 = paclPickerDataBase64;
        this.warnings = warnings;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.version);
        ParcelReader.writeString(parcel, 2, this.description, false);
        ParcelReader.writeString(parcel, 3, this.detail, false);
        ParcelReader.writeString(parcel, 4, this.iconBase64, false);
        ParcelReader.writeString(parcel, 5, this.paclPickerDataBase64, false);
        ParcelReader.writeStringList(parcel, 6, this.warnings, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
