/*
 * Rebuilds FIDO2 credential objects from Android parcels, with one creator instance per target
 * class chosen by the integer given to the constructor. Both newArray and createFromParcel switch
 * on that same integer, so each array element class matches the objects that instance builds. Any
 * value other than 0 to 19 falls through to UvmEntry. Most cases read a header-framed object:
 * validateObjectHeader yields an end offset, a loop dispatches each field header by id until that
 * offset is reached, and ensureAtEnd runs before the constructor. Cases 10, 12, 14 and 18 instead
 * read one plain string and look it up by name.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsPrfOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.HmacSecretExtension;
import com.google.android.gms.fido.fido2.api.common.HybridRequestData;
import com.google.android.gms.fido.fido2.api.common.PaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PrfExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialHints;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement;
import com.google.android.gms.fido.fido2.api.common.SimpleTransactionAuthorizationExtension;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UnsignedExtensionOutputs;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationRequirement;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;

import java.util.ArrayList;

/**
 * Implements the raw Parcelable.Creator interface, so both methods return Object and callers cast
 * the result to the class selected by type.
 */
public final class CredentialParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed for the life of the instance. For example, 5 gives PublicKeyCredentialDescriptor,
     * while 20 or -1 both give UvmEntry through the default branches.
     */
    private final int type;

    /**
     * No range check is made here; an out-of-range value only shows up as UvmEntry output from
     * both methods.
     */
    public CredentialParcelableCreator(int t) {
        type = t;
    }

    @Override
    public final Object[] newArray(int i) {
        // Example: new CredentialParcelableCreator(3).newArray(2) returns a PrfExtension[2]
        // holding two nulls.
        switch (type) {
            case 0: return new HybridRequestData[i];
            case 1: return new HmacSecretExtension[i];
            case 2: return new PaymentExtension[i];
            case 3: return new PrfExtension[i];
            case 4: return new PublicKeyCredential[i];
            case 5: return new PublicKeyCredentialDescriptor[i];
            case 6: return new PublicKeyCredentialHints[i];
            case 7: return new PublicKeyCredentialParameters[i];
            case 8: return new PublicKeyCredentialRequestOptions[i];
            case 9: return new PublicKeyCredentialRpEntity[i];
            case 10: return new PublicKeyCredentialType[i];
            case 11: return new PublicKeyCredentialUserEntity[i];
            case 12: return new ResidentKeyRequirement[i];
            case 13: return new SimpleTransactionAuthorizationExtension[i];
            // Case 14 is the nested TokenBindingStatus class, distinct from TokenBinding itself at
            // case 15.
            case 14: return new TokenBinding.TokenBindingStatus[i];
            case 15: return new TokenBinding[i];
            case 16: return new UnsignedExtensionOutputs[i];
            case 17: return new UserVerificationMethodExtension[i];
            case 18: return new UserVerificationRequirement[i];
            case 19: return new UvmEntries[i];
            // Every type outside 0 to 19 lands here, mirroring the default branch of
            // createFromParcel.
            default: return new UvmEntry[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Shared by the framed cases. It holds the offset returned by validateObjectHeader, where
        // the current object's fields stop.
        int end;
        // Case numbers here must stay aligned with newArray; a mismatch would put objects of one
        // class into arrays typed for another.
        switch (type) {
            case 0:
                end = ParcelReader.validateObjectHeader(parcel);
                // Locals start as null and are passed to the constructor as null when their field
                // id never appears.
                String firstValue = null;
                String secondValue = null;
                String thirdValue = null;
                // Fields may arrive in any order because each is dispatched by id, and if an id
                // repeats, the later value overwrites the earlier one. Each pass reads a 4-byte
                // header, so the position always moves forward.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only the extracted id chooses the branch; the full header is still passed to
                    // each read call.
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            firstValue = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            secondValue = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            thirdValue = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            // Unknown ids are skipped rather than rejected, so a parcel with extra
                            // fields still decodes.
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Runs with the same end offset the loop used, so the constructor below is reached
                // only after the whole object has been consumed.
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1, 2 and 3 in order.
                return new HybridRequestData(firstValue, secondValue, thirdValue);
            case 1:
                end = ParcelReader.validateObjectHeader(parcel);
                byte[] keyAgreement = null;
                byte[] saltEnc = null;
                byte[] saltAuth = null;
                // Stays 0 when field 4 is absent, while the three byte arrays stay null.
                int pinUvAuthProtocol = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            keyAgreement = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 2:
                            saltEnc = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            saltAuth = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 4:
                            pinUvAuthProtocol = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Each byte array is wrapped with ByteString.copyOf only when present; an absent
                // field reaches the constructor as null, not as an empty ByteString.
                return new HmacSecretExtension(keyAgreement == null ? null : ByteString.copyOf(keyAgreement), saltEnc == null ? null : ByteString.copyOf(saltEnc), saltAuth == null ? null : ByteString.copyOf(saltAuth), pinUvAuthProtocol);
            case 2:
                end = ParcelReader.validateObjectHeader(parcel);
                // Defaults to false when field 1 is missing.
                boolean paymentEnabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            paymentEnabled = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PaymentExtension(paymentEnabled);
            case 3:
                end = ParcelReader.validateObjectHeader(parcel);
                // Field 1 is read as an array of byte arrays and handed to PrfExtension as is; it
                // is null when absent.
                byte[][] byteArrays = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            byteArrays = ParcelReader.createByteArrayArray(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PrfExtension(byteArrays);
            case 4:
                // Fields 4, 5 and 6 carry the attestation, assertion and error responses, each
                // decoded by its own CREATOR. Any of them that are absent reach the constructor as
                // null.
                end = ParcelReader.validateObjectHeader(parcel);
                String credentialId = null;
                String credentialType = null;
                byte[] rawId = null;
                AuthenticatorAttestationResponse authenticatorAttestationResponse = null;
                AuthenticatorAssertionResponse authenticatorAssertionResponse = null;
                AuthenticatorErrorResponse authenticatorErrorResponse = null;
                AuthenticationExtensionsClientOutputs authenticationExtensionsClientOutputs = null;
                String attachment = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            credentialId = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            credentialType = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            rawId = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 4:
                            authenticatorAttestationResponse = (AuthenticatorAttestationResponse) ParcelReader.createParcelable(parcel, header, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        case 5:
                            authenticatorAssertionResponse = (AuthenticatorAssertionResponse) ParcelReader.createParcelable(parcel, header, AuthenticatorAssertionResponse.CREATOR);
                            break;
                        case 6:
                            authenticatorErrorResponse = (AuthenticatorErrorResponse) ParcelReader.createParcelable(parcel, header, AuthenticatorErrorResponse.CREATOR);
                            break;
                        case 7:
                            authenticationExtensionsClientOutputs = (AuthenticationExtensionsClientOutputs) ParcelReader.createParcelable(parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                            break;
                        case 8:
                            attachment = ParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            // read and discarded
                            ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Only rawId is converted, through ByteString.copyOf and only when present; field
                // 9 has no constructor argument.
                return new PublicKeyCredential(credentialId, credentialType, rawId == null ? null : ByteString.copyOf(rawId), authenticatorAttestationResponse, authenticatorAssertionResponse, authenticatorErrorResponse, authenticationExtensionsClientOutputs, attachment);
            case 5:
                // Ids start at 2 here, so a field with id 1 reaches the default branch and is
                // skipped.
                end = ParcelReader.validateObjectHeader(parcel);
                String descriptorType = null;
                byte[] descriptorId = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 2:
                            descriptorType = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            descriptorId = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 4:
                            // Transports become a list decoded element by element with
                            // Transport.CREATOR; the list is null when field 4 is absent.
                            transports = ParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialDescriptor(descriptorType, descriptorId, transports);
            case 6:
                end = ParcelReader.validateObjectHeader(parcel);
                String hint = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            // Single-field object whose field 1 is the hint string.
                            hint = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialHints(hint);
            case 7:
                end = ParcelReader.validateObjectHeader(parcel);
                // Boxed so that an absent field 3 stays null rather than becoming 0.
                Integer algorithm = null;
                String parameterType = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 2:
                            parameterType = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            algorithm = ParcelReader.readIntegerObject(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes type first and algorithm second, matching ids 2 then 3
                // rather than the order the locals are declared.
                return new PublicKeyCredentialParameters(parameterType, algorithm);
            case 8:
                // Request options use ids 2 to 13 and skip id 1. Timeout, request id and long
                // request id are boxed, so an absent field stays null instead of becoming zero.
                end = ParcelReader.validateObjectHeader(parcel);
                byte[] challenge = null;
                Double timeoutSeconds = null;
                String rpId = null;
                ArrayList allowList = null;
                Integer requestId = null;
                TokenBinding tokenBinding = null;
                String userVerification = null;
                AuthenticationExtensions authenticationExtensions = null;
                Long longRequestId = null;
                String optionsString = null;
                ResultReceiver resultReceiver = null;
                ArrayList hints = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 2:
                            challenge = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            timeoutSeconds = ParcelReader.readDoubleObject(parcel, header);
                            break;
                        case 4:
                            rpId = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            // Each allow-list entry is decoded by
                            // PublicKeyCredentialDescriptor.CREATOR.
                            allowList = ParcelReader.createTypedList(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 6:
                            // Field 6 is an Integer request id and field 10 is a separate Long;
                            // both reach the constructor independently.
                            requestId = ParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 7:
                            tokenBinding = (TokenBinding) ParcelReader.createParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 8:
                            userVerification = ParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            authenticationExtensions = (AuthenticationExtensions) ParcelReader.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        case 10:
                            longRequestId = ParcelReader.readLongObject(parcel, header);
                            break;
                        case 11:
                            optionsString = ParcelReader.createString(parcel, header);
                            break;
                        case 12:
                            // The ResultReceiver travels inside the options and is decoded with
                            // its platform CREATOR.
                            resultReceiver = (ResultReceiver) ParcelReader.createParcelable(parcel, header, ResultReceiver.CREATOR);
                            break;
                        case 13:
                            hints = ParcelReader.createTypedList(parcel, header, PublicKeyCredentialHints.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field ids 2 through 13 in order.
                return new PublicKeyCredentialRequestOptions(challenge, timeoutSeconds, rpId, allowList, requestId, tokenBinding, userVerification, authenticationExtensions, longRequestId, optionsString, resultReceiver, hints);
            case 9:
                end = ParcelReader.validateObjectHeader(parcel);
                String rpEntityId = null;
                String rpIcon = null;
                // rpIcon is declared before rpName, but the ids map 2 to id, 3 to name and 4 to
                // icon, and the constructor takes them in that id order.
                String rpName = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 2:
                            rpEntityId = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            rpName = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            rpIcon = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialRpEntity(rpEntityId, rpName, rpIcon);
            case 10:
                // This case is not framed: a single string is read straight from the parcel, with
                // no header or end offset.
                String typeName = parcel.readString();
                try {
                    return PublicKeyCredentialType.fromString(typeName);
                } catch (PublicKeyCredentialTypeException e) {
                    // An unknown name raises a checked exception, which is wrapped because
                    // createFromParcel cannot declare it; the original stays attached as the
                    // cause.
                    throw new RuntimeException(e);
                }
            case 11:
                // Ids 2 to 5 hold user id, name, icon and display name, and the constructor takes
                // them in that order even though the locals are declared differently.
                end = ParcelReader.validateObjectHeader(parcel);
                byte[] userId = null;
                String userName = null;
                String displayName = null;
                String userIcon = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 2:
                            userId = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            userName = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            userIcon = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            displayName = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PublicKeyCredentialUserEntity(userId, userName, userIcon, displayName);
            case 12:
                String requirement = parcel.readString();
                // Unlike cases 10, 14 and 18, a null string is replaced by an empty string before
                // the lookup.
                if (requirement == null) {
                    requirement = "";
                }
                try {
                    return ResidentKeyRequirement.fromString(requirement);
                } catch (ResidentKeyRequirementException e) {
                    throw new RuntimeException(e);
                }
            case 13:
                end = ParcelReader.validateObjectHeader(parcel);
                // Single-field object whose field 1 is the transaction text; any other id is
                // skipped.
                String transactionText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            transactionText = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SimpleTransactionAuthorizationExtension(transactionText);
            case 14:
                // Read the same way as case 10, with no header; a null string is passed to
                // fromString unchanged.
                String statusName = parcel.readString();
                try {
                    return TokenBinding.TokenBindingStatus.fromString(statusName);
                } catch (TokenBindingStatusException e) {
                    throw new RuntimeException(e);
                }
            case 15:
                end = ParcelReader.validateObjectHeader(parcel);
                // The status stays a string here and goes straight to the TokenBinding constructor
                // together with the id at field 3.
                String status = null;
                String tokenBindingId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 2:
                            status = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            tokenBindingId = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new TokenBinding(status, tokenBindingId);
            case 16:
                end = ParcelReader.validateObjectHeader(parcel);
                // Field 1 is a nested parcelable decoded by its own CREATOR; absence leaves it
                // null.
                AuthenticationExtensionsPrfOutputs authenticationExtensionsPrfOutputs = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            authenticationExtensionsPrfOutputs = (AuthenticationExtensionsPrfOutputs) ParcelReader.createParcelable(parcel, header, AuthenticationExtensionsPrfOutputs.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new UnsignedExtensionOutputs(authenticationExtensionsPrfOutputs);
            case 17:
                end = ParcelReader.validateObjectHeader(parcel);
                // Same shape as case 2: one boolean at field 1, false when absent.
                boolean uvmEnabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            uvmEnabled = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new UserVerificationMethodExtension(uvmEnabled);
            case 18:
                // As in cases 10 and 14, a null string is passed to fromString unchanged and a
                // failed lookup is rethrown unchecked.
                String requirementName = parcel.readString();
                try {
                    return UserVerificationRequirement.fromString(requirementName);
                } catch (UserVerificationRequirementException e) {
                    throw new RuntimeException(e);
                }
            case 19:
                end = ParcelReader.validateObjectHeader(parcel);
                // Entries are decoded with UvmEntry.CREATOR; the whole list is null when field 1
                // is absent.
                ArrayList uvmEntries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            uvmEntries = ParcelReader.createTypedList(parcel, header, UvmEntry.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new UvmEntries(uvmEntries);
            default:
                // Reached for type 20 and every other value outside 0 to 19, including negatives.
                end = ParcelReader.validateObjectHeader(parcel);
                int userVerificationMethod = 0;
                // Fields 2 and 3 are read as shorts, and all three values default to 0 when
                // absent.
                short keyProtectionType = 0;
                short matcherProtectionType = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            userVerificationMethod = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            keyProtectionType = ParcelReader.readShort(parcel, header);
                            break;
                        case 3:
                            matcherProtectionType = ParcelReader.readShort(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new UvmEntry(userVerificationMethod, keyProtectionType, matcherProtectionType);
        }
    }
}
