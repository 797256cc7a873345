/*
 * Rebuilds authentication request, response and settings objects from a Parcel, with the target
 * class chosen by the integer passed to the constructor. createFromParcel reads an object header
 * to get an end position, then loops over tagged fields until the parcel position reaches that
 * end. Each known field id is stored in a local, and any other id is handed to skipUnknownField.
 * After the loop it calls ensureAtEnd and passes the collected locals to the target class's
 * constructor. newArray allocates typed arrays using the same integer-to-class mapping, so the two
 * methods must be changed together whenever a mapping is added or moved.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.firstparty.dataservice.AccountSignInRequest;
import com.google.android.gms.auth.firstparty.dataservice.CheckFactoryResetPolicyComplianceRequest;
import com.google.android.gms.auth.firstparty.dataservice.CheckFactoryResetPolicyComplianceResponse;
import com.google.android.gms.auth.firstparty.dataservice.CheckRealNameRequest;
import com.google.android.gms.auth.firstparty.dataservice.CheckRealNameResponse;
import com.google.android.gms.auth.firstparty.dataservice.ClearTokenRequest;
import com.google.android.gms.auth.firstparty.dataservice.ClearTokenResponse;
import com.google.android.gms.auth.firstparty.dataservice.ConfirmCredentialsRequest;
import com.google.android.gms.auth.firstparty.dataservice.ConsentResult;
import com.google.android.gms.auth.firstparty.dataservice.DeviceManagementInfoResponse;
import com.google.android.gms.auth.firstparty.dataservice.GetAndAdvanceOtpCounterResponse;
import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountData;
import com.google.android.gms.auth.firstparty.dataservice.GplusInfoRequest;
import com.google.android.gms.auth.firstparty.dataservice.GplusInfoResponse;
import com.google.android.gms.auth.firstparty.dataservice.OtpRequest;
import com.google.android.gms.auth.firstparty.dataservice.OtpResponse;
import com.google.android.gms.auth.firstparty.dataservice.PasswordCheckRequest;
import com.google.android.gms.auth.firstparty.dataservice.PasswordCheckResponse;
import com.google.android.gms.auth.firstparty.dataservice.PasswordSettings;
import com.google.android.gms.auth.firstparty.dataservice.PinSettings;
import com.google.android.gms.auth.firstparty.dataservice.PostSignInData;
import com.google.android.gms.auth.firstparty.shared.AccountCredentials;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.auth.firstparty.shared.FACLConfig;

import java.util.ArrayList;

/**
 * One class serves twenty-one target types. Type values 0 through 19 each select one class, and
 * every other value, including negatives and anything above 19, falls to PostSignInData in both
 * createFromParcel and newArray.
 */
