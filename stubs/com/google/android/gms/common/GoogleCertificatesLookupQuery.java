// Stand-in for Play services' GoogleCertificatesLookupQuery (outside library, not rebuilt here).
package com.google.android.gms.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;
import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;

/** Query asking whether a package is signed with Google certificates. */
public final class GoogleCertificatesLookupQuery extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(9);

    public final String callingPackage;
    public final boolean allowTestKeys;
    public final boolean ignoreTestKeysOverride;
    public final IBinder contextBinder;
    public final boolean isChimeraPackage;
    public final boolean includeHashesInErrorMessage;
    public final boolean isGoogleOrPlatformOnly;

    public GoogleCertificatesLookupQuery(String callingPackage, boolean allowTestKeys, boolean ignoreTestKeysOverride, IBinder contextBinder, boolean isChimeraPackage, boolean includeHashesInErrorMessage, boolean isGoogleOrPlatformOnly) {
        this.callingPackage = callingPackage;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
        this.contextBinder = contextBinder;
        this.isChimeraPackage = isChimeraPackage;
        this.includeHashesInErrorMessage = includeHashesInErrorMessage;
        this.isGoogleOrPlatformOnly = isGoogleOrPlatformOnly;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GoogleCertificatesLookupQuery)) {
            return false;
        }
        GoogleCertificatesLookupQuery other = (GoogleCertificatesLookupQuery) obj;
        return Objects.equals(callingPackage, other.callingPackage)
                && allowTestKeys == other.allowTestKeys
                && ignoreTestKeysOverride == other.ignoreTestKeysOverride
                && Objects.equals(contextBinder, other.contextBinder)
                && isChimeraPackage == other.isChimeraPackage
                && includeHashesInErrorMessage == other.includeHashesInErrorMessage
                && isGoogleOrPlatformOnly == other.isGoogleOrPlatformOnly;
    }

    @Override
    public int hashCode() {
        return Objects.hash(callingPackage, allowTestKeys, ignoreTestKeysOverride, contextBinder, isChimeraPackage, includeHashesInErrorMessage, isGoogleOrPlatformOnly);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, callingPackage, false);
        ParcelReader.writeBoolean(parcel, 2, allowTestKeys);
        ParcelReader.writeBoolean(parcel, 3, ignoreTestKeysOverride);
        ParcelReader.writeIBinder(parcel, 4, contextBinder, false);
        ParcelReader.writeBoolean(parcel, 5, isChimeraPackage);
        ParcelReader.writeBoolean(parcel, 6, includeHashesInErrorMessage);
        ParcelReader.writeBoolean(parcel, 8, isGoogleOrPlatformOnly);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
