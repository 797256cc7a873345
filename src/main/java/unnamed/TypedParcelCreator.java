/*
 * Rebuilds twenty-one credential, FIDO and sign-in value types from a Parcel, choosing the type by
 * the integer kind each creator holds. Every branch of createFromParcel gets the object's end from
 * ParcelReader.readObjectEnd and reads an int header per field until dataPosition reaches that
 * end. It routes each header's field id to a matching reader, skips ids it does not handle, calls
 * ensureAtEnd with the same end, and only then builds the object. newArray switches on the same
 * kind to size a typed array, so both switches must keep one kind-to-type mapping. Kinds 0 to 19
 * have their own branches, and any other value, negatives included, takes the BeginSignInResult
 * default in both.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.internal.DeleteRequest;
import com.google.android.gms.auth.api.credentials.internal.InternalCredentialWrapper;
import com.google.android.gms.auth.api.credentials.internal.SaveRequest;
import com.google.android.gms.auth.api.fido.AuthenticationOptions;
import com.google.android.gms.auth.api.fido.BiometricPromptUiOptions;
import com.google.android.gms.auth.api.fido.BrowserOptions;
import com.google.android.gms.auth.api.fido.FidoFirstPartyApiOptions;
import com.google.android.gms.auth.api.fido.FidoInternalApiOptions;
import com.google.android.gms.auth.api.fido.FidoPersistentApiOptions;
import com.google.android.gms.auth.api.fido.GetGooglePasskeyForExportRequest;
import com.google.android.gms.auth.api.fido.GetGooglePasskeyForExportResponse;
import com.google.android.gms.auth.api.fido.PublicKeyCredentialCreationOptions;
import com.google.android.gms.auth.api.fido.PublicKeyCredentialRequestOptions;
import com.google.android.gms.auth.api.fido.RegisteredCredentialData;
import com.google.android.gms.auth.api.fido.RegistrationOptions;
import com.google.android.gms.auth.api.fido.SerializableBitmap;
import com.google.android.gms.auth.api.identity.AccountWithZuulKeyRetrievalIntent;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInRequest$GoogleIdTokenRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInRequest$PasskeyJsonRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInRequest$PasskeysRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInRequest$PasswordRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.ChromeOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialHints;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationRequirement;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * The only state is kind, which is set once in the constructor and read on every call, so one
 * instance serves exactly one parcelable type. Because the raw Parcelable.Creator type is
 * implemented, both methods are declared to return Object and Object[], and the concrete type is
 * fixed only at run time by kind.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Type selector shared by both switches: 0 InternalCredentialWrapper, 1 DeleteRequest, 2
     * SaveRequest, 3 AuthenticationOptions, 4 BiometricPromptUiOptions, 5 BrowserOptions, 6
     * FidoFirstPartyApiOptions, 7 FidoInternalApiOptions, 8 FidoPersistentApiOptions, 9
     * GetGooglePasskeyForExportRequest, 10 GetGooglePasskeyForExportResponse, 11
     * PublicKeyCredentialCreationOptions, 12 PublicKeyCredentialRequestOptions, 13
     * RegisteredCredentialData, 14 RegistrationOptions, 15 SerializableBitmap, 16
     * AccountWithZuulKeyRetrievalIntent, 17 AuthorizationRequest, 18 AuthorizationResult, 19
     * BeginSignInRequest, and anything else BeginSignInResult.
     */
    private final int kind;

    /**
     * No range check is made here, so an out-of-range kind is accepted and later yields
     * BeginSignInResult instead of failing.
     */
    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object from the parcel's current position, consuming fields until dataPosition
     * reaches the end that readObjectEnd reported. Each branch keeps its fields in locals that
     * start as null, false or 0. A field absent from the parcel reaches the constructor with that
     * default, and a field id that appears twice keeps only the last value read.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Field ids are local to each branch, so the same id means different things in different
        // types: for example, field 6 is operationType for kind 3 but the Account for kind 14.
        switch (this.kind) {
            case 0: {
                // The returned end bounds the loop below, so reading stops at this object's last
                // field instead of running on into whatever the parcel holds after it.
                int end = ParcelReader.readObjectEnd(parcel);
                Account account = null;
                Credential credential = null;
                // Fields are dispatched by id, not by position, so their order inside the object
                // does not matter.
                while (parcel.dataPosition() < end) {
                    // Each field starts with this header int. The field id is taken from it, and
                    // the whole header is then handed, with the parcel, to the value reader or to
                    // skipField.
                    int header = parcel.readInt();
                    int field = ParcelReader.getFieldId(header);
                    // Field 1 is the Credential and field 2 the Account; any other id falls to
                    // skipField.
                    if (field != 1) {
                        if (field != 2) {
                            // Skipping moves the cursor over a field this branch does not know. If
                            // it stayed unread, the next readInt would treat that field's payload
                            // as a header.
                            ParcelReader.skipField(parcel, header);
                        } else {
                            account = (Account)ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                        }
                    } else {
                        credential = (Credential) ParcelReader.createParcelable(parcel, header, Credential.CREATOR);
                    }
                }
                // Called with the same end that bounded the loop, once the loop has stopped.
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the credential first and the account second, which is the
                // reverse of their field ids 1 and 2.
                return new InternalCredentialWrapper(credential, account);
            }
            case 1: {
                // One-field layout: the Credential lives in field 1, and a parcel without it
                // yields a DeleteRequest holding null.
                int end2 = ParcelReader.readObjectEnd(parcel);
                Credential credential = null;
                while (parcel.dataPosition() < end2) {
                    int header2 = parcel.readInt();
                    if (ParcelReader.getFieldId(header2) != 1) {
                        ParcelReader.skipField(parcel, header2);
                    } else {
                        credential = (Credential)ParcelReader.createParcelable(parcel, header2, Credential.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end2);
                return new DeleteRequest(credential);
            }
            case 2: {
                // Read exactly like kind 1; only the constructed type differs, so the same bytes
                // decode as either a DeleteRequest or a SaveRequest depending on kind.
                int end3 = ParcelReader.readObjectEnd(parcel);
                Credential credential2 = null;
                while (parcel.dataPosition() < end3) {
                    int header3 = parcel.readInt();
                    if (ParcelReader.getFieldId(header3) != 1) {
                        ParcelReader.skipField(parcel, header3);
                    } else {
                        credential2 = (Credential)ParcelReader.createParcelable(parcel, header3, Credential.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end3);
                return new SaveRequest(credential2);
            }
            case 3: {
                // Field ids start at 2 here, so an id of 1 matches no case and is skipped like any
                // unknown id.
                int end4 = ParcelReader.readObjectEnd(parcel);
                String rpOrigin = null;
                String packageName = null;
                PublicKeyCredentialRequestOptions options = null;
                BrowserOptions browserOptions = null;
                Bundle clientParameters = null;
                ResultReceiver receiver = null;
                BiometricPromptUiOptions biometricUiOptions = null;
                // These scalars default to false, 0 and 0L when absent, so a missing timeout field
                // reads as zero, not as unset.
                boolean includeLegacyRequestId = false;
                int operationType = 0;
                long timeoutMillis = 0L;
                while (parcel.dataPosition() < end4) {
                    int header4 = parcel.readInt();
                    switch (ParcelReader.getFieldId(header4)) {
                        case 2:
                            options = (PublicKeyCredentialRequestOptions) ParcelReader.createParcelable(parcel, header4, PublicKeyCredentialRequestOptions.CREATOR);
                            break;
                        case 3:
                            rpOrigin = ParcelReader.createString(parcel, header4);
                            break;
                        case 4:
                            packageName = ParcelReader.createString(parcel, header4);
                            break;
                        case 5:
                            browserOptions = (BrowserOptions) ParcelReader.createParcelable(parcel, header4, BrowserOptions.CREATOR);
                            break;
                        case 6:
                            operationType = ParcelReader.readInt(parcel, header4);
                            break;
                        case 7:
                            // The client parameters arrive as a single Bundle field.
                            clientParameters = ParcelReader.createBundle(parcel, header4);
                            break;
                        case 8:
                            includeLegacyRequestId = ParcelReader.readBoolean(parcel, header4);
                            break;
                        case 9:
                            // Field 9 is read as a 64-bit long, unlike the int operationType at
                            // field 6.
                            timeoutMillis = ParcelReader.readLong(parcel, header4);
                            break;
                        case 10:
                            // Nested parcelables are built through the CREATOR of their own type,
                            // and each nested read consumes its whole field before the loop reads
                            // the next header.
                            receiver = (ResultReceiver) ParcelReader.createParcelable(parcel, header4, ResultReceiver.CREATOR);
                            break;
                        case 11:
                            biometricUiOptions = (BiometricPromptUiOptions) ParcelReader.createParcelable(parcel, header4, BiometricPromptUiOptions.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header4);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end4);
                // Constructor arguments follow field ids 2 to 11 in order, starting with the
                // request options from field 2.
                return new AuthenticationOptions(options, rpOrigin, packageName, browserOptions, operationType, clientParameters, includeLegacyRequestId, timeoutMillis, receiver, biometricUiOptions);
            }
            case 4: {
                // Ids 2 to 6 carry cancel text, title, subtitle, the image and the description.
                // The image comes as a SerializableBitmap, not a Bitmap, and is converted after
                // the loop.
                int end5 = ParcelReader.readObjectEnd(parcel);
                String cancelText = null;
                String title = null;
                String subtitle = null;
                String description = null;
                SerializableBitmap bitmapHolder = null;
                while (parcel.dataPosition() < end5) {
                    int header5 = parcel.readInt();
                    int field2 = ParcelReader.getFieldId(header5);
                    if (field2 == 2) {
                        cancelText = ParcelReader.createString(parcel, header5);
                    } else if (field2 == 3) {
                        title = ParcelReader.createString(parcel, header5);
                    } else if (field2 == 4) {
                        subtitle = ParcelReader.createString(parcel, header5);
                    } else if (field2 == 5) {
                        bitmapHolder = (SerializableBitmap)ParcelReader.createParcelable(parcel, header5, SerializableBitmap.CREATOR);
                    } else if (field2 != 6) {
                        ParcelReader.skipField(parcel, header5);
                    } else {
                        description = ParcelReader.createString(parcel, header5);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end5);
                // The Bitmap stays null when field 5 is absent, and the options are then built
                // with no image.
                Bitmap bitmap = null;
                if (bitmapHolder != null) {
                    // Only the holder's bytes, config, height and width are used. Kind 15 of this
                    // class builds the same holder type from width, height, a config name and the
                    // byte array.
                    ByteString bitmapBytes = bitmapHolder.bitmapBytes;
                    Bitmap.Config bitmapConfig = bitmapHolder.config;
                    int bitmapHeight = bitmapHolder.height;
                    // Creates a new mutable bitmap with the stored width, height and config. Width
                    // is passed first, even though it is read from the holder last.
                    bitmap = Bitmap.createBitmap(bitmapHolder.width, bitmapHeight, bitmapConfig);
                    // copyPixelsFromBuffer copies the stored bytes into the bitmap in order, and
                    // the buffer must hold at least width × height × bytes per pixel. For example,
                    // a 2 by 3 ARGB_8888 image needs 2 × 3 × 4 = 24 bytes, and Android throws if
                    // the array is shorter.
                    bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bitmapBytes.toByteArray()));
                }
                // The description, read last from field 6, is also the last constructor argument,
                // placed after the bitmap.
                return new BiometricPromptUiOptions(cancelText, title, subtitle, bitmap, description);
            }
            case 5: {
                // Field 2 is the package name, field 3 raw client data bytes and field 4
                // ChromeOptions.
                int end6 = ParcelReader.readObjectEnd(parcel);
                String packageName2 = null;
                byte[] clientData = null;
                ChromeOptions chromeOptions = null;
                while (parcel.dataPosition() < end6) {
                    int header6 = parcel.readInt();
                    int field3 = ParcelReader.getFieldId(header6);
                    if (field3 == 2) {
                        packageName2 = ParcelReader.createString(parcel, header6);
                    } else if (field3 == 3) {
                        clientData = ParcelReader.createByteArray(parcel, header6);
                    } else if (field3 != 4) {
                        ParcelReader.skipField(parcel, header6);
                    } else {
                        chromeOptions = (ChromeOptions) ParcelReader.createParcelable(parcel, header6, ChromeOptions.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end6);
                // Client data is wrapped into a ByteString only when field 3 was present.
                // Otherwise null is passed, not an empty ByteString.
                return new BrowserOptions(packageName2, clientData != null ? ByteString.fromBytes(clientData) : null, chromeOptions);
            }
            case 6: {
                int end7 = ParcelReader.readObjectEnd(parcel);
                // Every field is skipped unread, so nothing in the parcel reaches the object. The
                // loop still has to run so that the cursor is moved past this object's fields.
                while (parcel.dataPosition() < end7) {
                    ParcelReader.skipField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end7);
                // The constructor always gets 0, whatever the parcel held.
                return new FidoFirstPartyApiOptions(0);
            }
            case 7: {
                int end8 = ParcelReader.readObjectEnd(parcel);
                // Same skip-everything reading as kind 6, with FidoInternalApiOptions built from a
                // fixed 0.
                while (parcel.dataPosition() < end8) {
                    ParcelReader.skipField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end8);
                return new FidoInternalApiOptions(0);
            }
            case 8: {
                int end9 = ParcelReader.readObjectEnd(parcel);
                // Same skip-everything reading as kinds 6 and 7, with FidoPersistentApiOptions
                // built from a fixed 0.
                while (parcel.dataPosition() < end9) {
                    ParcelReader.skipField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end9);
                return new FidoPersistentApiOptions(0);
            }
            case 9: {
                // Field 2 holds the Account and field 3 the package name; ids start at 2, so an id
                // of 1 is skipped.
                int end10 = ParcelReader.readObjectEnd(parcel);
                Account account = null;
                String packageName3 = null;
                while (parcel.dataPosition() < end10) {
                    int header7 = parcel.readInt();
                    int field4 = ParcelReader.getFieldId(header7);
                    if (field4 == 2) {
                        account = (Account) ParcelReader.createParcelable(parcel, header7, Account.CREATOR);
                    } else if (field4 != 3) {
                        ParcelReader.skipField(parcel, header7);
                    } else {
                        packageName3 = ParcelReader.createString(parcel, header7);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end10);
                // Argument order, account then package name, matches field ids 2 and 3.
                return new GetGooglePasskeyForExportRequest(account, packageName3);
            }
            case 10: {
                // Nine string fields occupy ids 2 to 10 and two byte arrays occupy ids 11 and 12;
                // every other id is skipped.
                int end11 = ParcelReader.readObjectEnd(parcel);
                String userHandle = null;
                String credentialProtocolType = null;
                String suggestedCredentialType = null;
                String encodedCredentialPassword = null;
                String credentialTypeName = null;
                String username = null;
                String phoneNumber = null;
                String rpid = null;
                String encodedCredentialBytesCbor = null;
                byte[] signatureBytes = null;
                byte[] clientDataJsonBytes = null;
                while (parcel.dataPosition() < end11) {
                    int header8 = parcel.readInt();
                    switch (ParcelReader.getFieldId(header8)) {
                        case 2:
                            userHandle = ParcelReader.createString(parcel, header8);
                            break;
                        case 3:
                            credentialProtocolType = ParcelReader.createString(parcel, header8);
                            break;
                        case 4:
                            suggestedCredentialType = ParcelReader.createString(parcel, header8);
                            break;
                        case 5:
                            encodedCredentialPassword = ParcelReader.createString(parcel, header8);
                            break;
                        case 6:
                            credentialTypeName = ParcelReader.createString(parcel, header8);
                            break;
                        case 7:
                            username = ParcelReader.createString(parcel, header8);
                            break;
                        case 8:
                            phoneNumber = ParcelReader.createString(parcel, header8);
                            break;
                        case 9:
                            rpid = ParcelReader.createString(parcel, header8);
                            break;
                        case 10:
                            encodedCredentialBytesCbor = ParcelReader.createString(parcel, header8);
                            break;
                        case 11:
                            signatureBytes = ParcelReader.createByteArray(parcel, header8);
                            break;
                        case 12:
                            clientDataJsonBytes = ParcelReader.createByteArray(parcel, header8);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header8);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end11);
                // The nine strings go to the constructor in field-id order, followed by the
                // signature and client-data bytes wrapped as ByteStrings.
                return new GetGooglePasskeyForExportResponse(userHandle, credentialProtocolType, suggestedCredentialType, encodedCredentialPassword, credentialTypeName, username, phoneNumber, rpid, encodedCredentialBytesCbor, ByteString.fromBytes(signatureBytes), ByteString.fromBytes(clientDataJsonBytes));
            }
            case 11: {
                // Twelve fields use ids 2 to 13. The timeout is a boxed Double read with
                // readDoubleObject, so when field 6 is absent it stays null instead of becoming
                // 0.0.
                int end12 = ParcelReader.readObjectEnd(parcel);
                PublicKeyCredentialUserEntity userEntity2 = null;
                Double timeoutMs = null;
                ArrayList params = null;
                ArrayList descriptors = null;
                byte[] challengeBytes = null;
                ArrayList transports = null;
                PublicKeyCredentialRpEntity rpEntity = null;
                AuthenticatorSelectionCriteria authenticatorSelection = null;
                String attestationPreferenceString = null;
                AuthenticationExtensions extensions = null;
                TokenBinding tokenBinding = null;
                ArrayList hints = null;
                while (parcel.dataPosition() < end12) {
                    int header9 = parcel.readInt();
                    switch (ParcelReader.getFieldId(header9)) {
                        case 2:
                            rpEntity = (PublicKeyCredentialRpEntity) ParcelReader.createParcelable(parcel, header9, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case 3:
                            userEntity2 = (PublicKeyCredentialUserEntity) ParcelReader.createParcelable(parcel, header9, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case 4:
                            challengeBytes = ParcelReader.createByteArray(parcel, header9);
                            break;
                        case 5:
                            // The element type of the list comes from the CREATOR passed in, here
                            // PublicKeyCredentialParameters.
                            params = ParcelReader.createTypedList(parcel, header9, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case 6:
                            timeoutMs = ParcelReader.readDoubleObject(parcel, header9);
                            break;
                        case 7:
                            descriptors = ParcelReader.createTypedList(parcel, header9, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 8:
                            authenticatorSelection = (AuthenticatorSelectionCriteria) ParcelReader.createParcelable(parcel, header9, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case 9:
                            tokenBinding = (TokenBinding) ParcelReader.createParcelable(parcel, header9, TokenBinding.CREATOR);
                            break;
                        case 10:
                            attestationPreferenceString = ParcelReader.createString(parcel, header9);
                            break;
                        case 11:
                            extensions = (AuthenticationExtensions) ParcelReader.createParcelable(parcel, header9, AuthenticationExtensions.CREATOR);
                            break;
                        case 12:
                            // Transports are read as a list of plain strings, not typed objects.
                            transports = ParcelReader.createStringList(parcel, header9);
                            break;
                        case 13:
                            hints = ParcelReader.createTypedList(parcel, header9, PublicKeyCredentialHints.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header9);
                            break;
                    }
                }
                // The challenge wrapping and the preference parsing below run only after the end
                // check, once every field has been read.
                ParcelReader.ensureAtEnd(parcel, end12);
                ByteString challengeByteString = ByteString.fromBytes(challengeBytes);
                AttestationConveyancePreference attestationPreference = null;
                // Only a present string is parsed; when field 10 is absent the preference stays
                // null.
                if (attestationPreferenceString != null) {
                    try {
                        attestationPreference = AttestationConveyancePreference.fromString(attestationPreferenceString);
                    } catch (UnsupportedAttestationPreferenceException exception) {
                        // fromString declares a checked exception, and createFromParcel cannot
                        // throw one because Parcelable.Creator declares none. Wrapping keeps the
                        // cause and surfaces an unrecognised preference string as
                        // IllegalArgumentException.
                        throw new IllegalArgumentException(exception);
                    }
                }
                // Arguments follow field ids 2 to 13 in order, with the challenge and the
                // attestation preference passed in their converted forms.
                return new PublicKeyCredentialCreationOptions(rpEntity, userEntity2, challengeByteString, params, timeoutMs, descriptors, authenticatorSelection, tokenBinding, attestationPreference, extensions, transports, hints);
            }
            case 12: {
                // Ids 2 to 9 carry the challenge, timeout, RP id, allowed descriptors, token
                // binding, user verification requirement string, extensions and hints.
                int end13 = ParcelReader.readObjectEnd(parcel);
                String userVerificationRequirementString = null;
                byte[] challengeBytes = null;
                // Boxed like the kind 11 timeout, so an absent field 3 leaves null, not 0.0.
                Double timeoutSeconds = null;
                String rpId = null;
                ArrayList allowCredentials = null;
                TokenBinding tokenBinding = null;
                AuthenticationExtensions extensions = null;
                ArrayList hints = null;
                while (parcel.dataPosition() < end13) {
                    int header10 = parcel.readInt();
                    switch (ParcelReader.getFieldId(header10)) {
                        case 2:
                            challengeBytes = ParcelReader.createByteArray(parcel, header10);
                            break;
                        case 3:
                            timeoutSeconds = ParcelReader.readDoubleObject(parcel, header10);
                            break;
                        case 4:
                            rpId = ParcelReader.createString(parcel, header10);
                            break;
                        case 5:
                            allowCredentials = ParcelReader.createTypedList(parcel, header10, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 6:
                            tokenBinding = (TokenBinding) ParcelReader.createParcelable(parcel, header10, TokenBinding.CREATOR);
                            break;
                        case 7:
                            userVerificationRequirementString = ParcelReader.createString(parcel, header10);
                            break;
                        case 8:
                            extensions = (AuthenticationExtensions) ParcelReader.createParcelable(parcel, header10, AuthenticationExtensions.CREATOR);
                            break;
                        case 9:
                            hints = ParcelReader.createTypedList(parcel, header10, PublicKeyCredentialHints.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header10);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end13);
                ByteString challengeByteString = ByteString.fromBytes(challengeBytes);
                UserVerificationRequirement userVerificationRequirement = null;
                // An absent field 7 leaves the requirement null, with no parsing.
                if (userVerificationRequirementString != null) {
                    try {
                        userVerificationRequirement = UserVerificationRequirement.fromString(userVerificationRequirementString);
                    } catch (UserVerificationRequirementException exception2) {
                        // Same checked-to-unchecked wrapping as the attestation preference in kind
                        // 11: an unrecognised requirement string becomes IllegalArgumentException.
                        throw new IllegalArgumentException(exception2);
                    }
                }
                return new PublicKeyCredentialRequestOptions(challengeByteString, timeoutSeconds, rpId, allowCredentials, tokenBinding, userVerificationRequirement, extensions, hints);
            }
            case 13: {
                // Ids start at 1 here: field 1 is the RP id, field 2 the credential id bytes and
                // field 3 the confirmation flag.
                int end14 = ParcelReader.readObjectEnd(parcel);
                String rpId = null;
                byte[] credentialIdBytes = null;
                boolean alwaysRequireConfirmation = false;
                while (parcel.dataPosition() < end14) {
                    int header11 = parcel.readInt();
                    int field5 = ParcelReader.getFieldId(header11);
                    if (field5 == 1) {
                        rpId = ParcelReader.createString(parcel, header11);
                    } else if (field5 == 2) {
                        credentialIdBytes = ParcelReader.createByteArray(parcel, header11);
                    } else if (field5 != 3) {
                        ParcelReader.skipField(parcel, header11);
                    } else {
                        alwaysRequireConfirmation = ParcelReader.readBoolean(parcel, header11);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end14);
                // Credential id bytes are wrapped only when present, so an absent field 2 passes
                // null. The flag defaults to false.
                return new RegisteredCredentialData(rpId, credentialIdBytes != null ? ByteString.fromBytes(credentialIdBytes) : null, alwaysRequireConfirmation);
            }
            case 14: {
                // Same shape as kind 3, but with the Account inserted at field 6, which moves
                // every later field up by one. For example, operationType is id 7 here but id 6 in
                // kind 3, and the biometric options are id 12, not 11. Ids 3 and 4 hold a title
                // and subtitle where kind 3 has the origin and package name.
                int end15 = ParcelReader.readObjectEnd(parcel);
                String title = null;
                String subtitle = null;
                PublicKeyCredentialCreationOptions options = null;
                BrowserOptions browserOptions = null;
                Account account = null;
                Bundle clientParameters = null;
                ResultReceiver receiver = null;
                BiometricPromptUiOptions biometricUiOptions = null;
                boolean includeLegacyRequestId = false;
                int operationType = 0;
                long timeoutMillis = 0L;
                while (parcel.dataPosition() < end15) {
                    int header12 = parcel.readInt();
                    switch (ParcelReader.getFieldId(header12)) {
                        case 2:
                            options = (PublicKeyCredentialCreationOptions) ParcelReader.createParcelable(parcel, header12, PublicKeyCredentialCreationOptions.CREATOR);
                            break;
                        case 3:
                            title = ParcelReader.createString(parcel, header12);
                            break;
                        case 4:
                            subtitle = ParcelReader.createString(parcel, header12);
                            break;
                        case 5:
                            browserOptions = (BrowserOptions) ParcelReader.createParcelable(parcel, header12, BrowserOptions.CREATOR);
                            break;
                        case 6:
                            account = (Account) ParcelReader.createParcelable(parcel, header12, Account.CREATOR);
                            break;
                        case 7:
                            operationType = ParcelReader.readInt(parcel, header12);
                            break;
                        case 8:
                            clientParameters = ParcelReader.createBundle(parcel, header12);
                            break;
                        case 9:
                            includeLegacyRequestId = ParcelReader.readBoolean(parcel, header12);
                            break;
                        case 10:
                            timeoutMillis = ParcelReader.readLong(parcel, header12);
                            break;
                        case 11:
                            receiver = (ResultReceiver) ParcelReader.createParcelable(parcel, header12, ResultReceiver.CREATOR);
                            break;
                        case 12:
                            biometricUiOptions = (BiometricPromptUiOptions) ParcelReader.createParcelable(parcel, header12, BiometricPromptUiOptions.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header12);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end15);
                // includeLegacyRequestId is boxed with Boolean.valueOf, so the constructor
                // receives a non-null Boolean; an absent field 9 gives Boolean.FALSE.
                return new RegistrationOptions(options, title, subtitle, browserOptions, account, operationType, clientParameters, Boolean.valueOf(includeLegacyRequestId), timeoutMillis, receiver, biometricUiOptions);
            }
            case 15: {
                // Ids 2 to 5 carry width, height, config name and pixel bytes; width and height
                // default to 0 when absent.
                int end16 = ParcelReader.readObjectEnd(parcel);
                String configName = null;
                int height = 0;
                int width = 0;
                byte[] bitmapBytes = null;
                while (parcel.dataPosition() < end16) {
                    int header13 = parcel.readInt();
                    int field6 = ParcelReader.getFieldId(header13);
                    if (field6 == 2) {
                        width = ParcelReader.readInt(parcel, header13);
                    } else if (field6 == 3) {
                        height = ParcelReader.readInt(parcel, header13);
                    } else if (field6 == 4) {
                        configName = ParcelReader.createString(parcel, header13);
                    } else if (field6 != 5) {
                        ParcelReader.skipField(parcel, header13);
                    } else {
                        bitmapBytes = ParcelReader.createByteArray(parcel, header13);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end16);
                // Bitmap.Config.valueOf needs an exact constant name such as ARGB_8888. If field 4
                // is absent, configName is null and Enum.valueOf throws NullPointerException; an
                // unknown name throws IllegalArgumentException. The byte array is passed on as
                // read.
                return new SerializableBitmap(width, height, Bitmap.Config.valueOf(configName), bitmapBytes);
            }
            case 16: {
                // Field 1 holds the Account and field 2 the PendingIntent; anything else is
                // skipped.
                int end17 = ParcelReader.readObjectEnd(parcel);
                Account accountForRetrieval = null;
                PendingIntent resolutionIntent = null;
                while (parcel.dataPosition() < end17) {
                    int header14 = parcel.readInt();
                    int field7 = ParcelReader.getFieldId(header14);
                    if (field7 == 1) {
                        accountForRetrieval = (Account) ParcelReader.createParcelable(parcel, header14, Account.CREATOR);
                    } else if (field7 != 2) {
                        ParcelReader.skipField(parcel, header14);
                    } else {
                        resolutionIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header14, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end17);
                return new AccountWithZuulKeyRetrievalIntent(accountForRetrieval, resolutionIntent);
            }
            case 17: {
                // Eleven fields use ids 1 to 11. The four booleans default to false and the int
                // flags to 0 when absent.
                int end18 = ParcelReader.readObjectEnd(parcel);
                ArrayList scopes = null;
                String rootUrl = null;
                boolean autoSelectOnly = false;
                boolean requireServerAuthCode = false;
                Account accountToUse = null;
                String serverAuthCodeToken = null;
                String serverAuthCodeUri = null;
                boolean includeServerAuthCode = false;
                Bundle additionalOptions = null;
                boolean requireConsent = false;
                int authScopeFlags = 0;
                while (parcel.dataPosition() < end18) {
                    int header15 = parcel.readInt();
                    switch (ParcelReader.getFieldId(header15)) {
                        case 1:
                            // Scopes arrive as a typed list built through Scope.CREATOR.
                            scopes = ParcelReader.createTypedList(parcel, header15, Scope.CREATOR);
                            break;
                        case 2:
                            rootUrl = ParcelReader.createString(parcel, header15);
                            break;
                        case 3:
                            autoSelectOnly = ParcelReader.readBoolean(parcel, header15);
                            break;
                        case 4:
                            requireServerAuthCode = ParcelReader.readBoolean(parcel, header15);
                            break;
                        case 5:
                            accountToUse = (Account) ParcelReader.createParcelable(parcel, header15, Account.CREATOR);
                            break;
                        case 6:
                            serverAuthCodeToken = ParcelReader.createString(parcel, header15);
                            break;
                        case 7:
                            serverAuthCodeUri = ParcelReader.createString(parcel, header15);
                            break;
                        case 8:
                            includeServerAuthCode = ParcelReader.readBoolean(parcel, header15);
                            break;
                        case 9:
                            additionalOptions = ParcelReader.createBundle(parcel, header15);
                            break;
                        case 10:
                            requireConsent = ParcelReader.readBoolean(parcel, header15);
                            break;
                        case 11:
                            authScopeFlags = ParcelReader.readInt(parcel, header15);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header15);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end18);
                // Arguments follow field ids 1 to 11 in order.
                return new AuthorizationRequest(scopes, rootUrl, autoSelectOnly, requireServerAuthCode, accountToUse, serverAuthCodeToken, serverAuthCodeUri, includeServerAuthCode, additionalOptions, requireConsent, authScopeFlags);
            }
            case 18: {
                // Ids 1 to 7 carry the access token, id token, server auth code, granted scopes as
                // plain strings, sign-in account, resolution PendingIntent and extras Bundle.
                int end19 = ParcelReader.readObjectEnd(parcel);
                String accessToken = null;
                String idToken = null;
                String serverAuthCode = null;
                ArrayList grantedScopeStrings = null;
                GoogleSignInAccount signInAccount = null;
                PendingIntent resolutionIntent2 = null;
                Bundle extras = null;
                while (parcel.dataPosition() < end19) {
                    int header16 = parcel.readInt();
                    switch (ParcelReader.getFieldId(header16)) {
                        case 1:
                            accessToken = ParcelReader.createString(parcel, header16);
                            break;
                        case 2:
                            idToken = ParcelReader.createString(parcel, header16);
                            break;
                        case 3:
                            serverAuthCode = ParcelReader.createString(parcel, header16);
                            break;
                        case 4:
                            grantedScopeStrings = ParcelReader.createStringList(parcel, header16);
                            break;
                        case 5:
                            signInAccount = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, header16, GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            resolutionIntent2 = (PendingIntent) ParcelReader.createParcelable(parcel, header16, PendingIntent.CREATOR);
                            break;
                        case 7:
                            extras = ParcelReader.createBundle(parcel, header16);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header16);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end19);
                // Arguments follow field ids 1 to 7 in order; absent fields arrive as null.
                return new AuthorizationResult(accessToken, idToken, serverAuthCode, grantedScopeStrings, signInAccount, resolutionIntent2, extras);
            }
            case 19: {
                // Ids 1 to 8 are handled. The boolean at id 8 is read after the passkey options at
                // ids 6 and 7, and it is also passed to the constructor last, after them.
                int end20 = ParcelReader.readObjectEnd(parcel);
                BeginSignInRequest$PasswordRequestOptions passwordRequestOptions = null;
                BeginSignInRequest$GoogleIdTokenRequestOptions googleIdTokenRequestOptions = null;
                String nonce = null;
                boolean supportsAutoSelect = false;
                // The int at field 5 defaults to 0 when absent.
                int sdkVersion = 0;
                boolean supportsAuthorization = false;
                BeginSignInRequest$PasskeysRequestOptions passkeysRequestOptions = null;
                BeginSignInRequest$PasskeyJsonRequestOptions passkeyJsonRequestOptions = null;
                while (parcel.dataPosition() < end20) {
                    int header17 = parcel.readInt();
                    switch (ParcelReader.getFieldId(header17)) {
                        case 1:
                            passwordRequestOptions = (BeginSignInRequest$PasswordRequestOptions) ParcelReader.createParcelable(parcel, header17, BeginSignInRequest$PasswordRequestOptions.CREATOR);
                            break;
                        case 2:
                            googleIdTokenRequestOptions = (BeginSignInRequest$GoogleIdTokenRequestOptions) ParcelReader.createParcelable(parcel, header17, BeginSignInRequest$GoogleIdTokenRequestOptions.CREATOR);
                            break;
                        case 3:
                            nonce = ParcelReader.createString(parcel, header17);
                            break;
                        case 4:
                            supportsAutoSelect = ParcelReader.readBoolean(parcel, header17);
                            break;
                        case 5:
                            sdkVersion = ParcelReader.readInt(parcel, header17);
                            break;
                        case 6:
                            passkeysRequestOptions = (BeginSignInRequest$PasskeysRequestOptions) ParcelReader.createParcelable(parcel, header17, BeginSignInRequest$PasskeysRequestOptions.CREATOR);
                            break;
                        case 7:
                            passkeyJsonRequestOptions = (BeginSignInRequest$PasskeyJsonRequestOptions) ParcelReader.createParcelable(parcel, header17, BeginSignInRequest$PasskeyJsonRequestOptions.CREATOR);
                            break;
                        case 8:
                            supportsAuthorization = ParcelReader.readBoolean(parcel, header17);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header17);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end20);
                return new BeginSignInRequest(passwordRequestOptions, googleIdTokenRequestOptions, nonce, supportsAutoSelect, sdkVersion, passkeysRequestOptions, passkeyJsonRequestOptions, supportsAuthorization);
            }
            default: {
                // Reached for any kind outside 0 to 19, including negative values. It reads a
                // single PendingIntent from field 1.
                int end21 = ParcelReader.readObjectEnd(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end21) {
                    int header18 = parcel.readInt();
                    if (ParcelReader.getFieldId(header18) != 1) {
                        ParcelReader.skipField(parcel, header18);
                    } else {
                        pendingIntent = (PendingIntent)ParcelReader.createParcelable(parcel, header18, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end21);
                // Without field 1, the result holds a null PendingIntent.
                return new BeginSignInResult(pendingIntent);
            }
        }
    }

    /**
     * Allocates an array of length i whose element type matches what createFromParcel returns for
     * the same kind. A negative i throws NegativeArraySizeException, as any Java array allocation
     * does.
     */
    @Override
    public final Object[] newArray(int i) {
        // Must map kinds exactly as createFromParcel does. A kind handled there but not here would
        // get a BeginSignInResult array, and storing the other type in it throws
        // ArrayStoreException.
        switch (this.kind) {
            case 0:
                return new InternalCredentialWrapper[i];
            case 1:
                return new DeleteRequest[i];
            case 2:
                return new SaveRequest[i];
            case 3:
                return new AuthenticationOptions[i];
            case 4:
                return new BiometricPromptUiOptions[i];
            case 5:
                return new BrowserOptions[i];
            case 6:
                return new FidoFirstPartyApiOptions[i];
            case 7:
                return new FidoInternalApiOptions[i];
            case 8:
                return new FidoPersistentApiOptions[i];
            case 9:
                return new GetGooglePasskeyForExportRequest[i];
            case 10:
                return new GetGooglePasskeyForExportResponse[i];
            case 11:
                return new PublicKeyCredentialCreationOptions[i];
            case 12:
                return new PublicKeyCredentialRequestOptions[i];
            case 13:
                return new RegisteredCredentialData[i];
            case 14:
                return new RegistrationOptions[i];
            case 15:
                return new SerializableBitmap[i];
            case 16:
                return new AccountWithZuulKeyRetrievalIntent[i];
            case 17:
                return new AuthorizationRequest[i];
            case 18:
                return new AuthorizationResult[i];
            case 19:
                return new BeginSignInRequest[i];
            // Same catch-all as the default branch of createFromParcel, so out-of-range kinds stay
            // consistent between the two methods.
            default:
                return new BeginSignInResult[i];
        }
    }
}
