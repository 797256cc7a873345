// Stand-in for the Play services parcelable PublicKeyCredentialUserEntity (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.CredentialParcelableCreator;
import unnamed.ParcelReader;

/**
 * The user account of a credential: id, name, icon and display name.
 */
public final class PublicKeyCredentialUserEntity extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(11);
    public final byte[] id;
    public final String name;
    public final String icon;
    public final String displayName;

    /**
     * No field is checked here, while the Play services class rejects a null id, name or
     * displayName and leaves only the icon optional.
     */
    public PublicKeyCredentialUserEntity(byte[] id, String name, String icon, String displayName) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.displayName = displayName;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PublicKeyCredentialUserEntity)) {
            return false;
        }
        PublicKeyCredentialUserEntity other = (PublicKeyCredentialUserEntity) obj;
        return Arrays.equals(this.id, other.id)
                && CommonUtils.equal(this.name, other.name)
                && CommonUtils.equal(this.icon, other.icon)
                && CommonUtils.equal(this.displayName, other.displayName);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Arrays.hashCode(this.id), this.name, this.icon, this.displayName});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeByteArray(parcel, 2, this.id, false);
        ParcelReader.writeString(parcel, 3, this.name, false);
        ParcelReader.writeString(parcel, 4, this.icon, false);
        ParcelReader.writeString(parcel, 5, this.displayName, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
