// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.FolderAttachment (outside library, not rebuilt here).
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
 * Nearby Share folder attachment, with its fields by id: longField1 (1), stringValue (2), bundle
 * (3), longField4 (4).
 */
public class FolderAttachment extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new SharingParcelCreator(0);
    public final long longField1;
    public final String stringValue;
    public final Bundle bundle;
    public final long longField4;

    public FolderAttachment(long longField1, String stringValue, Bundle bundle, long longField4) {
        this.longField1 = longField1;
        this.stringValue = stringValue;
        this.bundle = bundle;
        this.longField4 = longField4;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FolderAttachment)) {
            return false;
        }
        FolderAttachment other = (FolderAttachment) o;
        return this.longField1 == other.longField1 &&
                Objects.equals(this.stringValue, other.stringValue) &&
                Objects.equals(this.bundle, other.bundle) &&
                this.longField4 == other.longField4;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.longField1, this.stringValue, this.bundle, this.longField4});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeLong(parcel, 1, this.longField1);
        ParcelReader.writeString(parcel, 2, this.stringValue, false);
        ParcelReader.writeBundle(parcel, 3, this.bundle);
        ParcelReader.writeLong(parcel, 4, this.longField4);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
