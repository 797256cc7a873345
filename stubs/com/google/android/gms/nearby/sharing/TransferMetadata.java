// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.sharing.TransferMetadata (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.TransferMetadataCreator;

/**
 * Nearby Share transfer metadata, with its fields by id: value (1), floatValue (2), text (3), flag
 * (4), flag2 (5), value2 (6), value3 (7), longValue (8), flag3 (9), value4 (10), longObject (12),
 * flag4 (13), value5 (14), value6 (15), value7 (16), value8 (17), value9 (18), longValue2 (19),
 * uriList (20), value10 (21), values (22).
 */
public class TransferMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TransferMetadataCreator();
    public final int value;
    public final float floatValue;
    public final String text;
    public final boolean flag;
    public final boolean flag2;
    public final int value2;
    public final int value3;
    public final long longValue;
    public final boolean flag3;
    public final int value4;
    public final ArrayList<Long> longList;
    public final Long longObject;
    public final boolean flag4;
    public final int value5;
    public final int value6;
    public final int value7;
    public final int value8;
    public final int value9;
    public final long longValue2;
    public final ArrayList<Uri> uriList;
    public final int value10;
    public final int[] values;

    public TransferMetadata(int value, float floatValue, String text, boolean flag, boolean flag2, int value2, int value3, long longValue, boolean flag3, int value4, ArrayList<Long> longList, Long longObject, boolean flag4, int value5, int value6, int value7, int value8, int value9, long longValue2, ArrayList<Uri> uriList, int value10, int[] values) {
        this.value = value;
        this.floatValue = floatValue;
        this.text = text;
        this.flag = flag;
        this.flag2 = flag2;
        this.value2 = value2;
        this.value3 = value3;
        this.longValue = longValue;
        this.flag3 = flag3;
        this.value4 = value4;
        this.longList = longList;
        this.longObject = longObject;
        this.flag4 = flag4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.longValue2 = longValue2;
        this.uriList = uriList;
        this.value10 = value10;
        this.values = values;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TransferMetadata)) {
            return false;
        }
        TransferMetadata other = (TransferMetadata) o;
        return this.value == other.value &&
                Float.compare(this.floatValue, other.floatValue) == 0 &&
                Objects.equals(this.text, other.text) &&
                this.flag == other.flag &&
                this.flag2 == other.flag2 &&
                this.value2 == other.value2 &&
                this.value3 == other.value3 &&
                this.longValue == other.longValue &&
                this.flag3 == other.flag3 &&
                this.value4 == other.value4 &&
                Objects.equals(this.longList, other.longList) &&
                Objects.equals(this.longObject, other.longObject) &&
                this.flag4 == other.flag4 &&
                this.value5 == other.value5 &&
                this.value6 == other.value6 &&
                this.value7 == other.value7 &&
                this.value8 == other.value8 &&
                this.value9 == other.value9 &&
                this.longValue2 == other.longValue2 &&
                Objects.equals(this.uriList, other.uriList) &&
                this.value10 == other.value10 &&
                Arrays.equals(this.values, other.values);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.value, this.floatValue, this.text, this.flag, this.flag2, this.value2, this.value3, this.longValue, this.flag3, this.value4, this.longList, this.longObject, this.flag4, this.value5, this.value6, this.value7, this.value8, this.value9, this.longValue2, this.uriList, this.value10, this.values});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.value);
        ParcelReader.writeFloat(parcel, 2, this.floatValue);
        ParcelReader.writeString(parcel, 3, this.text, false);
        ParcelReader.writeBoolean(parcel, 4, this.flag);
        ParcelReader.writeBoolean(parcel, 5, this.flag2);
        ParcelReader.writeInt(parcel, 6, this.value2);
        ParcelReader.writeInt(parcel, 7, this.value3);
        ParcelReader.writeLong(parcel, 8, this.longValue);
        ParcelReader.writeBoolean(parcel, 9, this.flag3);
        ParcelReader.writeInt(parcel, 10, this.value4);
        if (this.longList != null) {
            // A count followed by the raw longs, the layout the creator reads back for id 11.
            int listStart = ParcelReader.beginVariableData(parcel, 11);
            parcel.writeInt(this.longList.size());
            for (Long item : this.longList) {
                parcel.writeLong(item.longValue());
            }
            ParcelReader.finishHeader(parcel, listStart);
        }
        ParcelReader.writeLongObject(parcel, 12, this.longObject);
        ParcelReader.writeBoolean(parcel, 13, this.flag4);
        ParcelReader.writeInt(parcel, 14, this.value5);
        ParcelReader.writeInt(parcel, 15, this.value6);
        ParcelReader.writeInt(parcel, 16, this.value7);
        ParcelReader.writeInt(parcel, 17, this.value8);
        ParcelReader.writeInt(parcel, 18, this.value9);
        ParcelReader.writeLong(parcel, 19, this.longValue2);
        ParcelReader.writeTypedList(parcel, 20, this.uriList, false);
        ParcelReader.writeInt(parcel, 21, this.value10);
        ParcelReader.writeIntArray(parcel, 22, this.values);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
