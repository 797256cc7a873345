// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.ParcelableResponse (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.MultiParcelableCreator;
import unnamed.ParcelReader;

/**
 * Nearby Connections parcelable response, with its fields by id: firstFlag (1), responseNumber (2),
 * responseText (3), files (5), secondFlag (6), parcelByteArrays (7).
 */
public class ParcelableResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(9);
    public final boolean firstFlag;
    public final long responseNumber;
    public final String responseText;
    public final byte[][] byteArrays;
    public final ParcelableFileWithMetaData[] files;
    public final boolean secondFlag;
    public final ParcelByteArray[] parcelByteArrays;

    public ParcelableResponse(boolean firstFlag, long responseNumber, String responseText, byte[][] byteArrays, ParcelableFileWithMetaData[] files, boolean secondFlag, ParcelByteArray[] parcelByteArrays) {
        this.firstFlag = firstFlag;
        this.responseNumber = responseNumber;
        this.responseText = responseText;
        this.byteArrays = byteArrays;
        this.files = files;
        this.secondFlag = secondFlag;
        this.parcelByteArrays = parcelByteArrays;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParcelableResponse)) {
            return false;
        }
        ParcelableResponse other = (ParcelableResponse) o;
        return this.firstFlag == other.firstFlag &&
                this.responseNumber == other.responseNumber &&
                Objects.equals(this.responseText, other.responseText) &&
                Arrays.deepEquals(this.byteArrays, other.byteArrays) &&
                Arrays.deepEquals(this.files, other.files) &&
                this.secondFlag == other.secondFlag &&
                Arrays.deepEquals(this.parcelByteArrays, other.parcelByteArrays);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.firstFlag, this.responseNumber, this.responseText, this.byteArrays, this.files, this.secondFlag, this.parcelByteArrays});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeBoolean(parcel, 1, this.firstFlag);
        ParcelReader.writeLong(parcel, 2, this.responseNumber);
        ParcelReader.writeString(parcel, 3, this.responseText, false);
        if (this.byteArrays != null) {
            // The array count, then each array in Parcel's own byte-array form.
            int arraysStart = ParcelReader.beginVariableData(parcel, 4);
            parcel.writeInt(this.byteArrays.length);
            for (byte[] item : this.byteArrays) {
                parcel.writeByteArray(item);
            }
            ParcelReader.finishHeader(parcel, arraysStart);
        }
        ParcelReader.writeTypedArray(parcel, 5, this.files, flags);
        ParcelReader.writeBoolean(parcel, 6, this.secondFlag);
        ParcelReader.writeTypedArray(parcel, 7, this.parcelByteArrays, flags);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
