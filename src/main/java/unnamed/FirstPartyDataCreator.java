/*
 * Rebuilds one of twenty-one first-party auth request, response and shared-data objects from a
 * Parcel, with the kind fixed by the int given at construction. createFromParcel switches on that
 * int, and each branch runs the same steps: read the object header to get an end position, then
 * loop over tagged fields until the cursor reaches it, then check the end, then call the class
 * constructor. Fields may arrive in any order. Any field that is absent keeps the local default
 * set before the loop. newArray uses the same switch, so the array element class matches what
 * createFromParcel builds for that int.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.PasswordSettings;
import com.google.android.gms.auth.firstparty.dataservice.PinSettings;
import com.google.android.gms.auth.firstparty.dataservice.ReauthSettingsRequest;
import com.google.android.gms.auth.firstparty.dataservice.ReauthSettingsResponse;
import com.google.android.gms.auth.firstparty.dataservice.UpdateCredentialsRequest;
import com.google.android.gms.auth.firstparty.dataservice.ValidateAccountCredentialsResponse;
import com.google.android.gms.auth.firstparty.dataservice.VerifyPinRequest;
import com.google.android.gms.auth.firstparty.dataservice.VerifyPinResponse;
import com.google.android.gms.auth.firstparty.dataservice.WebSetupConfig;
import com.google.android.gms.auth.firstparty.dataservice.WebSetupConfigRequest;
import com.google.android.gms.auth.firstparty.delegate.AccountRemovalAllowedWorkflowRequest;
import com.google.android.gms.auth.firstparty.delegate.ConfirmCredentialsWorkflowRequest;
import com.google.android.gms.auth.firstparty.delegate.FinishSessionWorkflowRequest;
import com.google.android.gms.auth.firstparty.delegate.StartAddAccountSessionWorkflowRequest;
import com.google.android.gms.auth.firstparty.delegate.TokenWorkflowRequest;
import com.google.android.gms.auth.firstparty.delegate.UpdateCredentialsWorkflowRequest;
import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.ApplicationInformation;
import com.google.android.gms.auth.firstparty.shared.CaptchaChallenge;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.auth.firstparty.shared.D2dOptions;
import com.google.android.gms.auth.firstparty.shared.FACLConfig;
import com.google.android.gms.auth.firstparty.shared.PACLConfig;

import java.util.ArrayList;

// One creator for several first-party auth parcelables; the type picks which one is read.
public final class FirstPartyDataCreator implements Parcelable.Creator {
    /**
     * Chooses the branch in both createFromParcel and newArray. It is final and set once, so one
     * instance only ever builds one class: 0 to 19 pick the listed classes and any other value,
     * negatives included, falls to the FACLConfig branch.
     */
    private final int type;

    /**
     * No range check is made here. A value such as 25 or -1 is accepted and later routes every
     * read and every array request to FACLConfig.
     */
    public FirstPartyDataCreator(int type) {
        this.type = type;
    }

    /**
     * Reads one object starting at the parcel's current position and leaves the cursor after it.
     * The header must be read before the loop, because the loop bound comes from it. The end check
     * must run after the loop, once every field has been consumed. Values are passed to each
     * constructor in the same order as their field ids.
     */
    @Override
    public final Object createFromParcel(Parcel in) {
        // Shared by all branches and reassigned in each one. It holds the value returned by
        // validateObjectHeader, which is compared with in.dataPosition(), so it works as an
        // absolute end position in the parcel and not as a byte count.
        int length;
        // Each case is a self-contained block with its own locals, so a name such as _version or
        // _bundle in one branch has no tie to the same name in another.
        switch (type) {
            // Worked example: fields arrive with id 2 holding 5, then id 1 holding 1, then id 9.
            // The loop sets _type to 5, then _version to 1, and skips id 9. The two settings stay
            // null, so the result is ReauthSettingsResponse(1, 5, null, null).
            case 0: {
                // These initial values are what the object receives for any field id the parcel
                // leaves out. An empty object body therefore yields version 0, type 0 and two null
                // settings.
                int _version = 0;
                int _type = 0;
                PasswordSettings _passwordSettings = null;
                PinSettings _pinSettings = null;
                // Consumes the object header and returns the end position of this object's fields,
                // so that nested objects and later data in the same parcel are not read as part of
                // this one.
                length = ParcelReader.validateObjectHeader(in);
                // Loops until the cursor reaches the end position. Every field handler, the skip
                // included, has to move the cursor forward for the loop to make progress.
                while (in.dataPosition() < length) {
                    // Each field begins with one header int. It is read here, before the switch,
                    // so that the handler that follows sees the cursor positioned at the field's
                    // payload.
                    int _field = in.readInt();
                    // Dispatches on the id extracted from the header. When the same id appears
                    // twice, the later value overwrites the earlier one.
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            // The whole header, not only the id, is passed to the reader so the
                            // helper has everything the header carries when it reads the payload.
                            _version = ParcelReader.readInt(in, _field);
                            break;
                        case 2:
                            _type = ParcelReader.readInt(in, _field);
                            break;
                        case 3:
                            // Nested objects are built by the class's own CREATOR, which reads
                            // them from the same parcel at the current position.
                            _passwordSettings = (PasswordSettings) ParcelReader.createParcelable(in, _field, PasswordSettings.CREATOR);
                            break;
                        case 4:
                            _pinSettings = (PinSettings) ParcelReader.createParcelable(in, _field, PinSettings.CREATOR);
                            break;
                        default:
                            // Unknown ids are stepped over rather than rejected. A parcel from a
                            // writer that adds new fields can therefore still be read, and the
                            // extra data is dropped.
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                // Runs once the loop exits, with the same end position, so the final cursor can be
                // checked against the declared end of the object.
                ParcelReader.ensureAtEnd(in, length);
                // The arguments follow field-id order, 1 through 4.
                return new ReauthSettingsResponse(_version, _type, _passwordSettings, _pinSettings);
            }
            // Same field loop as the branch above. Field 3 is read as a boolean and field 4 as an
            // Account; any of the five fields that is missing stays 0, false or null.
            case 1: {
                int _version = 0;
                String _appId = null;
                boolean _hasPassword = false;
                Account _account = null;
                String _emailAddress = null;
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            _version = ParcelReader.readInt(in, _field);
                            break;
                        case 2:
                            _appId = ParcelReader.createString(in, _field);
                            break;
                        case 3:
                            // Boolean fields read through the helper; a missing field 3 leaves
                            // _hasPassword false.
                            _hasPassword = ParcelReader.readBoolean(in, _field);
                            break;
                        case 4:
                            // Account is the platform class, rebuilt through its own public
                            // CREATOR.
                            _account = (Account) ParcelReader.createParcelable(in, _field, Account.CREATOR);
                            break;
                        case 5:
                            _emailAddress = ParcelReader.createString(in, _field);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                // The arguments are passed in field-id order, 1 through 5.
                return new ReauthSettingsRequest(_version, _appId, _hasPassword, _account, _emailAddress);
            }
            // Holds two nested objects. Each one is delegated to its class CREATOR, and each stays
            // null if its id never appears.
            case 2: {
                int _version = 0;
                AccountCredentials _accountCredentials = null;
                CaptchaSolution _captchaSolution = null;
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            _version = ParcelReader.readInt(in, _field);
                            break;
                        case 2:
                            // The nested credentials object is read in full here before the loop
                            // goes on to the next field header.
                            _accountCredentials = (AccountCredentials) ParcelReader.createParcelable(in, _field, AccountCredentials.CREATOR);
                            break;
                        case 3:
                            _captchaSolution = (CaptchaSolution) ParcelReader.createParcelable(in, _field, CaptchaSolution.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                // The version comes first, then the credentials, then the captcha solution,
                // matching ids 1 to 3.
                return new UpdateCredentialsRequest(_version, _accountCredentials, _captchaSolution);
            }
            // This layout, an int version, an int type and a string at id 3, is the same as branch
            // 5. The two branches differ only in the class they construct, so a change to one
            // layout likely needs a matching change in the other.
            case 3: {
                int _version = 0;
                int _type = 0;
                String _supportTwoStep = null;
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            _version = ParcelReader.readInt(in, _field);
                            break;
                        case 2:
                            _type = ParcelReader.readInt(in, _field);
                            break;
                        case 3:
                            _supportTwoStep = ParcelReader.createString(in, _field);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                // A parcel carrying only id 1 with value 2 gives
                // ValidateAccountCredentialsResponse(2, 0, null).
                return new ValidateAccountCredentialsResponse(_version, _type, _supportTwoStep);
            }
            // Six fields, mixing strings, a nested Account and a Bundle. The Bundle defaults to
            // null here, unlike branches 9, 11, 12 and 13, which start from an empty Bundle.
            case 4: {
                int _version = 0;
                String _appId = null;
                String _password = null;
                Account _account = null;
                String _deviceHandle = null;
                // With field 6 absent, the request is built with a null Bundle and not an empty
                // one.
                Bundle _bundle = null;
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            _version = ParcelReader.readInt(in, _field);
                            break;
                        case 2:
                            _appId = ParcelReader.createString(in, _field);
                            break;
                        case 3:
                            _password = ParcelReader.createString(in, _field);
                            break;
                        case 4:
                            _account = (Account) ParcelReader.createParcelable(in, _field, Account.CREATOR);
                            break;
                        case 5:
                            _deviceHandle = ParcelReader.createString(in, _field);
                            break;
                        case 6:
                            // Bundles go through their own helper instead of createParcelable,
                            // because a Bundle is read with its own method rather than a creator.
                            _bundle = ParcelReader.createBundle(in, _field);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                // The arguments follow field-id order, 1 through 6.
                return new VerifyPinRequest(_version, _appId, _password, _account, _deviceHandle, _bundle);
            }
            // Same layout as branch 3: int version, int type and string at ids 1 to 3. Only the
            // constructed class differs.
            case 5: {
                int _version = 0;
                int _type = 0;
                String _supportTwoStep = null;
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            _version = ParcelReader.readInt(in, _field);
                            break;
                        case 2:
                            _type = ParcelReader.readInt(in, _field);
                            break;
                        case 3:
                            _supportTwoStep = ParcelReader.createString(in, _field);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                return new VerifyPinResponse(_version, _type, _supportTwoStep);
            }
            // The smallest layout, with just a version and one string. An empty body gives
            // WebSetupConfig(0, null).
            case 6: {
                int _version = 0;
                String _deviceManagementInfoId = null;
                // As in every branch, the end position is fetched first so the loop knows where
                // this object stops.
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            _version = ParcelReader.readInt(in, _field);
                            break;
                        case 2:
                            _deviceManagementInfoId = ParcelReader.createString(in, _field);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                return new WebSetupConfig(_version, _deviceManagementInfoId);
            }
            // Holds a version and one nested AppDescription. That AppDescription is read by its
            // class CREATOR at the current position and stays null if id 2 is missing.
            case 7: {
                int _version = 0;
                AppDescription _appDescription = null;
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            _version = ParcelReader.readInt(in, _field);
                            break;
                        case 2:
                            _appDescription = (AppDescription) ParcelReader.createParcelable(in, _field, AppDescription.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                return new WebSetupConfigRequest(_version, _appDescription);
            }
            // Unlike most branches there is no version field: id 1 holds the authenticator
            // response object, so an id 1 sent as an int would not be read as an int here.
            case 8: {
                AccountAuthenticatorResponse _response = null;
                Account _account = null;
                boolean _forceShowAccountChooser = false;
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            // AccountAuthenticatorResponse is the platform parcelable and is
                            // rebuilt through its public CREATOR.
                            _response = (AccountAuthenticatorResponse) ParcelReader.createParcelable(in, _field, AccountAuthenticatorResponse.CREATOR);
                            break;
                        case 2:
                            _account = (Account) ParcelReader.createParcelable(in, _field, Account.CREATOR);
                            break;
                        case 3:
                            _forceShowAccountChooser = ParcelReader.readBoolean(in, _field);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                // A parcel with only id 3 set to true gives
                // AccountRemovalAllowedWorkflowRequest(null, null, true).
                return new AccountRemovalAllowedWorkflowRequest(_response, _account,
                        _forceShowAccountChooser);
            }
            // Same six-field layout as branch 13. Only the constructed class differs.
            case 9: {
                // Starts from an empty Bundle, so a parcel without id 4 still hands the
                // constructor a non-null Bundle.
                Bundle _bundle = new Bundle();
                int _version = 0;
                String _signInContinueUrl = null;
                AppDescription _appDescription = null;
                Account _account = null;
                AccountAuthenticatorResponse _response = null;
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            _version = ParcelReader.readInt(in, _field);
                            break;
                        case 2:
                            _signInContinueUrl = ParcelReader.createString(in, _field);
                            break;
                        case 3:
                            _appDescription = (AppDescription) ParcelReader.createParcelable(in, _field, AppDescription.CREATOR);
                            break;
                        case 4:
                            // When id 4 is present, its value replaces the empty Bundle created
                            // above.
                            _bundle = ParcelReader.createBundle(in, _field);
                            break;
                        case 5:
                            _account = (Account) ParcelReader.createParcelable(in, _field, Account.CREATOR);
                            break;
                        case 6:
                            _response = (AccountAuthenticatorResponse) ParcelReader.createParcelable(in, _field, AccountAuthenticatorResponse.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                // The Bundle is passed fourth, matching its id of 4.
                return new ConfirmCredentialsWorkflowRequest(_version, _signInContinueUrl,
                        _appDescription, _bundle, _account, _response);
            }
            // Holds five fields. Here the Bundle sits at id 2 and defaults to null, and id 4 is a
            // plain string.
            case 10: {
                int _version = 0;
                Bundle _bundle = null;
                AppDescription _appDescription = null;
                String _options = null;
                AccountAuthenticatorResponse _response = null;
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            _version = ParcelReader.readInt(in, _field);
                            break;
                        case 2:
                            _bundle = ParcelReader.createBundle(in, _field);
                            break;
                        case 3:
                            _appDescription = (AppDescription) ParcelReader.createParcelable(in, _field, AppDescription.CREATOR);
                            break;
                        case 4:
                            _options = ParcelReader.createString(in, _field);
                            break;
                        case 5:
                            _response = (AccountAuthenticatorResponse) ParcelReader.createParcelable(in, _field, AccountAuthenticatorResponse.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                // The arguments are passed in id order: version, bundle, app description, options
                // string, response.
                return new FinishSessionWorkflowRequest(_version, _bundle, _appDescription,
                        _options, _response);
            }
            // The widest layout in this method, with ids 1 through 12. It holds four separate
            // boolean flags at ids 7, 8, 11 and 12, each defaulting to false when absent.
            case 11: {
                // An empty Bundle is the default, so the constructor receives a non-null Bundle
                // when id 3 is absent.
                Bundle _bundle = new Bundle();
                String _accountType = "null";
                String _screenTitle = "null";
                int _version = 0;
                boolean _isReauthForFrpEnforcement = false;
                boolean _forceShowAccountChooser = false;
                boolean _showCreateAccount2 = false;
                boolean _forceShowPassword = false;
                // A raw ArrayList filled by the string-list helper, which stays null when id 2 is
                // missing.
                ArrayList _stringList = null;
                AppDescription _appDescription = null;
                String _signInContinueUrl = null;
                AccountAuthenticatorResponse _response = null;
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            _version = ParcelReader.readInt(in, _field);
                            break;
                        case 2:
                            // The whole list is read from one field, so a repeated id 2 replaces
                            // the list rather than adding to it.
                            _stringList = ParcelReader.createStringList(in, _field);
                            break;
                        case 3:
                            _bundle = ParcelReader.createBundle(in, _field);
                            break;
                        case 4:
                            _appDescription = (AppDescription) ParcelReader.createParcelable(in, _field, AppDescription.CREATOR);
                            break;
                        case 5:
                            _signInContinueUrl = ParcelReader.createString(in, _field);
                            break;
                        case 6:
                            _response = (AccountAuthenticatorResponse) ParcelReader.createParcelable(in, _field, AccountAuthenticatorResponse.CREATOR);
                            break;
                        case 7:
                            // The flags at ids 7, 8, 11 and 12 are independent. Setting one does
                            // not change the others.
                            _isReauthForFrpEnforcement = ParcelReader.readBoolean(in, _field);
                            break;
                        case 8:
                            _forceShowAccountChooser = ParcelReader.readBoolean(in, _field);
                            break;
                        case 9:
                            _accountType = ParcelReader.createString(in, _field);
                            break;
                        case 10:
                            _screenTitle = ParcelReader.createString(in, _field);
                            break;
                        case 11:
                            _showCreateAccount2 = ParcelReader.readBoolean(in, _field);
                            break;
                        case 12:
                            _forceShowPassword = ParcelReader.readBoolean(in, _field);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                // All twelve values are passed in field-id order, from the version at id 1 to the
                // flag at id 12.
                return new StartAddAccountSessionWorkflowRequest(_version, _stringList,
                        _bundle, _appDescription, _signInContinueUrl, _response,
                        _isReauthForFrpEnforcement, _forceShowAccountChooser, _accountType,
                        _screenTitle, _showCreateAccount2, _forceShowPassword);
            }
            // This branch has no case for id 1. A field with id 1 goes to skipUnknownField, and no
            // version is passed to the constructor.
            case 12: {
                // Defaults to an empty Bundle, as in branches 9, 11 and 13.
                Bundle _bundle = new Bundle();
                // The only boolean in this method whose default is true. A parcel without id 11
                // builds the request with this flag set, and only an explicit false at id 11
                // clears it.
                boolean _enabled = true;
                boolean _showingRedeemedTokenMessage = false;
                String _appId = null;
                String _domain = null;
                FACLConfig _faclConfig = null;
                PACLConfig _paclConfig = null;
                AppDescription _appDescription = null;
                Account _account = null;
                AccountAuthenticatorResponse _response = null;
                String _packageName = null;
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        // Reading starts at id 2. Example: a parcel with ids 1, 2 and 11 skips id
                        // 1, reads the string at id 2, and reads the flag at id 11.
                        case 2:
                            _appId = ParcelReader.createString(in, _field);
                            break;
                        case 3:
                            _domain = ParcelReader.createString(in, _field);
                            break;
                        case 4:
                            _bundle = ParcelReader.createBundle(in, _field);
                            break;
                        case 5:
                            // FACLConfig and PACLConfig are both read through their own CREATORs,
                            // and each stays null when its id is missing.
                            _faclConfig = (FACLConfig) ParcelReader.createParcelable(in, _field, FACLConfig.CREATOR);
                            break;
                        case 6:
                            _paclConfig = (PACLConfig) ParcelReader.createParcelable(in, _field, PACLConfig.CREATOR);
                            break;
                        case 7:
                            _showingRedeemedTokenMessage = ParcelReader.readBoolean(in, _field);
                            break;
                        case 8:
                            _appDescription = (AppDescription) ParcelReader.createParcelable(in, _field, AppDescription.CREATOR);
                            break;
                        case 9:
                            _account = (Account) ParcelReader.createParcelable(in, _field, Account.CREATOR);
                            break;
                        case 10:
                            _response = (AccountAuthenticatorResponse) ParcelReader.createParcelable(in, _field, AccountAuthenticatorResponse.CREATOR);
                            break;
                        case 11:
                            // When id 11 holds false, the true default above is replaced.
                            _enabled = ParcelReader.readBoolean(in, _field);
                            break;
                        case 12:
                            _packageName = ParcelReader.createString(in, _field);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                // Eleven values, in field-id order from 2 to 12.
                return new TokenWorkflowRequest(_appId, _domain, _bundle, _faclConfig, _paclConfig,
                        _showingRedeemedTokenMessage, _appDescription, _account, _response, _enabled,
                        _packageName);
            }
            // Same layout as branch 9: version, string, AppDescription, Bundle, Account and
            // response at ids 1 to 6. Only the constructed class differs.
            case 13: {
                Bundle _bundle = new Bundle();
                int _version = 0;
                String _signInContinueUrl = null;
                AppDescription _appDescription = null;
                Account _account = null;
                AccountAuthenticatorResponse _response = null;
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            _version = ParcelReader.readInt(in, _field);
                            break;
                        case 2:
                            _signInContinueUrl = ParcelReader.createString(in, _field);
                            break;
                        case 3:
                            _appDescription = (AppDescription) ParcelReader.createParcelable(in, _field, AppDescription.CREATOR);
                            break;
                        case 4:
                            // When id 4 is present, its value replaces the empty Bundle set as the
                            // default.
                            _bundle = ParcelReader.createBundle(in, _field);
                            break;
                        case 5:
                            _account = (Account) ParcelReader.createParcelable(in, _field, Account.CREATOR);
                            break;
                        case 6:
                            _response = (AccountAuthenticatorResponse) ParcelReader.createParcelable(in, _field, AccountAuthenticatorResponse.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                // The arguments follow the same order as the branch 9 constructor.
                return new UpdateCredentialsWorkflowRequest(_version, _signInContinueUrl,
                        _appDescription, _bundle, _account, _response);
            }
            // Ten fields: an int at id 1, a boolean at id 2, and eight strings at ids 3 to 10.
            case 14: {
                // The only string in this branch with a non-null default. When id 9 is absent, the
                // account type stays "com.google".
                String _accountType = "com.google";
                int _version = 0;
                boolean _hasPassword = false;
                String _emailAddress = null;
                String _appId = null;
                String _type1 = null;
                String _password = null;
                String _passwordTmp = null;
                String _capResponse = null;
                String _capToken = null;
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            _version = ParcelReader.readInt(in, _field);
                            break;
                        case 2:
                            _hasPassword = ParcelReader.readBoolean(in, _field);
                            break;
                        case 3:
                            _emailAddress = ParcelReader.createString(in, _field);
                            break;
                        case 4:
                            _appId = ParcelReader.createString(in, _field);
                            break;
                        case 5:
                            _type1 = ParcelReader.createString(in, _field);
                            break;
                        case 6:
                            _password = ParcelReader.createString(in, _field);
                            break;
                        case 7:
                            _passwordTmp = ParcelReader.createString(in, _field);
                            break;
                        case 8:
                            _capResponse = ParcelReader.createString(in, _field);
                            break;
                        case 9:
                            // When id 9 is present, its value replaces the default account type,
                            // even if it differs from the default.
                            _accountType = ParcelReader.createString(in, _field);
                            break;
                        case 10:
                            _capToken = ParcelReader.createString(in, _field);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                // The arguments follow ids 1 to 10, so the account type comes ninth and _capToken
                // tenth.
                return new AccountCredentials(_version, _hasPassword, _emailAddress,
                        _appId, _type1, _password, _passwordTmp, _capResponse,
                        _accountType, _capToken);
            }
            // Holds two int fields, at ids 1 and 2, then three strings and a boolean at id 6.
            case 15: {
                int _version = 0;
                // Kept apart from _version: id 1 fills _version and id 2 fills _version1, and both
                // default to 0.
                int _version1 = 0;
                boolean _trusted = false;
                String _packageName = null;
                String _signature = null;
                String _name = null;
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            _version = ParcelReader.readInt(in, _field);
                            break;
                        case 2:
                            _version1 = ParcelReader.readInt(in, _field);
                            break;
                        case 3:
                            _packageName = ParcelReader.createString(in, _field);
                            break;
                        case 4:
                            _signature = ParcelReader.createString(in, _field);
                            break;
                        case 5:
                            _name = ParcelReader.createString(in, _field);
                            break;
                        case 6:
                            // The flag at id 6 defaults to false, so a parcel without it builds an
                            // AppDescription with _trusted false.
                            _trusted = ParcelReader.readBoolean(in, _field);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                // The arguments are passed in field-id order, 1 through 6.
                return new AppDescription(_version, _version1, _packageName, _signature, _name,
                        _trusted);
            }
            // Holds a version, two strings, two booleans at ids 4 and 5, and a string at id 6.
            case 16: {
                int _version = 0;
                boolean _trusted = false;
                boolean _hasHeader = false;
                String _domain = null;
                String _appId = null;
                String _origin = null;
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            _version = ParcelReader.readInt(in, _field);
                            break;
                        case 2:
                            _domain = ParcelReader.createString(in, _field);
                            break;
                        case 3:
                            _appId = ParcelReader.createString(in, _field);
                            break;
                        case 4:
                            _trusted = ParcelReader.readBoolean(in, _field);
                            break;
                        case 5:
                            _hasHeader = ParcelReader.readBoolean(in, _field);
                            break;
                        case 6:
                            _origin = ParcelReader.createString(in, _field);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                // An empty body gives ApplicationInformation(0, null, null, false, false, null).
                return new ApplicationInformation(_version, _domain, _appId, _trusted,
                        _hasHeader, _origin);
            }
            // There is no version field and no case for id 1. Reading starts at id 2, and an id 1
            // field is skipped.
            case 17: {
                String _captchaToken = null;
                String _captchaUrl = null;
                Bitmap _captchaImage = null;
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 2:
                            _captchaToken = ParcelReader.createString(in, _field);
                            break;
                        case 3:
                            _captchaUrl = ParcelReader.createString(in, _field);
                            break;
                        case 4:
                            // The image is a platform Bitmap, rebuilt through its public CREATOR,
                            // and stays null if id 4 is absent.
                            _captchaImage = (Bitmap) ParcelReader.createParcelable(in, _field, Bitmap.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                // Three values, in id order 2 to 4.
                return new CaptchaChallenge(_captchaToken, _captchaUrl, _captchaImage);
            }
            // A version and two strings at ids 1 to 3. Any missing one stays 0 or null.
            case 18: {
                int _version = 0;
                String _captchaToken = null;
                String _captchaInput = null;
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            _version = ParcelReader.readInt(in, _field);
                            break;
                        case 2:
                            _captchaToken = ParcelReader.createString(in, _field);
                            break;
                        case 3:
                            _captchaInput = ParcelReader.createString(in, _field);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                // A parcel with only ids 2 and 3 gives CaptchaSolution(0, token, input).
                return new CaptchaSolution(_version, _captchaToken, _captchaInput);
            }
            // No version field. Ids 1 to 4 and 7 are booleans, id 5 is the only int, and id 6 is a
            // Bundle.
            case 19: {
                boolean _firstBind = false;
                boolean _needNewDelegation = false;
                boolean _reset = false;
                boolean _hasDeviceId = false;
                // Stays 0 when id 5 is absent.
                int _maxTrustedDeviceAgeMs = 0;
                boolean _requestSource = false;
                // Unlike branches 9, 11, 12 and 13, the Bundle here defaults to null.
                Bundle _bundle = null;
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            _firstBind = ParcelReader.readBoolean(in, _field);
                            break;
                        case 2:
                            _needNewDelegation = ParcelReader.readBoolean(in, _field);
                            break;
                        case 3:
                            _reset = ParcelReader.readBoolean(in, _field);
                            break;
                        case 4:
                            _hasDeviceId = ParcelReader.readBoolean(in, _field);
                            break;
                        case 5:
                            _maxTrustedDeviceAgeMs = ParcelReader.readInt(in, _field);
                            break;
                        case 6:
                            _bundle = ParcelReader.createBundle(in, _field);
                            break;
                        case 7:
                            // The flag at id 7 is read after the Bundle at id 6, and it is passed
                            // to the constructor after the Bundle as well.
                            _requestSource = ParcelReader.readBoolean(in, _field);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                // The arguments follow field-id order, 1 through 7.
                return new D2dOptions(_firstBind, _needNewDelegation, _reset,
                        _hasDeviceId, _maxTrustedDeviceAgeMs, _bundle, _requestSource);
            }
            // Reached for any type other than 0 through 19. The layout is an int version, one
            // boolean, a string at id 3, and four more booleans at ids 4 to 7.
            default: {
                int _version = 0;
                boolean _setting2FAForm = false;
                boolean _skipInitialPkce = false;
                boolean _alwaysAddAcctCountryInFrp = false;
                boolean _enableSimUpdateForAddAcctWorkflow = false;
                boolean _enableCaPhimplexForAddAcctWorkflow = false;
                String _domain = null;
                // The end position of the object is read first here too, so the loop cannot run
                // into data that follows this object.
                length = ParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < length) {
                    int _field = in.readInt();
                    switch (ParcelReader.getFieldId(_field)) {
                        case 1:
                            _version = ParcelReader.readInt(in, _field);
                            break;
                        case 2:
                            _setting2FAForm = ParcelReader.readBoolean(in, _field);
                            break;
                        case 3:
                            _domain = ParcelReader.createString(in, _field);
                            break;
                        case 4:
                            _skipInitialPkce = ParcelReader.readBoolean(in, _field);
                            break;
                        case 5:
                            _alwaysAddAcctCountryInFrp = ParcelReader.readBoolean(in, _field);
                            break;
                        case 6:
                            // Each flag at ids 4 to 7 defaults to false when its id is absent.
                            _enableSimUpdateForAddAcctWorkflow = ParcelReader.readBoolean(in, _field);
                            break;
                        case 7:
                            _enableCaPhimplexForAddAcctWorkflow = ParcelReader.readBoolean(in, _field);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, _field);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(in, length);
                // Seven values, in id order 1 to 7, so the string at id 3 is passed third.
                return new FACLConfig(_version, _setting2FAForm, _domain, _skipInitialPkce,
                        _alwaysAddAcctCountryInFrp, _enableSimUpdateForAddAcctWorkflow,
                        _enableCaPhimplexForAddAcctWorkflow);
            }
        }
    }

    /**
     * Returns a typed array of size i for the same class that createFromParcel builds for this
     * type. If the two switches ever disagreed, putting a created object into this array would
     * fail at runtime with ArrayStoreException.
     */
    @Override
    public final Object[] newArray(int i) {
        // Every case here lines up with the case of the same number in createFromParcel.
        switch (type) {
            case 0:
                return new ReauthSettingsResponse[i];
            case 1:
                return new ReauthSettingsRequest[i];
            case 2:
                return new UpdateCredentialsRequest[i];
            case 3:
                return new ValidateAccountCredentialsResponse[i];
            case 4:
                return new VerifyPinRequest[i];
            case 5:
                return new VerifyPinResponse[i];
            case 6:
                return new WebSetupConfig[i];
            case 7:
                return new WebSetupConfigRequest[i];
            case 8:
                return new AccountRemovalAllowedWorkflowRequest[i];
            case 9:
                return new ConfirmCredentialsWorkflowRequest[i];
            case 10:
                return new FinishSessionWorkflowRequest[i];
            case 11:
                return new StartAddAccountSessionWorkflowRequest[i];
            case 12:
                return new TokenWorkflowRequest[i];
            case 13:
                return new UpdateCredentialsWorkflowRequest[i];
            case 14:
                return new AccountCredentials[i];
            case 15:
                return new AppDescription[i];
            case 16:
                return new ApplicationInformation[i];
            case 17:
                return new CaptchaChallenge[i];
            case 18:
                return new CaptchaSolution[i];
            case 19:
                return new D2dOptions[i];
            // Matches the default branch of createFromParcel, so any out-of-range type gives a
            // FACLConfig array.
            default:
                return new FACLConfig[i];
        }
    }
}