public final class AuthParcelableCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and never reassigned, so a given instance builds the same class
     * on every call.
     */
    private final int type;

    /**
     * No range check is made here; a value outside 0 through 19 is not rejected but selects the
     * default branch in both methods.
     */
    public AuthParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;
        // The returned position is the bound for every branch's loop, which keeps reading while
        // dataPosition is below it. It is read once, before the switch, so each branch starts
        // reading fields just after the header.
        int end = ParcelReader.validateObjectHeader(parcel);
        // In every branch, fields may arrive in any order, and a repeated id overwrites the
        // earlier value because each assignment simply replaces the local. An id never seen leaves
        // its local at the initial value: 0, false, null, or the literal string defaults in type
        // 8.
        switch (type) {
            // Type 0 has two known ids: 1 for versionCode and 2 for a string.
            case 0: {
                int versionCode = 0;
                String text2 = null;
                // Each pass reads one int header. getFieldId takes the id from it, and the same
                // header goes to the read call so that call can consume that field's payload.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    // The chain tests id 1 first, then sends any id other than 2 to
                    // skipUnknownField, so the final else is reached only for id 2. For example,
                    // headers with ids 1, 9, 2 store versionCode, skip the id 9 field, then store
                    // text2.
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        // An id without a case is handed to skipUnknownField with its header
                        // instead of being stored, so such fields never reach the constructor.
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text2 = ParcelReader.createString(parcel, header);
                    }
                }
                // Called once after the loop and before construction, with the same end value that
                // bounded the loop.
                ParcelReader.ensureAtEnd(parcel, end);
                // A parcel carrying only id 1 yields an object whose string argument is null.
                return new CheckFactoryResetPolicyComplianceRequest(versionCode, text2);
            }
            // Type 1 has seven known ids. The three booleans start false, so a parcel that omits
            // id 3, 4 or 7 passes false for that argument.
            case 1: {
                AppDescription appDescription = null;
                CaptchaSolution captchaSolution = null;
                AccountCredentials accountCredentials = null;
                int versionCode = 0;
                boolean flag3 = false;
                boolean flag4 = false;
                boolean flag7 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Branches with many ids use a switch. Ids 1 through 7 are stored, and default
                    // sends every other id to skipUnknownField.
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // Nested objects are decoded by passing the target class's CREATOR to
                            // createParcelable. The result is then cast, so that CREATOR must
                            // produce an AppDescription or the cast fails.
                            appDescription = (AppDescription) ParcelReader.createParcelable(parcel, header, AppDescription.CREATOR);
                            break;
                        case 3:
                            flag3 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            flag4 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            captchaSolution = (CaptchaSolution) ParcelReader.createParcelable(parcel, header, CaptchaSolution.CREATOR);
                            break;
                        case 6:
                            accountCredentials = (AccountCredentials) ParcelReader.createParcelable(parcel, header, AccountCredentials.CREATOR);
                            break;
                        case 7:
                            flag7 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1 through 7 in order, so a new id added to the loop
                // also needs its own constructor slot.
                return new AccountSignInRequest(versionCode, appDescription, flag3, flag4, captchaSolution, accountCredentials, flag7);
            }
            // Type 2 stores only ids 1 and 3. An id 2 field is skipped like any unknown id, and
            // number3 stays 0 unless id 3 appears.
            case 2: {
                int versionCode = 0;
                int number3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        number3 = ParcelReader.readInt(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new CheckFactoryResetPolicyComplianceResponse(versionCode, number3);
            }
            // Type 3 tests ids 1, 2 and 3 explicitly. The closing else catches only id 4, because
            // every other remaining id is caught by the "not 4" test first.
            case 3: {
                int versionCode = 0;
                AppDescription appDescription = null;
                String text3 = null;
                String text4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        appDescription = (AppDescription) ParcelReader.createParcelable(parcel, header, AppDescription.CREATOR);
                    } else if (fieldId == 3) {
                        text3 = ParcelReader.createString(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text4 = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // If only ids 1 and 4 arrive, appDescription and text3 stay null while text4 is
                // set.
                return new CheckRealNameRequest(versionCode, appDescription, text3, text4);
            }
            // Type 4 uses the same two-field layout as types 0, 5, 6 and 15: id 1 goes to
            // versionCode and id 2 to a string. Only the constructed class differs.
            case 4: {
                int versionCode = 0;
                String text2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text2 = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new CheckRealNameResponse(versionCode, text2);
            }
            // Type 5 has reading logic identical to type 4. The two differ only in the class built
            // and in the element type newArray returns.
            case 5: {
                int versionCode = 0;
                String text2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text2 = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ClearTokenRequest(versionCode, text2);
            }
            // Type 6 is again id 1 for versionCode and id 2 for a string. Any other id, including
            // 3 and above, is skipped.
            case 6: {
                int versionCode = 0;
                String text2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text2 = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ClearTokenResponse(versionCode, text2);
            }
            // Type 7 reads two nested objects, at ids 2 and 3, each decoded through its own
            // CREATOR. Either is left null if its id is absent, and the constructor receives them
            // in id order.
            case 7: {
                int versionCode = 0;
                AccountCredentials accountCredentials = null;
                CaptchaSolution captchaSolution = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        accountCredentials = (AccountCredentials) ParcelReader.createParcelable(parcel, header, AccountCredentials.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        captchaSolution = (CaptchaSolution) ParcelReader.createParcelable(parcel, header, CaptchaSolution.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ConfirmCredentialsRequest(versionCode, accountCredentials, captchaSolution);
            }
            // In type 8, the status string (id 2) and the consent string (id 5) start from
            // non-null literal values instead of null. A parcel lacking those ids therefore still
            // passes non-null strings to the constructor, while text3, text6, text7 and faclConfig
            // default to null.
            case 8: {
                int versionCode = 0;
                String status = "com.google.android.gms.auth.firstparty.shared.Status.UNKNOWN.toString()";
                String text3 = null;
                FACLConfig faclConfig = null;
                String text6 = null;
                String text7 = null;
                String consent = "com.google.android.gms.auth.firstparty.shared.Consent.UNKNOWN.toString()";
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // This replaces the literal default only when id 2 is present. An id 2
                            // field read as null would replace it with whatever createString
                            // returns.
                            status = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            text3 = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            faclConfig = (FACLConfig) ParcelReader.createParcelable(parcel, header, FACLConfig.CREATOR);
                            break;
                        case 5:
                            // Consent has the same rule as status: the literal default survives
                            // only when id 5 never appears.
                            consent = ParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            text6 = ParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            text7 = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1 through 7 in order.
                return new ConsentResult(versionCode, status, text3, faclConfig, consent, text6, text7);
            }
            // In type 9 the locals are declared with flag3 before text2. The if-chain still maps
            // id 2 to text2 and id 3 to flag3, and the constructor receives versionCode, text2,
            // flag3 in id order.
            case 9: {
                int versionCode = 0;
                boolean flag3 = false;
                String text2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        text2 = ParcelReader.createString(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag3 = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new DeviceManagementInfoResponse(versionCode, text2, flag3);
            }
            // In type 10, counter is a boxed Long that starts null. An absent id 2 therefore
            // reaches the constructor as null rather than 0, unlike the int fields in other
            // branches.
            case 10: {
                int versionCode = 0;
                Long counter = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // readLongObject fills the boxed local; with headers 1 then 2, versionCode
                        // and counter are both set.
                        counter = ParcelReader.readLongObject(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GetAndAdvanceOtpCounterResponse(versionCode, counter);
            }
            // Type 11 reads id 4 as a list of strings into a raw ArrayList and id 7 as an Account
            // built with the platform Account.CREATOR. Ids 2, 5 and 6 are plain strings, and id 3
            // is a boolean.
            case 11: {
                int versionCode = 0;
                String text2 = null;
                boolean flag3 = false;
                ArrayList stringList = null;
                String text5 = null;
                String text6 = null;
                Account account = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            text2 = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            flag3 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            // If id 4 is absent, stringList stays null rather than becoming an
                            // empty list.
                            stringList = ParcelReader.createStringList(parcel, header);
                            break;
                        case 5:
                            text5 = ParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            text6 = ParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 through 7, so the list sits between the id 3 boolean and
                // the id 5 string.
                return new GoogleAccountData(versionCode, text2, flag3, stringList, text5, text6, account);
            }
            // Type 12 stores a string at id 2, a CaptchaSolution at id 3 and an Account at id 4.
            // The final else is reached only for id 4.
            case 12: {
                int versionCode = 0;
                String text2 = null;
                CaptchaSolution captchaSolution = null;
                Account account = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        text2 = ParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        captchaSolution = (CaptchaSolution) ParcelReader.createParcelable(parcel, header, CaptchaSolution.CREATOR);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GplusInfoRequest(versionCode, text2, captchaSolution, account);
            }
            // Type 13 has ten known ids, mixing three booleans (ids 2, 6, 7) with six strings (ids
            // 3, 4, 5, 8, 9, 10). Each local carries its id in its name, so flag6 holds id 6 and
            // text8 holds id 8.
            case 13: {
                int versionCode = 0;
                String text3 = null;
                String text4 = null;
                String text5 = null;
                String text8 = null;
                String text9 = null;
                String text10 = null;
                boolean flag2 = false;
                boolean flag6 = false;
                boolean flag7 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            flag2 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            text3 = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            text4 = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            text5 = ParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            flag6 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            flag7 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 8:
                            text8 = ParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            text9 = ParcelReader.createString(parcel, header);
                            break;
                        case 10:
                            text10 = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Argument order matches ids 1 through 10 one-to-one, alternating booleans and
                // strings exactly as the ids do.
                return new GplusInfoResponse(versionCode, flag2, text3, text4, text5, flag6, flag7, text8, text9, text10);
            }
            // Type 14 reads id 4 as a byte array with createByteArray and id 5 as a boolean that
            // defaults to false. The closing else catches only id 5.
            case 14: {
                int versionCode = 0;
                String text2 = null;
                AppDescription appDescription = null;
                byte[] bytes = null;
                boolean flag5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        text2 = ParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        appDescription = (AppDescription) ParcelReader.createParcelable(parcel, header, AppDescription.CREATOR);
                    } else if (fieldId == 4) {
                        bytes = ParcelReader.createByteArray(parcel, header);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        flag5 = ParcelReader.readBoolean(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // A parcel with ids 1, 2 and 5 builds the object with a null appDescription and a
                // null byte array.
                return new OtpRequest(versionCode, text2, appDescription, bytes, flag5);
            }
            // Type 15 has the same two-field layout as type 0: id 1 for versionCode and id 2 for a
            // string.
            case 15: {
                int versionCode = 0;
                String text2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text2 = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new OtpResponse(versionCode, text2);
            }
            // Type 16 reads four strings at ids 2 to 5, then an AppDescription at id 6. Each
            // string local is named after its id.
            case 16: {
                int versionCode = 0;
                String text2 = null;
                String text3 = null;
                String text4 = null;
                String text5 = null;
                AppDescription appDescription = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            text2 = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            text3 = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            text4 = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            text5 = ParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            appDescription = (AppDescription) ParcelReader.createParcelable(parcel, header, AppDescription.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The four strings and the AppDescription are passed in id order after
                // versionCode.
                return new PasswordCheckRequest(versionCode, text2, text3, text4, text5, appDescription);
            }
            // Type 17 is the only branch that reads no version code. Id 1 has no case and goes to
            // skipUnknownField, and the constructor takes only the three strings. For example, a
            // parcel with ids 1, 2, 4 yields text2 and text4 set and text3 null.
            case 17: {
                String text4 = null;
                String text2 = null;
                String text3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 2) {
                        text2 = ParcelReader.createString(parcel, header);
                    } else if (fieldId == 3) {
                        text3 = ParcelReader.createString(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text4 = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // text4 is declared first, but the arguments still run in id order: 2, 3, 4.
                return new PasswordCheckResponse(text2, text3, text4);
            }
            // Type 18 stores id 1 as versionCode and ids 2 and 3 as strings, using the usual
            // if-chain whose final else is only id 3.
            case 18: {
                int versionCode = 0;
                String text2 = null;
                String text3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        text2 = ParcelReader.createString(parcel, header);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        text3 = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new PasswordSettings(versionCode, text2, text3);
            }
            // In type 19, id 5 is an int, while ids 2, 3, 4 and 6 are strings. number5 starts at 0
            // if id 5 never appears.
            case 19: {
                int versionCode = 0;
                int number5 = 0;
                String text2 = null;
                String text3 = null;
                String text4 = null;
                String text6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            text2 = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            text3 = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            text4 = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            number5 = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            text6 = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The argument list is not in id order: text6 (id 6) is passed before number5 (id
                // 5), which goes last. Keep that order as long as the constructor signature stays
                // the same.
                return new PinSettings(versionCode, text2, text3, text4, text6, number5);
            }
            // The default branch is reached for any type outside 0 through 19. It builds
            // PostSignInData from an Intent at id 2 and a PendingIntent at id 3, both decoded
            // through their platform CREATOR fields.
            default: {
                int versionCode = 0;
                Intent intent = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(parcel, header);
                    } else if (fieldId == 2) {
                        intent = (Intent) ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Either intent argument is null when its id is missing from the parcel.
                return new PostSignInData(versionCode, intent, pendingIntent);
            }
        }
    }

    /**
     * newArray returns an array of length i whose element type is the class this creator builds,
     * using the same mapping as createFromParcel. Zero gives an empty array, and a negative i
     * makes the allocation throw NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        // This case list must match the createFromParcel switch. If they disagree, storing a built
        // object into the returned array fails with an ArrayStoreException.
        switch (this.type) {
            case 0:
                return new CheckFactoryResetPolicyComplianceRequest[i];
            case 1:
                return new AccountSignInRequest[i];
            case 2:
                return new CheckFactoryResetPolicyComplianceResponse[i];
            case 3:
                return new CheckRealNameRequest[i];
            case 4:
                return new CheckRealNameResponse[i];
            case 5:
                return new ClearTokenRequest[i];
            case 6:
                return new ClearTokenResponse[i];
            case 7:
                return new ConfirmCredentialsRequest[i];
            case 8:
                return new ConsentResult[i];
            case 9:
                return new DeviceManagementInfoResponse[i];
            case 10:
                return new GetAndAdvanceOtpCounterResponse[i];
            case 11:
                return new GoogleAccountData[i];
            case 12:
                return new GplusInfoRequest[i];
            case 13:
                return new GplusInfoResponse[i];
            case 14:
                return new OtpRequest[i];
            case 15:
                return new OtpResponse[i];
            case 16:
                return new PasswordCheckRequest[i];
            case 17:
                return new PasswordCheckResponse[i];
            case 18:
                return new PasswordSettings[i];
            case 19:
                return new PinSettings[i];
            // As in createFromParcel, every type not listed above maps to PostSignInData.
            default:
                return new PostSignInData[i];
        }
    }
}
