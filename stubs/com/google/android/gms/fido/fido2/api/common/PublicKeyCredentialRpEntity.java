// Stand-in for the Play services parcelable PublicKeyCredentialRpEntity (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.CredentialParcelableCreator;
import unnamed.ParcelReader;

/**
 * The relying party: its id, name and icon.
 */
public final class PublicKeyCredentialRpEntity extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(9);
    public final String id;
    public final String name;
    public final String icon;

    /**
     * Takes null for every field in this stub, unlike Play services, which rejects a null id or
     * name and allows only the icon to be null.
     */
    public PublicKeyCredentialRpEntity(String id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PublicKeyCredentialRpEntity)) {
            return false;
        }
        PublicKeyCredentialRpEntity other = (PublicKeyCredentialRpEntity) obj;
        return CommonUtils.equal(this.id, other.id)
                && CommonUtils.equal(this.name, other.name)
                && CommonUtils.equal(this.icon, other.icon);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.id, this.name, this.icon});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, this.id, false);
        ParcelReader.writeString(parcel, 3, this.name, false);
        ParcelReader.writeString(parcel, 4, this.icon, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
