/*
 * Wraps an account id string with a versionCode for sending across a Parcel. Both are final and
 * set once in the constructor, and writeToParcel writes them as fields 1 and 2.
 */
package com.google.android.gms.auth.firstparty.dataservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.AuthParcelableCreator;
import unnamed.ParcelReader;

public class CheckFactoryResetPolicyComplianceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AuthParcelableCreator(0);
    public final String accountId;
    final int versionCode;

    /**
     * accountId is stored without any check, so it may be null.
     */
    public CheckFactoryResetPolicyComplianceRequest(int versionCode, String accountId) {
        this.versionCode = versionCode;
        this.accountId = accountId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeInt(parcel, 1, this.versionCode);
        ParcelReader.writeString(parcel, 2, this.accountId, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
