// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.FileAttachment (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.SharingParcelCreator;

/**
 * Nearby Share file attachment, with its fields by id: stringField1 (1), intValue (2), longField3
 * (3), uri (4), bundle (5), mimeType (6), longField7 (7), stringField8 (8), longField9 (9),
 * longField10 (10), flag (11).
 */
public class FileAttachment extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(1);
    public final String stringField1;
    public final int intValue;
    public final long longField3;
    public final Uri uri;
    public final Bundle bundle;
    public final String mimeType;
    public final long longField7;
    public final String stringField8;
    public final long longField9;
    public final long longField10;
    public final boolean flag;

    public FileAttachment(String stringField1, int intValue, long longField3, Uri uri, Bundle bundle, String mimeType, long longField7, String stringField8, long longField9, long longField10, boolean flag) {
        this.stringField1 = stringField1;
        this.intValue = intValue;
        this.longField3 = longField3;
        this.uri = uri;
        this.bundle = bundle;
        this.mimeType = mimeType;
        this.longField7 = longField7;
        this.stringField8 = stringField8;
        this.longField9 = longField9;
        this.longField10 = longField10;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FileAttachment)) {
            return false;
        }
        FileAttachment other = (FileAttachment) o;
        return Objects.equals(this.stringField1, other.stringField1) &&
                this.intValue == other.intValue &&
                this.longField3 == other.longField3 &&
                Objects.equals(this.uri, other.uri) &&
                Objects.equals(this.bundle, other.bundle) &&
                Objects.equals(this.mimeType, other.mimeType) &&
                this.longField7 == other.longField7 &&
                Objects.equals(this.stringField8, other.stringField8) &&
                this.longField9 == other.longField9 &&
                this.longField10 == other.longField10 &&
                this.flag == other.flag;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.stringField1, this.intValue, this.longField3, this.uri, this.bundle, this.mimeType, this.longField7, this.stringField8, this.longField9, this.longField10, this.flag});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.stringField1, false);
        ParcelReader.writeInt(parcel, 2, this.intValue);
        ParcelReader.writeLong(parcel, 3, this.longField3);
        ParcelReader.writeParcelable(parcel, 4, this.uri, flags, false);
        ParcelReader.writeBundle(parcel, 5, this.bundle);
        ParcelReader.writeString(parcel, 6, this.mimeType, false);
        ParcelReader.writeLong(parcel, 7, this.longField7);
        ParcelReader.writeString(parcel, 8, this.stringField8, false);
        ParcelReader.writeLong(parcel, 9, this.longField9);
        ParcelReader.writeLong(parcel, 10, this.longField10);
        ParcelReader.writeBoolean(parcel, 11, this.flag);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
