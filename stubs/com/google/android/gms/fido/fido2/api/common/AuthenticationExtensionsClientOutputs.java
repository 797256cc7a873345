// Stand-in for the Play services parcelable AuthenticationExtensionsClientOutputs (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.TypedParcelCreator2;

/**
 * The WebAuthn extension outputs returned with a credential.
 */
public final class AuthenticationExtensionsClientOutputs extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(18);
    public final UvmEntries uvmEntries;
    public final AuthenticationExtensionsDevicePublicKeyOutputs devicePublicKeyOutputs;
    public final AuthenticationExtensionsCredPropsOutputs credProps;
    public final AuthenticationExtensionsPrfOutputs prfOutputs;
    public final String json;

    public AuthenticationExtensionsClientOutputs(UvmEntries uvmEntries, AuthenticationExtensionsDevicePublicKeyOutputs devicePublicKeyOutputs, AuthenticationExtensionsCredPropsOutputs credProps, AuthenticationExtensionsPrfOutputs prfOutputs, String json) {
        this.uvmEntries = uvmEntries;
        this.devicePublicKeyOutputs = devicePublicKeyOutputs;
        this.credProps = credProps;
        this.prfOutputs = prfOutputs;
        this.json = json;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AuthenticationExtensionsClientOutputs)) {
            return false;
        }
        AuthenticationExtensionsClientOutputs other = (AuthenticationExtensionsClientOutputs) obj;
        return CommonUtils.equal(this.uvmEntries, other.uvmEntries)
                && CommonUtils.equal(this.devicePublicKeyOutputs, other.devicePublicKeyOutputs)
                && CommonUtils.equal(this.credProps, other.credProps)
                && CommonUtils.equal(this.prfOutputs, other.prfOutputs)
                && CommonUtils.equal(this.json, other.json);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.uvmEntries, this.devicePublicKeyOutputs, this.credProps, this.prfOutputs, this.json});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.uvmEntries, flags, false);
        ParcelReader.writeParcelable(parcel, 2, this.devicePublicKeyOutputs, flags, false);
        ParcelReader.writeParcelable(parcel, 3, this.credProps, flags, false);
        ParcelReader.writeParcelable(parcel, 4, this.prfOutputs, flags, false);
        ParcelReader.writeString(parcel, 5, this.json, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
