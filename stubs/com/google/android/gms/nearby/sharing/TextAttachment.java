// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.TextAttachment (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;

/**
 * Nearby Share text attachment, with its fields by id: stringField1 (1), intValue (2), longField3
 * (3), bundle (4), stringField5 (5), longField6 (6), flag (7).
 */
public class TextAttachment extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(8);
    public final String stringField1;
    public final int intValue;
    public final long longField3;
    public final Bundle bundle;
    public final String stringField5;
    public final long longField6;
    public final boolean flag;

    public TextAttachment(String stringField1, int intValue, long longField3, Bundle bundle, String stringField5, long longField6, boolean flag) {
        this.stringField1 = stringField1;
        this.intValue = intValue;
        this.longField3 = longField3;
        this.bundle = bundle;
        this.stringField5 = stringField5;
        this.longField6 = longField6;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextAttachment)) {
            return false;
        }
        TextAttachment other = (TextAttachment) o;
        return Objects.equals(this.stringField1, other.stringField1) &&
                this.intValue == other.intValue &&
                this.longField3 == other.longField3 &&
                Objects.equals(this.bundle, other.bundle) &&
                Objects.equals(this.stringField5, other.stringField5) &&
                this.longField6 == other.longField6 &&
                this.flag == other.flag;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.stringField1, this.intValue, this.longField3, this.bundle, this.stringField5, this.longField6, this.flag});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.stringField1, false);
        ParcelReader.writeInt(parcel, 2, this.intValue);
        ParcelReader.writeLong(parcel, 3, this.longField3);
        ParcelReader.writeBundle(parcel, 4, this.bundle);
        ParcelReader.writeString(parcel, 5, this.stringField5, false);
        ParcelReader.writeLong(parcel, 6, this.longField6);
        ParcelReader.writeBoolean(parcel, 7, this.flag);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
