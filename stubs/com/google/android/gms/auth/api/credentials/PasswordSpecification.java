// Stand-in for the Play services parcelable PasswordSpecification (outside library, not rebuilt here).
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * Specification of generated passwords; it carries no fields.
 */
public final class PasswordSpecification extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(19);
    public final int unused;

    public PasswordSpecification(int unused) {
        this.unused = unused;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes an empty object; Play services also parcels allowed characters and length limits.
        ParcelReader.finishObjectHeader(parcel, ParcelReader.beginObjectHeader(parcel));
    }
}
