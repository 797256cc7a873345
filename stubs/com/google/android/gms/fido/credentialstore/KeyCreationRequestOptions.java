// Stand-in for the Play services parcelable KeyCreationRequestOptions (outside library, not rebuilt here).
package com.google.android.gms.fido.credentialstore;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.ParcelReader;
import unnamed.TypedParcelCreator2;

/**
 * How a passkey is created in the credential store.
 */
public final class KeyCreationRequestOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator2(11);
    public final String rpId;
    public final boolean requireUserVerification;
    public final int keyType;
    public final int[] algorithms;
    public final byte[] userId;
    public final String userName;
    public final String userDisplayName;
    public final Account account;
    public final boolean isDiscoverable;
    public final boolean isPaymentCredential;

    public KeyCreationRequestOptions(String rpId, boolean requireUserVerification, int keyType, int[] algorithms, byte[] userId, String userName, String userDisplayName, Account account, boolean isDiscoverable, boolean isPaymentCredential) {
        this.rpId = rpId;
        this.requireUserVerification = requireUserVerification;
        this.keyType = keyType;
        this.algorithms = algorithms;
        this.userId = userId;
        this.userName = userName;
        this.userDisplayName = userDisplayName;
        this.account = account;
        this.isDiscoverable = isDiscoverable;
        this.isPaymentCredential = isPaymentCredential;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.rpId, false);
        ParcelReader.writeBoolean(parcel, 2, this.requireUserVerification);
        ParcelReader.writeInt(parcel, 3, this.keyType);
        ParcelReader.writeIntArray(parcel, 4, this.algorithms);
        ParcelReader.writeByteArray(parcel, 5, this.userId, false);
        ParcelReader.writeString(parcel, 6, this.userName, false);
        ParcelReader.writeString(parcel, 7, this.userDisplayName, false);
        ParcelReader.writeParcelable(parcel, 8, this.account, flags, false);
        ParcelReader.writeBoolean(parcel, 9, this.isDiscoverable);
        ParcelReader.writeBoolean(parcel, 10, this.isPaymentCredential);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
