// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.ParcelableFileWithMetaData (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.MultiParcelableCreator;
import unnamed.ParcelReader;

/**
 * Nearby Connections parcelable file with meta data, with its fields by id: fileBytes (1),
 * parcelFileDescriptor (2), fileNumber (3), fileUri (4).
 */
public class ParcelableFileWithMetaData extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiParcelableCreator(6);
    public final byte[] fileBytes;
    public final ParcelFileDescriptor parcelFileDescriptor;
    public final long fileNumber;
    public final Uri fileUri;

    public ParcelableFileWithMetaData(byte[] fileBytes, ParcelFileDescriptor parcelFileDescriptor, long fileNumber, Uri fileUri) {
        this.fileBytes = fileBytes;
        this.parcelFileDescriptor = parcelFileDescriptor;
        this.fileNumber = fileNumber;
        this.fileUri = fileUri;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParcelableFileWithMetaData)) {
            return false;
        }
        ParcelableFileWithMetaData other = (ParcelableFileWithMetaData) o;
        return Arrays.equals(this.fileBytes, other.fileBytes) &&
                Objects.equals(this.parcelFileDescriptor, other.parcelFileDescriptor) &&
                this.fileNumber == other.fileNumber &&
                Objects.equals(this.fileUri, other.fileUri);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.fileBytes, this.parcelFileDescriptor, this.fileNumber, this.fileUri});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 1, this.fileBytes, false);
        ParcelReader.writeParcelable(parcel, 2, this.parcelFileDescriptor, flags, false);
        ParcelReader.writeLong(parcel, 3, this.fileNumber);
        ParcelReader.writeParcelable(parcel, 4, this.fileUri, flags, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
