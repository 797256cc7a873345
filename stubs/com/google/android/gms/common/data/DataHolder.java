// Stand-in for Play services' DataHolder (outside library, not rebuilt here).
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;

/**
 * Rows of named columns held in CursorWindows, with a status code and metadata. The column
 * index (c) and the first row of each window (g) are rebuilt by the reader.
 */
public final class DataHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(17);

    public final int versionCode;
    /** Column names. */
    public String[] b;
    /** Column name to index. */
    public Bundle c;
    /** The windows holding the rows. */
    public CursorWindow[] d;
    public final int statusCode;
    public final Bundle metadata;
    /** First row of each window. */
    public int[] g;

    public DataHolder(int versionCode, String[] columns, CursorWindow[] windows, int statusCode, Bundle metadata) {
        this.versionCode = versionCode;
        this.b = columns;
        this.d = windows;
        this.statusCode = statusCode;
        this.metadata = metadata;
    }

    /** Total number of rows. */
    public int getCount() {
        int count = 0;
        if (d != null) {
            for (CursorWindow window : d) {
                count += window.getNumRows();
            }
        }
        return count;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeStringArray(parcel, 1, b);
        ParcelReader.writeTypedArray(parcel, 2, d, flags);
        ParcelReader.writeInt(parcel, 3, statusCode);
        ParcelReader.writeBundle(parcel, 4, metadata);
        ParcelReader.writeInt(parcel, 1000, versionCode);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
