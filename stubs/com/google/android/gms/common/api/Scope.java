// Stand-in for Play services' Scope (outside library, not rebuilt here).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;

/** An OAuth scope requested by sign-in. */
public final class Scope extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(14);

    public final int version;
    public final String scopeUri;

    public Scope(int version, String scopeUri) {
        this.version = version;
        this.scopeUri = ParcelReader.checkNotEmptyString(scopeUri, "scopeUri must not be null or empty");
    }

    public Scope(String scopeUri) {
        this(1, scopeUri);
    }

    public String getScopeUri() {
        return scopeUri;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Scope && scopeUri.equals(((Scope) obj).scopeUri);
    }

    @Override
    public int hashCode() {
        return scopeUri.hashCode();
    }

    @Override
    public String toString() {
        return scopeUri;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, version);
        ParcelReader.writeString(parcel, 2, scopeUri, false);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
