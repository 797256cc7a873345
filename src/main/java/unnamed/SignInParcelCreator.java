/*
 * Rebuilds twenty-one identity sign-in request, result and option types from a Parcel. A single
 * int, fixed at construction, decides which type every call produces. createFromParcel reads an
 * envelope header to get an end position, then loops: it reads an int field header, switches on
 * the field id taken from it, and passes the header to a typed reader. Each branch keeps its
 * values in locals that start as null, false or zero, so any field that is absent keeps that
 * default. The object is built only after the loop and the end check. newArray uses the same kind
 * numbering to make typed arrays, so the two switches must stay in step.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInRequest$GoogleIdTokenRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInRequest$PasskeyJsonRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInRequest$PasskeysRequestOptions;
import com.google.android.gms.auth.api.identity.BeginSignInRequest$PasswordRequestOptions;
import com.google.android.gms.auth.api.identity.CallerVerificationRequest;
import com.google.android.gms.auth.api.identity.CallingAppInfoCompat;
import com.google.android.gms.auth.api.identity.ChromeOptions;
import com.google.android.gms.auth.api.identity.Claim;
import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.google.android.gms.auth.api.identity.CompleteSignInResult;
import com.google.android.gms.auth.api.identity.FetchVerifiedPhoneNumbersResult;
import com.google.android.gms.auth.api.identity.GetCredentialUserSelection;
import com.google.android.gms.auth.api.identity.GetDefaultAccountResult;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.InternalSignInCredentialWrapper;
import com.google.android.gms.auth.api.identity.MatchPasswordResult;
import com.google.android.gms.auth.api.identity.RevokeAccessRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.identity.SigningInfoCompat;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;

/**
 * Parcel creator shared by the identity API types; {@code kind} selects which type is built.
 */
