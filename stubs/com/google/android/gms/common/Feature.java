// Stand-in for Play services' Feature (outside library, not rebuilt here).
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Objects;

import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;

/** A named, versioned capability of a Play services API that a call may require. */
public final class Feature extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(8);

    public final String name;
    /** Version in the old int form, or -1 when the long version is used. */
    public final int oldVersion;
    public final long version;
    public final boolean c;

    public Feature(String name, int oldVersion, long version, boolean c) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
        this.c = c;
    }

    public Feature(String name, long version, boolean c) {
        this(name, -1, version, c);
    }

    public String getName() {
        return name;
    }

    public long getVersion() {
        return version == -1 ? oldVersion : version;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Feature)) {
            return false;
        }
        Feature other = (Feature) obj;
        return Objects.equals(name, other.name) && getVersion() == other.getVersion();
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, getVersion());
    }

    @Override
    public String toString() {
        return "Feature{name=" + name + ", version=" + getVersion() + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, name, false);
        ParcelReader.writeInt(parcel, 2, oldVersion);
        ParcelReader.writeLong(parcel, 3, getVersion());
        ParcelReader.writeBoolean(parcel, 4, c);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
