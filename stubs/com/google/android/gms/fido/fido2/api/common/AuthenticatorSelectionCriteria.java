// Stand-in for the Play services parcelable AuthenticatorSelectionCriteria (outside library, not rebuilt here).
package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;

/**
 * Which authenticators a registration may use: attachment, resident key and user verification.
 */
public final class AuthenticatorSelectionCriteria extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthenticatorSelectionCriteria> CREATOR = new Parcelable.Creator<AuthenticatorSelectionCriteria>() {
        @Override
        public AuthenticatorSelectionCriteria createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            String attachment = null;
            Boolean requireResidentKey = null;
            String userVerificationRequirement = null;
            String residentKeyRequirement = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 2:
                        attachment = ParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        requireResidentKey = ParcelReader.readBooleanObject(parcel, header);
                        break;
                    case 4:
                        userVerificationRequirement = ParcelReader.createString(parcel, header);
                        break;
                    case 5:
                        residentKeyRequirement = ParcelReader.createString(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new AuthenticatorSelectionCriteria(attachment, requireResidentKey, userVerificationRequirement, residentKeyRequirement);
        }

        @Override
        public AuthenticatorSelectionCriteria[] newArray(int size) {
            return new AuthenticatorSelectionCriteria[size];
        }
    };
    /**
     * The attachment is kept only as its string; the public class also offers it as an Attachment
     * enum through getAttachment, besides getAttachmentAsString.
     */
    public final String attachment;
    public final Boolean requireResidentKey;
    public final String userVerificationRequirement;
    public final String residentKeyRequirement;

    public AuthenticatorSelectionCriteria(String attachment, Boolean requireResidentKey, String userVerificationRequirement, String residentKeyRequirement) {
        this.attachment = attachment;
        this.requireResidentKey = requireResidentKey;
        this.userVerificationRequirement = userVerificationRequirement;
        this.residentKeyRequirement = residentKeyRequirement;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AuthenticatorSelectionCriteria)) {
            return false;
        }
        AuthenticatorSelectionCriteria other = (AuthenticatorSelectionCriteria) obj;
        return CommonUtils.equal(this.attachment, other.attachment)
                && CommonUtils.equal(this.requireResidentKey, other.requireResidentKey)
                && CommonUtils.equal(this.userVerificationRequirement, other.userVerificationRequirement)
                && CommonUtils.equal(this.residentKeyRequirement, other.residentKeyRequirement);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.attachment, this.requireResidentKey, this.userVerificationRequirement, this.residentKeyRequirement});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeString(parcel, 2, this.attachment, false);
        ParcelReader.writeBooleanObject(parcel, 3, this.requireResidentKey);
        ParcelReader.writeString(parcel, 4, this.userVerificationRequirement, false);
        ParcelReader.writeString(parcel, 5, this.residentKeyRequirement, false);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