public final class SignInParcelCreator
    implements Parcelable.Creator {

    /**
     * Implements Parcelable.Creator.newArray by allocating an array of length i whose element type
     * matches what createFromParcel builds for the same kind. For example, kind 11 gives a
     * BeginSignInRequest$GoogleIdTokenRequestOptions array and kind 5 gives a CompleteSignInResult
     * array. A negative i makes the allocation throw NegativeArraySizeException, as Java array
     * creation does.
     */
    @Override
    public final Object[] newArray(int i) {
        // The case numbers here must match the branches in createFromParcel one for one. A
        // mismatch would create arrays whose element type differs from the objects being stored in
        // them.
        switch (kind) {
        case 0:
            return new CallingAppInfoCompat[i];

        case 1:
            return new CallerVerificationRequest[i];

        case 2:
            return new ChromeOptions[i];

        case 3:
            return new Claim[i];

        case 4:
            return new ClearTokenRequest[i];

        case 5:
            return new CompleteSignInResult[i];

        case 6:
            return new FetchVerifiedPhoneNumbersResult[i];

        case 7:
            return new GetCredentialUserSelection[i];

        case 8:
            return new GetDefaultAccountResult[i];

        case 9:
            return new GetPhoneNumberHintIntentRequest[i];

        case 10:
            return new GetSignInIntentRequest[i];

        case 11:
            return new BeginSignInRequest$GoogleIdTokenRequestOptions[i];

        case 12:
            return new InternalSignInCredentialWrapper[i];

        case 13:
            return new MatchPasswordResult[i];

        case 14:
            return new BeginSignInRequest$PasskeyJsonRequestOptions[i];

        case 15:
            return new BeginSignInRequest$PasskeysRequestOptions[i];

        case 16:
            return new BeginSignInRequest$PasswordRequestOptions[i];

        case 17:
            return new RevokeAccessRequest[i];

        case 18:
            return new SaveAccountLinkingTokenRequest[i];

        case 19:
            return new SaveAccountLinkingTokenResult[i];

        // Any kind other than 0 through 19, including negative values or 20 and above, produces
        // SavePasswordRequest arrays. This matches the default branch of createFromParcel.
        default:
            return new SavePasswordRequest[i];
        }
    }

    /**
     * Reads a single object of the type selected by kind, starting at the parcel's current
     * position. Every branch follows the same steps: get the end position, loop while the data
     * position is below it, dispatch on the field id, then check the end and call the constructor.
     * A field that is written twice keeps its last value, because each read simply reassigns the
     * local. The parcel is left positioned after the object's payload.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Kinds 0 through 19 each select one type. Every other value falls to the default branch,
        // which reads a SavePasswordRequest.
        switch (kind) {
        case 0:
            // These defaults stand whenever the matching field id never appears. For example, a
            // parcel that carries only field 3 yields a CallingAppInfoCompat with a null package,
            // null signing info and the origin that was read.
            String callingPackage = null;
            SigningInfoCompat callingAppSigningInfo = null;
            String origin = null;

            // The returned value is used as an absolute end position: the loop compares it against
            // parcel.dataPosition(). No field of this object is read at or past that position.
            int appInfoEnd = ParcelReader.readHeader(parcel);
            do {
                // Checked before each header is read, so a payload with no fields skips the loop
                // entirely and the constructor gets all defaults.
                if (parcel.dataPosition() >= appInfoEnd)
                    break;
                // The header word is read first and then handed to the field reader. The reader
                // uses it to decode the value that follows, so the header must not be consumed or
                // altered in between.
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    callingPackage = ParcelReader.readString(parcel, header);
                    break;

                case 2:
                    // The nested SigningInfoCompat is decoded by its own CREATOR. The cast depends
                    // on that creator returning SigningInfoCompat instances.
                    callingAppSigningInfo = (SigningInfoCompat)ParcelReader.readParcelable(parcel, header, SigningInfoCompat.CREATOR);
                    break;

                case 3:
                    origin = ParcelReader.readString(parcel, header);
                    break;

                // Unknown field ids are skipped instead of rejected, so a parcel written with
                // extra fields still decodes the fields known here. The same default appears in
                // every branch below.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            // Called with the same end position after the loop, before the constructor runs, so
            // the object is built only from a payload that passed this check.
            ParcelReader.ensureAtEnd(parcel, appInfoEnd);
            // The constructor takes the values in field id order 1, 2, 3, which here is also the
            // order they were declared.
            return new CallingAppInfoCompat(callingPackage, callingAppSigningInfo, origin);

        case 1:
            // Field ids for CallerVerificationRequest start at 2. A field with id 1 goes to the
            // default case and is skipped.
            int verificationEnd = ParcelReader.readHeader(parcel);
            String authorizedPackage = null;
            String originPackage = null;
            // Stays 0 when field 4 is missing. Callers therefore cannot tell an absent version
            // from an explicit 0.
            int apiVersion = 0;
            do {
                if (parcel.dataPosition() >= verificationEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 2:
                    authorizedPackage = ParcelReader.readString(parcel, header);
                    break;

                case 3:
                    originPackage = ParcelReader.readString(parcel, header);
                    break;

                case 4:
                    apiVersion = ParcelReader.readInt(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, verificationEnd);
            return new CallerVerificationRequest(authorizedPackage, originPackage, apiVersion);

        case 2:
            int chromeEnd = ParcelReader.readHeader(parcel);
            // The five flags default to false and the two strings to null. Field ids 1 and 2 carry
            // the strings and ids 3 through 7 carry the flags.
            boolean useBuiltInBiometricPrompt = false;
            boolean recordHashes = false;
            boolean directHashCalls = false;
            boolean signInWithHashRequests = false;
            boolean signInWithPasswordRequests = false;
            String backupToken = null;
            String contextHash = null;
            do {
                if (parcel.dataPosition() >= chromeEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    backupToken = ParcelReader.readString(parcel, header);
                    break;

                case 2:
                    contextHash = ParcelReader.readString(parcel, header);
                    break;

                case 3:
                    useBuiltInBiometricPrompt = ParcelReader.readBoolean(parcel, header);
                    break;

                case 4:
                    recordHashes = ParcelReader.readBoolean(parcel, header);
                    break;

                case 5:
                    directHashCalls = ParcelReader.readBoolean(parcel, header);
                    break;

                case 6:
                    signInWithHashRequests = ParcelReader.readBoolean(parcel, header);
                    break;

                case 7:
                    signInWithPasswordRequests = ParcelReader.readBoolean(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, chromeEnd);
            // The arguments follow field id order, strings first and then flags 3 through 7. This
            // is not the order the locals were declared in, so keep the constructor call in field
            // id order when adding a field.
            return new ChromeOptions(backupToken, contextHash, useBuiltInBiometricPrompt, recordHashes, directHashCalls, signInWithHashRequests, signInWithPasswordRequests);

        case 3:
            // Claim has two fields: a string type as id 1 and a verified flag as id 2, which stays
            // false if absent.
            int claimEnd = ParcelReader.readHeader(parcel);
            boolean isVerified = false;
            String claimType = null;
            do {
                if (parcel.dataPosition() >= claimEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    claimType = ParcelReader.readString(parcel, header);
                    break;

                case 2:
                    isVerified = ParcelReader.readBoolean(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, claimEnd);
            // Built from the type string and the flag. This same Claim creator is reused below for
            // the claim lists in GetSignInIntentRequest and the ID token options.
            return new Claim(claimType, isVerified);

        case 4:
            // Two strings. The token arrives as id 1 and the mediator package as id 2, even though
            // the locals are declared in the opposite order.
            int clearTokenEnd = ParcelReader.readHeader(parcel);
            String mediatorPackage = null;
            String token = null;
            do {
                if (parcel.dataPosition() >= clearTokenEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    token = ParcelReader.readString(parcel, header);
                    break;

                case 2:
                    mediatorPackage = ParcelReader.readString(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, clearTokenEnd);
            // The token is passed first, matching field id 1.
            return new ClearTokenRequest(token, mediatorPackage);

        case 5:
            // A single optional field. If id 1 never appears, the result wraps a null
            // SignInCredential.
            int completeEnd = ParcelReader.readHeader(parcel);
            SignInCredential signInCredential = null;
            do {
                if (parcel.dataPosition() >= completeEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    signInCredential = (SignInCredential)ParcelReader.readParcelable(parcel, header, SignInCredential.CREATOR);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, completeEnd);
            return new CompleteSignInResult(signInCredential);

        case 6:
            // Field 1 is read as a list of strings, which stays null rather than becoming empty
            // when the field is absent.
            int phoneNumbersEnd = ParcelReader.readHeader(parcel);
            java.util.List phoneNumbers = null;
            String mediatorPackage1 = null;
            int apiVersion1 = 0;
            do {
                if (parcel.dataPosition() >= phoneNumbersEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    phoneNumbers = ParcelReader.createStringList(parcel, header);
                    break;

                case 2:
                    mediatorPackage1 = ParcelReader.readString(parcel, header);
                    break;

                case 3:
                    apiVersion1 = ParcelReader.readInt(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, phoneNumbersEnd);
            // Arguments follow field ids 1 to 3: the phone number list, the mediator package, then
            // the version.
            return new FetchVerifiedPhoneNumbersResult(phoneNumbers, mediatorPackage1, apiVersion1);

        case 7:
            // Field 1 here is the int version, unlike most branches where id 1 is an object or
            // string. Fields 2 and 3 are nested parcelables and field 4 is raw bytes.
            int selectionEnd = ParcelReader.readHeader(parcel);
            InternalSignInCredentialWrapper iscw = null;
            FidoCredentialDetails credentialDetails = null;
            byte data[] = null;
            int apiVersion2 = 0;
            do {
                if (parcel.dataPosition() >= selectionEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    apiVersion2 = ParcelReader.readInt(parcel, header);
                    break;

                case 2:
                    // Nests InternalSignInCredentialWrapper, which is kind 12 of this same creator
                    // class, through that type's CREATOR.
                    iscw = (InternalSignInCredentialWrapper)ParcelReader.readParcelable(parcel, header, InternalSignInCredentialWrapper.CREATOR);
                    break;

                case 3:
                    credentialDetails = (FidoCredentialDetails)ParcelReader.readParcelable(parcel, header, FidoCredentialDetails.CREATOR);
                    break;

                case 4:
                    // The byte array stays null when field 4 is absent, so the constructor can
                    // receive null here.
                    data = ParcelReader.readByteArray(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, selectionEnd);
            // The version is passed first, matching field id 1.
            return new GetCredentialUserSelection(apiVersion2, iscw, credentialDetails, data);

        case 8:
            // Reads one optional platform Account using Account.CREATOR. It stays null if field 1
            // is missing.
            int defaultAccountEnd = ParcelReader.readHeader(parcel);
            Account account = null;
            do {
                if (parcel.dataPosition() >= defaultAccountEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    account = (Account)ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, defaultAccountEnd);
            return new GetDefaultAccountResult(account);

        case 9:
            // The only field is an int at id 1, which defaults to 0.
            int hintEnd = ParcelReader.readHeader(parcel);
            int index = 0;
            do {
                if (parcel.dataPosition() >= hintEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    index = ParcelReader.readInt(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, hintEnd);
            return new GetPhoneNumberHintIntentRequest(index);

        case 10:
            // Seven fields: four strings at ids 1 to 4, a boolean at 5, an int at 6 and a list of
            // Claim at 7.
            int signInIntentEnd = ParcelReader.readHeader(parcel);
            String breadcrumb = null;
            String sessionId = null;
            String proxyPackageName = null;
            String sessionCookieKey = null;
            boolean enableHybridFilling = false;
            int ownBackend = 0;
            java.util.List extraClaims = null;
            do {
                if (parcel.dataPosition() >= signInIntentEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    breadcrumb = ParcelReader.readString(parcel, header);
                    break;

                case 2:
                    sessionId = ParcelReader.readString(parcel, header);
                    break;

                case 3:
                    proxyPackageName = ParcelReader.readString(parcel, header);
                    break;

                case 4:
                    sessionCookieKey = ParcelReader.readString(parcel, header);
                    break;

                case 5:
                    enableHybridFilling = ParcelReader.readBoolean(parcel, header);
                    break;

                case 6:
                    ownBackend = ParcelReader.readInt(parcel, header);
                    break;

                case 7:
                    // Each list element is decoded by Claim.CREATOR, which is this same creator
                    // class's kind 3. The list stays null when id 7 is absent.
                    extraClaims = ParcelReader.createTypedList(parcel, header, Claim.CREATOR);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, signInIntentEnd);
            // The constructor arguments follow field ids 1 through 7 in order.
            return new GetSignInIntentRequest(breadcrumb, sessionId, proxyPackageName, sessionCookieKey, enableHybridFilling, ownBackend, extraClaims);

        case 11:
            // Nine fields, ids 1 through 9, that mix booleans, strings, a string list and a Claim
            // list. Each one has its own default if missing.
            int idTokenEnd = ParcelReader.readHeader(parcel);
            boolean signIn = false;
            String serverClientId = null;
            String nonce = null;
            boolean filterByAuthorized = false;
            String hostedDomain = null;
            java.util.List authorizedAccounts = null;
            boolean enableScreenlock = false;
            java.util.List extraClaims1 = null;
            String accountLinkingData = null;
            do {
                if (parcel.dataPosition() >= idTokenEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    signIn = ParcelReader.readBoolean(parcel, header);
                    break;

                case 2:
                    serverClientId = ParcelReader.readString(parcel, header);
                    break;

                case 3:
                    nonce = ParcelReader.readString(parcel, header);
                    break;

                case 4:
                    filterByAuthorized = ParcelReader.readBoolean(parcel, header);
                    break;

                case 5:
                    hostedDomain = ParcelReader.readString(parcel, header);
                    break;

                case 6:
                    // The authorized accounts arrive as a list of strings, while the extra claims
                    // at id 8 are typed Claim objects.
                    authorizedAccounts = ParcelReader.createStringList(parcel, header);
                    break;

                case 7:
                    enableScreenlock = ParcelReader.readBoolean(parcel, header);
                    break;

                case 8:
                    extraClaims1 = ParcelReader.createTypedList(parcel, header, Claim.CREATOR);
                    break;

                case 9:
                    accountLinkingData = ParcelReader.readString(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, idTokenEnd);
            // The arguments run in field id order 1 through 9, matching the declaration order of
            // the locals.
            return new BeginSignInRequest$GoogleIdTokenRequestOptions(signIn, serverClientId, nonce, filterByAuthorized, hostedDomain, authorizedAccounts, enableScreenlock, extraClaims1, accountLinkingData);

        case 12:
            // The largest branch, with thirteen fields.
            int wrapperEnd = ParcelReader.readHeader(parcel);
            Account account1 = null;
            SignInCredential signInCredential1 = null;
            java.util.List grantedScopes = null;
            boolean signedOut = false;
            boolean collectedBiometricAuth = false;
            // lastAuthTime and autoSignInInterval are primitive longs that default to 0 when
            // absent. They are read with readLong rather than readInt, so the field widths differ
            // from the int fields in other branches.
            long lastAuthTime = 0L;
            boolean autoSignInAllowed = false;
            long autoSignInInterval = 0L;
            String assertion = null;
            boolean canStartOtpRequest = false;
            Intent signItIntent = null;
            // Declared as a boxed Long so it can stay null when field 12 is missing, unlike the
            // primitive longs above.
            Long otpRetrieverTimeout = null;
            boolean requestApplicationEmail = false;
            do {
                if (parcel.dataPosition() >= wrapperEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    account1 = (Account)ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;

                case 2:
                    signInCredential1 = (SignInCredential)ParcelReader.readParcelable(parcel, header, SignInCredential.CREATOR);
                    break;

                case 3:
                    // Granted scopes are decoded as a typed list of Scope using Scope.CREATOR.
                    grantedScopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;

                case 4:
                    signedOut = ParcelReader.readBoolean(parcel, header);
                    break;

                case 5:
                    collectedBiometricAuth = ParcelReader.readBoolean(parcel, header);
                    break;

                case 6:
                    lastAuthTime = ParcelReader.readLong(parcel, header);
                    break;

                case 7:
                    autoSignInAllowed = ParcelReader.readBoolean(parcel, header);
                    break;

                case 8:
                    autoSignInInterval = ParcelReader.readLong(parcel, header);
                    break;

                case 9:
                    assertion = ParcelReader.readString(parcel, header);
                    break;

                case 10:
                    canStartOtpRequest = ParcelReader.readBoolean(parcel, header);
                    break;

                case 11:
                    // A full Intent is nested here and decoded by Intent.CREATOR.
                    signItIntent = (Intent)ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                    break;

                case 12:
                    // The object variant of the long reader, whose result is stored in the
                    // nullable Long above.
                    otpRetrieverTimeout = ParcelReader.readLongObject(parcel, header);
                    break;

                case 13:
                    requestApplicationEmail = ParcelReader.readBoolean(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, wrapperEnd);
            // The arguments follow field ids 1 through 13 in order.
            return new InternalSignInCredentialWrapper(account1, signInCredential1, grantedScopes, signedOut, collectedBiometricAuth, lastAuthTime, autoSignInAllowed, autoSignInInterval, assertion, canStartOtpRequest, signItIntent, otpRetrieverTimeout, requestApplicationEmail);

        case 13:
            // A list of Account at id 1 and a boolean at id 2.
            int matchEnd = ParcelReader.readHeader(parcel);
            java.util.List accounts = null;
            boolean multipleAccountsApply = false;
            do {
                if (parcel.dataPosition() >= matchEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    // Each element is decoded by Account.CREATOR. The list stays null if id 1 is
                    // absent.
                    accounts = ParcelReader.createTypedList(parcel, header, Account.CREATOR);
                    break;

                case 2:
                    multipleAccountsApply = ParcelReader.readBoolean(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, matchEnd);
            return new MatchPasswordResult(accounts, multipleAccountsApply);

        case 14:
            // Two fields: a boolean at id 1 and a JSON request string at id 2.
            int passkeyJsonEnd = ParcelReader.readHeader(parcel);
            boolean supported = false;
            String requestJson = null;
            do {
                if (parcel.dataPosition() >= passkeyJsonEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    supported = ParcelReader.readBoolean(parcel, header);
                    break;

                case 2:
                    requestJson = ParcelReader.readString(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, passkeyJsonEnd);
            return new BeginSignInRequest$PasskeyJsonRequestOptions(supported, requestJson);

        case 15:
            // Three fields: a boolean, a challenge byte array and a string.
            int passkeysEnd = ParcelReader.readHeader(parcel);
            boolean passkeysSupported = false;
            byte challenge[] = null;
            String rpId = null;
            do {
                if (parcel.dataPosition() >= passkeysEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    passkeysSupported = ParcelReader.readBoolean(parcel, header);
                    break;

                case 2:
                    // The challenge is kept exactly as the reader returns it, and stays null if id
                    // 2 is missing.
                    challenge = ParcelReader.readByteArray(parcel, header);
                    break;

                case 3:
                    rpId = ParcelReader.readString(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, passkeysEnd);
            return new BeginSignInRequest$PasskeysRequestOptions(passkeysSupported, challenge, rpId);

        case 16:
            // The only field is a boolean at id 1. With an empty payload the options are built
            // with false.
            int passwordOptionsEnd = ParcelReader.readHeader(parcel);
            boolean supported1 = false;
            do {
                if (parcel.dataPosition() >= passwordOptionsEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    supported1 = ParcelReader.readBoolean(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, passwordOptionsEnd);
            return new BeginSignInRequest$PasswordRequestOptions(supported1);

        case 17:
            // Three fields: a Scope list, an Account and a string session id.
            int revokeEnd = ParcelReader.readHeader(parcel);
            java.util.List scopes = null;
            Account account2 = null;
            String consentSessionId = null;
            do {
                if (parcel.dataPosition() >= revokeEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;

                case 2:
                    account2 = (Account)ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;

                case 3:
                    consentSessionId = ParcelReader.readString(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, revokeEnd);
            // Arguments follow field ids 1 to 3: scopes, account, then session id.
            return new RevokeAccessRequest(scopes, account2, consentSessionId);

        case 18:
            // Locals are declared in a different order from the field ids. The ids run 1 to 6:
            // callback PendingIntent, callback package, token type, account identifier list, token
            // state and an int.
            int linkingRequestEnd = ParcelReader.readHeader(parcel);
            String tokenState = null;
            String callbackPackage = null;
            java.util.List authAccountIdentifiers = null;
            int rowSize = 0;
            PendingIntent callback = null;
            String tokenType = null;
            do {
                if (parcel.dataPosition() >= linkingRequestEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    // The PendingIntent is decoded with the platform PendingIntent.CREATOR.
                    callback = (PendingIntent)ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;

                case 2:
                    callbackPackage = ParcelReader.readString(parcel, header);
                    break;

                case 3:
                    tokenType = ParcelReader.readString(parcel, header);
                    break;

                case 4:
                    authAccountIdentifiers = ParcelReader.createStringList(parcel, header);
                    break;

                case 5:
                    tokenState = ParcelReader.readString(parcel, header);
                    break;

                case 6:
                    rowSize = ParcelReader.readInt(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, linkingRequestEnd);
            // The constructor follows field id order, not declaration order. The PendingIntent is
            // passed first and the int from id 6 is passed last.
            return new SaveAccountLinkingTokenRequest(callback, callbackPackage, tokenType, authAccountIdentifiers, tokenState, rowSize);

        case 19:
            // A single optional PendingIntent at id 1, which stays null if absent.
            int linkingResultEnd = ParcelReader.readHeader(parcel);
            PendingIntent resolution = null;
            do {
                if (parcel.dataPosition() >= linkingResultEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    resolution = (PendingIntent)ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, linkingResultEnd);
            return new SaveAccountLinkingTokenResult(resolution);

        default:
            // Reached for any kind outside 0 through 19. Reads a SignInPassword at id 1, a package
            // name at id 2 and an int at id 3.
            int savePasswordEnd = ParcelReader.readHeader(parcel);
            String packageName = null;
            SignInPassword password = null;
            int supportVersion = 0;
            do {
                if (parcel.dataPosition() >= savePasswordEnd)
                    break;
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                case 1:
                    password = (SignInPassword)ParcelReader.readParcelable(parcel, header, SignInPassword.CREATOR);
                    break;

                case 2:
                    packageName = ParcelReader.readString(parcel, header);
                    break;

                case 3:
                    supportVersion = ParcelReader.readInt(parcel, header);
                    break;

                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            } while (true);
            ParcelReader.ensureAtEnd(parcel, savePasswordEnd);
            // The password comes first, then the package name and the int, following field ids 1
            // to 3 rather than the declaration order of the locals.
            return new SavePasswordRequest(password, packageName, supportVersion);
        }
    }

    /**
     * Fixed at construction and never reassigned. It selects the type for both newArray and
     * createFromParcel, so one instance always produces a single type.
     */
    private final int kind;

    /**
     * Stores the kind as given, with no range check. Values outside 0 through 19 are accepted and
     * select SavePasswordRequest in both methods.
     */
    public SignInParcelCreator(int i) {
        kind = i;
    }
}
