// Stand-in for the Play services parcelable FidoCredentialDetails (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;

/**
 * Details of a stored passkey: its user, its id and whether it is discoverable or for payments.
 */
public final class FidoCredentialDetails extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FidoCredentialDetails> CREATOR = new Parcelable.Creator<FidoCredentialDetails>() {
        @Override
        public FidoCredentialDetails createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            String userName = null;
            String userDisplayName = null;
            byte[] userId = null;
            byte[] credentialId = null;
            boolean isDiscoverable = false;
            boolean isPaymentCredential = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        userName = ParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        userDisplayName = ParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        userId = ParcelReader.createByteArray(parcel, header);
                        break;
                    case 4:
                        credentialId = ParcelReader.createByteArray(parcel, header);
                        break;
                    case 5:
                        isDiscoverable = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 6:
                        isPaymentCredential = ParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new FidoCredentialDetails(userName, userDisplayName, userId, credentialId, isDiscoverable, isPaymentCredential);
        }

        @Override
        public FidoCredentialDetails[] newArray(int size) {
            return new FidoCredentialDetails[size];
        }
    };
    public final String userName;
    public final String userDisplayName;
    public final byte[] userId;
    public final byte[] credentialId;
    public final boolean isDiscoverable;
    public final boolean isPaymentCredential;

    public FidoCredentialDetails(String userName, String userDisplayName, byte[] userId, byte[] credentialId, boolean isDiscoverable, boolean isPaymentCredential) {
        this.userName = userName;
        this.userDisplayName = userDisplayName;
        this.userId = userId;
        this.credentialId = credentialId;
        this.isDiscoverable = isDiscoverable;
        this.isPaymentCredential = isPaymentCredential;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FidoCredentialDetails)) {
            return false;
        }
        FidoCredentialDetails other = (FidoCredentialDetails) obj;
        return CommonUtils.equal(this.userName, other.userName)
                && CommonUtils.equal(this.userDisplayName, other.userDisplayName)
                && Arrays.equals(this.userId, other.userId)
                && Arrays.equals(this.credentialId, other.credentialId)
                && this.isDiscoverable == other.isDiscoverable
                && this.isPaymentCredential == other.isPaymentCredential;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.userName, this.userDisplayName, Arrays.hashCode(this.userId), Arrays.hashCode(this.credentialId), this.isDiscoverable, this.isPaymentCredential});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 1, this.userName, false);
        ParcelReader.writeString(parcel, 2, this.userDisplayName, false);
        ParcelReader.writeByteArray(parcel, 3, this.userId, false);
        ParcelReader.writeByteArray(parcel, 4, this.credentialId, false);
        ParcelReader.writeBoolean(parcel, 5, this.isDiscoverable);
        ParcelReader.writeBoolean(parcel, 6, this.isPaymentCredential);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
