// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.ParcelablePayload (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.ParcelReader;
import unnamed.ParcelablePayloadCreator;
import unnamed.PayloadWriter;

/**
 * A payload as it crosses the binder: id (a_2), type (b: 1 bytes, 2 file, 3 stream), inline
 * bytes (c), the data descriptor (d), file path and name (e, f), the stream status descriptor
 * (g), file uri (h), offset (i), a flag (j), the whole bytes when they exceed the inline limit
 * (k), total size (l), file name and parent folder (m, n). Field ids follow the letters, 1 to 14.
 * The sender fills an empty instance, mostly through {@link PayloadWriter}.
 */
public class ParcelablePayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelablePayloadCreator();
    public long a_2;
    public int b;
    public byte[] c;
    public ParcelFileDescriptor d;
    public String e;
    public String f;
    public ParcelFileDescriptor g;
    public Uri h;
    public long i;
    public boolean j;
    public ParcelByteArray k;
    public long l;
    public String m;
    public String n;

    public ParcelablePayload() {
    }

    public ParcelablePayload(long a_2, int b, byte[] c, ParcelFileDescriptor d, String e, String f, ParcelFileDescriptor g, Uri h, long i, boolean j, ParcelByteArray k, long l, String m, String n) {
        this.a_2 = a_2;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }

    /** The descriptors are written as parcelables, so the parcel carries file descriptors. */
    @Override
    public int describeContents() {
        return (this.d != null || this.g != null) ? Parcelable.CONTENTS_FILE_DESCRIPTOR : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParcelablePayload)) {
            return false;
        }
        ParcelablePayload other = (ParcelablePayload) o;
        return this.a_2 == other.a_2 &&
                this.b == other.b &&
                Arrays.equals(this.c, other.c) &&
                Objects.equals(this.d, other.d) &&
                Objects.equals(this.e, other.e) &&
                Objects.equals(this.f, other.f) &&
                Objects.equals(this.g, other.g) &&
                Objects.equals(this.h, other.h) &&
                this.i == other.i &&
                this.j == other.j &&
                Objects.equals(this.k, other.k) &&
                this.l == other.l &&
                Objects.equals(this.m, other.m) &&
                Objects.equals(this.n, other.n);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.a_2, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeLong(parcel, 1, this.a_2);
        ParcelReader.writeInt(parcel, 2, this.b);
        ParcelReader.writeByteArray(parcel, 3, this.c, false);
        ParcelReader.writeParcelable(parcel, 4, this.d, flags, false);
        ParcelReader.writeString(parcel, 5, this.e, false);
        ParcelReader.writeString(parcel, 6, this.f, false);
        ParcelReader.writeParcelable(parcel, 7, this.g, flags, false);
        ParcelReader.writeParcelable(parcel, 8, this.h, flags, false);
        ParcelReader.writeLong(parcel, 9, this.i);
        ParcelReader.writeBoolean(parcel, 10, this.j);
        ParcelReader.writeParcelable(parcel, 11, this.k, flags, false);
        ParcelReader.writeLong(parcel, 12, this.l);
        ParcelReader.writeString(parcel, 13, this.m, false);
        ParcelReader.writeString(parcel, 14, this.n, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
