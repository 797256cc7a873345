// Stand-in for the Play services parcelable UvmEntries (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.CredentialParcelableCreator;
import unnamed.ParcelReader;

/**
 * The user verification methods an authenticator used.
 */
public final class UvmEntries extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new CredentialParcelableCreator(19);
    public final List<UvmEntry> uvmEntryList;

    public UvmEntries(List<UvmEntry> uvmEntryList) {
        this.uvmEntryList = uvmEntryList;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UvmEntries)) {
            return false;
        }
        UvmEntries other = (UvmEntries) obj;
        return CommonUtils.equal(this.uvmEntryList, other.uvmEntryList);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.uvmEntryList});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeTypedList(parcel, 1, this.uvmEntryList, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
