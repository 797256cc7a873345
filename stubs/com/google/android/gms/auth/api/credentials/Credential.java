// Stand-in for the Play services parcelable Credential (outside library, not rebuilt here).
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.ParcelCreator;
import unnamed.ParcelReader;

/**
 * A saved credential: id, name, profile picture, id tokens, password, account type and hints.
 */
public final class Credential extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(14);
    public final String id;
    public final String name;
    public final Uri profilePictureUri;
    public final List<IdToken> idTokens;
    public final String password;
    public final String accountType;
    public final String givenName;
    public final String familyName;

    /**
     * This stub stores every argument as given with no checks, unlike Play services' Credential,
     * whose constructor rejects a null or blank id.
     */
    public Credential(String id, String name, Uri profilePictureUri, List<IdToken> idTokens, String password, String accountType, String givenName, String familyName) {
        this.id = id;
        this.name = name;
        this.profilePictureUri = profilePictureUri;
        this.idTokens = idTokens;
        this.password = password;
        this.accountType = accountType;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Credential)) {
            return false;
        }
        Credential other = (Credential) obj;
        return CommonUtils.equal(this.id, other.id)
                && CommonUtils.equal(this.name, other.name)
                && CommonUtils.equal(this.profilePictureUri, other.profilePictureUri)
                && CommonUtils.equal(this.idTokens, other.idTokens)
                && CommonUtils.equal(this.password, other.password)
                && CommonUtils.equal(this.accountType, other.accountType)
                && CommonUtils.equal(this.givenName, other.givenName)
                && CommonUtils.equal(this.familyName, other.familyName);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.id, this.name, this.profilePictureUri, this.idTokens, this.password, this.accountType, this.givenName, this.familyName});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.id, false);
        ParcelReader.writeString(parcel, 2, this.name, false);
        ParcelReader.writeParcelable(parcel, 3, this.profilePictureUri, flags, false);
        ParcelReader.writeTypedList(parcel, 4, this.idTokens, false);
        ParcelReader.writeString(parcel, 5, this.password, false);
        ParcelReader.writeString(parcel, 6, this.accountType, false);
        ParcelReader.writeString(parcel, 9, this.givenName, false);
        ParcelReader.writeString(parcel, 10, this.familyName, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
