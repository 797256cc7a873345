// Stand-in for Play services' GoogleCertificatesQuery (outside library, not rebuilt here).
package com.google.android.gms.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;
import unnamed.MultiTypeParcelableCreator;
import unnamed.ParcelReader;

/** Query checking a package against a certificate passed as a binder. */
public final class GoogleCertificatesQuery extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelableCreator(11);

    public final String callingPackage;
    public final IBinder certificateBinder;
    public final boolean allowTestKeys;
    public final boolean ignoreTestKeysOverride;

    public GoogleCertificatesQuery(String callingPackage, IBinder certificateBinder, boolean allowTestKeys, boolean ignoreTestKeysOverride) {
        this.callingPackage = callingPackage;
        this.certificateBinder = certificateBinder;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GoogleCertificatesQuery)) {
            return false;
        }
        GoogleCertificatesQuery other = (GoogleCertificatesQuery) obj;
        return Objects.equals(callingPackage, other.callingPackage)
                && Objects.equals(certificateBinder, other.certificateBinder)
                && allowTestKeys == other.allowTestKeys
                && ignoreTestKeysOverride == other.ignoreTestKeysOverride;
    }

    @Override
    public int hashCode() {
        return Objects.hash(callingPackage, certificateBinder, allowTestKeys, ignoreTestKeysOverride);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, callingPackage, false);
        ParcelReader.writeIBinder(parcel, 2, certificateBinder, false);
        ParcelReader.writeBoolean(parcel, 3, allowTestKeys);
        ParcelReader.writeBoolean(parcel, 4, ignoreTestKeysOverride);
        ParcelReader.finishObjectHeader(parcel, start);
    }
}
