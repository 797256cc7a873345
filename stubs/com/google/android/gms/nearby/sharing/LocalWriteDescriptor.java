// Stand-in for the Play services Nearby parcel wrapper of a stream attachment's local write descriptor (outside library, not rebuilt here).
package com.google.android.gms.nearby.sharing;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/**
 * Writes a StreamAttachment's local write descriptor in ParcelFileDescriptor's own form, so the
 * reader takes it back with ParcelFileDescriptor.CREATOR.
 */
public final class LocalWriteDescriptor implements Parcelable {
    private final ParcelFileDescriptor descriptor;

    /** The attachment is the owner of the descriptor; only the descriptor is written. */
    public LocalWriteDescriptor(StreamAttachment attachment, ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public int describeContents() {
        return Parcelable.CONTENTS_FILE_DESCRIPTOR;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        this.descriptor.writeToParcel(parcel, flags);
    }
}
