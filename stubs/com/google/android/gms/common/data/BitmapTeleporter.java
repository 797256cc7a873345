// Stand-in for Play services' BitmapTeleporter (outside library, not rebuilt here).
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;
import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;

/** A bitmap passed through a file descriptor. */
public final class BitmapTeleporter extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(16);

    public final int version;
    public final ParcelFileDescriptor fileDescriptor;
    public final int type;

    public BitmapTeleporter(int version, ParcelFileDescriptor fileDescriptor, int type) {
        this.version = version;
        this.fileDescriptor = fileDescriptor;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BitmapTeleporter)) {
            return false;
        }
        BitmapTeleporter other = (BitmapTeleporter) obj;
        return version == other.version
                && Objects.equals(fileDescriptor, other.fileDescriptor)
                && type == other.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(version, fileDescriptor, type);
    }

    /**
     * Writes fileDescriptor exactly as stored, including null. The Play services BitmapTeleporter
     * differs: when it holds a bitmap and no descriptor yet, it first writes the bitmap to a
     * temporary file and then sends that file's descriptor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, version);
        ParcelReader.writeParcelable(parcel, 2, fileDescriptor, flags, false);
        ParcelReader.writeInt(parcel, 3, type);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
