/*
 * Rebuilds one of twenty-one auth value objects from an Android Parcel, choosing the class by the
 * integer fixed when the creator is constructed. createFromParcel first calls
 * ParcelReader.validateObjectHeader to get an end offset. It then loops, reading one int header
 * per field, mapping the field id taken from that header to a local variable and passing any other
 * id to skipUnknownField. After the loop it calls ensureAtEnd with the same offset and passes the
 * collected locals to the target class's constructor. newArray uses the same integer to pick the
 * array element type, so one instance behaves as a Parcelable.Creator for exactly one class.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.auth.api.identity.SigningInfoCompat;
import com.google.android.gms.auth.api.identity.VerifyWithGoogleRequest;
import com.google.android.gms.auth.api.identity.VerifyWithGoogleResult;
import com.google.android.gms.auth.api.phone.IncomingCallRetrieverRequest;
import com.google.android.gms.auth.api.phone.IncomingCallRetrieverResponse;
import com.google.android.gms.auth.api.proxy.ProxyGrpcRequest;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.firstparty.dataservice.AccountInterruptControls;
import com.google.android.gms.auth.firstparty.dataservice.AccountNameCheckRequest;
import com.google.android.gms.auth.firstparty.dataservice.AccountNameCheckResponse;
import com.google.android.gms.auth.firstparty.dataservice.AccountRemovalRequest;
import com.google.android.gms.auth.firstparty.dataservice.AccountRemovalResponse;
import com.google.android.gms.auth.firstparty.shared.AppDescription;
import com.google.android.gms.auth.firstparty.shared.CaptchaChallenge;
import com.google.android.gms.auth.firstparty.shared.CaptchaSolution;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

import java.util.ArrayList;

/**
 * Selector-driven Parcelable.Creator. Values 0 through 19 each map to a fixed class, and every
 * other value, negatives included, falls to AccountRemovalResponse in both methods. The two
 * switches must stay in step: adding a class means adding the same case number to createFromParcel
 * and to newArray.
 */
public final class AuthParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and never reassigned, so a creator's target class is fixed for
     * its whole lifetime.
     */
    private final int type;

    /**
     * No range check is made; a value outside 0 to 19 is accepted and later takes the default
     * branch of both switches.
     */
    public AuthParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Every branch follows one pattern. Locals start at null, 0 or false (empty string for two
     * fields in case 13), and each recognised field overwrites its local. A field id that appears
     * twice therefore keeps its last value, and a missing one keeps its starting value. Because
     * validateObjectHeader is the first read, the parcel's position must sit where that header
     * begins.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The case labels are not in numeric order (3 follows 10, and 13 precedes 12). Java
        // matches by value, so the order has no effect here, but each number must still pick the
        // same class as in newArray.
        switch (this.type) {
            case 0: {
                // The result is only ever compared with dataPosition, so despite the name it is an
                // end offset, not a count. Fields are read until the position reaches it.
                int size = ParcelReader.validateObjectHeader(parcel);
                String credentialId = null;
                String id = null;
                String editText = null;
                String phone = null;
                Uri photo = null;
                String email = null;
                String miming = null;
                String card = null;
                PublicKeyCredential cred = null;
                while (parcel.dataPosition() < size) {

                    // getFieldId derives the field id from this header int. The whole header is
                    // then handed to the read call chosen for that id.
                    int header = parcel.readInt();
                    // Ids 1 to 9 fill the nine locals. Uri and PublicKeyCredential values are
                    // rebuilt by createParcelable through their own CREATORs, which is why those
                    // results are cast.
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            credentialId = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            id = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            editText = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            phone = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            photo = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 6:
                            email = ParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            miming = ParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            card = ParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            cred = (PublicKeyCredential) ParcelReader.createParcelable(parcel, header, PublicKeyCredential.CREATOR);
                            break;
                        default:
                            // An id outside 1 to 9 is not stored. It goes to skipUnknownField and
                            // the loop continues with the next header.
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Uses the same end offset as the loop bound, and no object is constructed until
                // this call returns.
                ParcelReader.ensureAtEnd(parcel, size);
                // The constructor takes its arguments in field-id order. For example, a parcel
                // holding only ids 1 and 6 yields an object whose first and sixth arguments are
                // set and whose other seven are null.
                return new SignInCredential(credentialId, id, editText, phone, photo, email, miming, card, cred);

            }
            // Single-field layout: only id 1 is kept. A parcel with no fields gives a
            // SavePasswordResult built with a null PendingIntent.
            case 1: {
                int size = ParcelReader.validateObjectHeader(parcel);
                PendingIntent intent = null;
                while (parcel.dataPosition() < size) {
                    int header = parcel.readInt();
                    // An if stands in for a one-case switch. If id 1 appears twice, the second
                    // PendingIntent replaces the first.
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        intent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                return new SavePasswordResult(intent);

            }
            // Two string fields, ids 1 and 2, are passed to SignInPassword in id order; either may
            // stay null.
            case 2: {
                int size = ParcelReader.validateObjectHeader(parcel);
                String id = null;
                String phone = null;
                while (parcel.dataPosition() < size) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    switch (fieldId) {
                        case 1:
                            id = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            phone = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                return new SignInPassword(id, phone);

            }
            // Id 1 is a typed list rebuilt element by element with Scope.CREATOR. Id 3 is a
            // boolean that stays false when absent, and ids 2 and 4 are strings.
            case 4: {
                int size = ParcelReader.validateObjectHeader(parcel);
                ArrayList scopes = null;
                String text = null;
                boolean flag = false;
                String s = null;
                while (parcel.dataPosition() < size) {

                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 2:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            flag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            s = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                // Arguments follow field-id order 1 to 4: the scope list, a string, the flag, then
                // another string.
                return new VerifyWithGoogleRequest(scopes, text, flag, s);

            }
            // The locals are declared in a different order from the ids. The constructor still
            // takes them in id order: two strings (ids 1 and 2), the string list (id 3), then the
            // PendingIntent (id 4).
            case 5: {
                int size = ParcelReader.validateObjectHeader(parcel);
                ArrayList items = null;
                PendingIntent intent = null;
                String text = null;
                String editText = null;
                while (parcel.dataPosition() < size) {

                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            editText = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            // createStringList rebuilds a list of plain strings, so no CREATOR is
                            // passed, unlike the typed Scope lists elsewhere.
                            items = ParcelReader.createStringList(parcel, header);
                            break;
                        case 4:
                            intent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                return new VerifyWithGoogleResult(text, editText, items, intent);

            }
            // Four string fields with ids 1 to 4, passed to IncomingCallRetrieverRequest in id
            // order; any absent one stays null.
            case 6: {
                int size = ParcelReader.validateObjectHeader(parcel);
                String text = null;
                String miming = null;
                String phone = null;
                String id = null;
                while (parcel.dataPosition() < size) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    switch (fieldId) {
                        case 1:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            miming = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            phone = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            id = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                return new IncomingCallRetrieverRequest(text, miming, phone, id);

            }
            // Same shape as type 6 without id 4: three strings in id order.
            case 7: {
                int size = ParcelReader.validateObjectHeader(parcel);
                String text = null;
                String miming = null;
                String id = null;
                while (parcel.dataPosition() < size) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    switch (fieldId) {
                        case 1:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            miming = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            id = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                return new IncomingCallRetrieverResponse(text, miming, id);
            }
            // Id 1000 is handled like any other id and fills versionCode, which the constructor
            // takes first. Because the loop does not depend on field order, the fields may arrive
            // in any sequence. Example: headers for ids 1000, 1 and 3 set versionCode, target and
            // timeout, leaving port at 0 and body and method null.
            case 8: {
                int size = ParcelReader.validateObjectHeader(parcel);
                String method = null;
                byte[] body = null;
                String target = null;
                // port and versionCode default to 0 and timeout to 0L when their ids are absent.
                int port = 0;
                int versionCode = 0;
                long timeout = 0;
                while (parcel.dataPosition() < size) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    switch (fieldId) {
                        case 1:
                            target = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            port = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            timeout = ParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            // When id 4 is absent, body stays null rather than becoming an empty
                            // array.
                            body = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 5:
                            method = ParcelReader.createString(parcel, header);
                            break;
                        case 1000:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                // The constructor takes versionCode (id 1000) first, then ids 1 to 5 in order.
                return new ProxyGrpcRequest(versionCode, target, port, timeout, body, method);

            }
            // Shares the layout of type 8 for ids 1 to 4 and 1000, but here id 5 is a Bundle read
            // with createBundle instead of a string.
            case 9: {
                int size = ParcelReader.validateObjectHeader(parcel);
                String target = null;
                int port = 0;
                long timeout = 0;
                int versionCode = 0;
                byte[] body = null;
                Bundle extras = null;
                while (parcel.dataPosition() < size) {

                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    switch (fieldId) {
                        case 1:
                            target = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            port = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            timeout = ParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            body = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 5:
                            // createBundle rebuilds the extras Bundle; when id 5 is absent, extras
                            // stays null.
                            extras = ParcelReader.createBundle(parcel, header);
                            break;
                        case 1000:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                return new ProxyRequest(versionCode, target, port, timeout, body, extras);

            }
            // In this layout ids mean different things than in type 9: id 1 is an int result code,
            // id 2 a PendingIntent, id 4 the Bundle and id 5 the byte array. Copying read calls
            // from the request branch would therefore misplace fields.
            case 10: {
                int size = ParcelReader.validateObjectHeader(parcel);
                PendingIntent intent = null;
                int statusCode = 0;
                byte[] body = null;
                Bundle extras = null;
                int resultCode = 0;
                int versionCode = 0;
                while (parcel.dataPosition() < size) {

                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    switch (fieldId) {
                        case 1:
                            resultCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            intent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 3:
                            statusCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            extras = ParcelReader.createBundle(parcel, header);
                            break;
                        case 5:
                            body = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 1000:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                // The constructor takes versionCode first, then the values of ids 1 to 5 in order.
                return new ProxyResponse(versionCode, resultCode, intent, statusCode, extras, body);
            }
            // Ids 1 and 2 are booleans, and ids 3 and 4 are Signature arrays built by
            // createTypedArray with Signature.CREATOR. The constructor takes all four in id order.
            case 3: {
                int size = ParcelReader.validateObjectHeader(parcel);
                Signature[] signatures = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                Signature[] otherSignatures = null;
                while (parcel.dataPosition() < size) {

                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    switch (fieldId) {
                        case 1:
                            firstFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 2:
                            secondFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            // The typed-array result is cast to Signature[]. When the id is absent
                            // the local stays null, not an empty array.
                            signatures = (Signature[]) ParcelReader.createTypedArray(parcel, header, Signature.CREATOR);
                            break;
                        case 4:
                            otherSignatures = (Signature[]) ParcelReader.createTypedArray(parcel, header, Signature.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                return new SigningInfoCompat(firstFlag, secondFlag, signatures, otherSignatures);

            }
            // There is no case for id 1, so a field with that id is skipped. Ids 2 to 12 fill the
            // eleven locals, and the constructor takes them in id order even though the locals are
            // declared in another order.
            case 11: {
                int size = ParcelReader.validateObjectHeader(parcel);
                String id = null;
                String phone = null;
                String name = null;
                Uri photo = null;
                String email = null;
                long timestamp = 0;
                String miming = null;
                ArrayList scopes = null;
                String networkID = null;
                String card = null;
                String lastName = null;
                while (parcel.dataPosition() < size) {

                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 2:
                            id = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            phone = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            name = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            email = ParcelReader.createString(parcel, header);
                            break;
                        case 6:
                            photo = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            miming = ParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            // Id 8 is the only long in this layout; when absent, timestamp stays
                            // 0.
                            timestamp = ParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            networkID = ParcelReader.createString(parcel, header);
                            break;
                        case 10:
                            // Id 10 is a typed list of Scope objects, the same element type as in
                            // the type 4 and type 12 branches.
                            scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            card = ParcelReader.createString(parcel, header);
                            break;
                        case 12:
                            lastName = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                return new GoogleSignInAccount(id, phone, name, email, photo, miming, timestamp, networkID, scopes, card, lastName);
            }
            // Unlike the other branches, the two strings start as "" instead of null. A parcel
            // missing id 4 or id 8 therefore produces an empty string for it, while a missing
            // account stays null.
            case 13: {

                int size = ParcelReader.validateObjectHeader(parcel);
                GoogleSignInAccount account = null;
                String s = "";
                String networkID = "";
                while (parcel.dataPosition() < size) {

                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 4:
                            s = ParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            // Id 7 nests a whole GoogleSignInAccount. Its fields are read by
                            // GoogleSignInAccount.CREATOR before this loop resumes with the next
                            // header.
                            account = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        case 8:
                            networkID = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                // The constructor takes the string from id 4, the nested account from id 7, then
                // the string from id 8.
                return new SignInAccount(s, account, networkID);
            }
            // Here versionCode comes from id 1 rather than id 1000 as in the proxy branches. Ids 4
            // to 6 are three booleans that default to false.
            case 12: {
                int size = ParcelReader.validateObjectHeader(parcel);
                Account account = null;
                int versionCode = 0;
                ArrayList scopes = null;
                boolean firstOption = false, secondOption = false, thirdOption = false;
                ArrayList extensions = null;
                String label = null;
                String networkID = null;
                String s = null;
                while (parcel.dataPosition() < size) {

                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            firstOption = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            secondOption = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            thirdOption = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            label = ParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            networkID = ParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            // Id 9 is a typed list of GoogleSignInOptionsExtensionParcelable, the
                            // class built by case 14 of this same switch.
                            extensions = ParcelReader.createTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case 10:
                            s = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                // The extension list is not passed as is: it goes through GoogleSignInOptions.b,
                // and that call's result fills the ninth argument slot. The other arguments follow
                // field-id order.
                return new GoogleSignInOptions(versionCode, scopes, account, firstOption, secondOption, thirdOption, label, networkID, GoogleSignInOptions.b(extensions), s);
            }
            // The locals are declared kind first, but id 1 fills code and id 2 fills kind, and the
            // constructor takes code first. Swapping the two read lines would reverse the two
            // ints.
            case 14: {
                int size = ParcelReader.validateObjectHeader(parcel);
                int kind = 0;
                int code = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < size) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    switch (fieldId) {
                        case 1:
                            code = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            kind = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            // An absent id 3 leaves the Bundle null.
                            bundle = ParcelReader.createBundle(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                return new GoogleSignInOptionsExtensionParcelable(code, kind, bundle);

            }
            // Only ids 2 and 5 are read. The nested GoogleSignInOptions from id 5 is rebuilt by
            // its own CREATOR, which parses the type 12 layout.
            case 15: {
                int size = ParcelReader.validateObjectHeader(parcel);
                String name = null;
                GoogleSignInOptions options = null;
                while (parcel.dataPosition() < size) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    switch (fieldId) {
                        case 2:
                            name = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            options = (GoogleSignInOptions) ParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                return new SignInConfiguration(name, options);

            }
            // Two fields: a boolean at id 1 and an int at id 2. A parcel with neither yields an
            // object built from false and 0.
            case 16: {
                int size = ParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                int value = 0;
                while (parcel.dataPosition() < size) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    switch (fieldId) {
                        case 1:
                            flag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 2:
                            value = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                return new AccountInterruptControls(flag, value);

            }
            // versionCode at id 1 leads the constructor, followed by ids 2 to 7 in order. Ids 5, 6
            // and 7 are nested Parcelables, each rebuilt by its own CREATOR.
            case 17: {
                int size = ParcelReader.validateObjectHeader(parcel);
                Account account = null;
                CaptchaSolution solution = null;
                AppDescription description = null;
                int versionCode = 0;
                String id = null;
                String networkID = null;
                String name = null;
                while (parcel.dataPosition() < size) {

                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            id = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            networkID = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            name = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            description = (AppDescription) ParcelReader.createParcelable(parcel, header, AppDescription.CREATOR);
                            break;
                        case 6:
                            solution = (CaptchaSolution) ParcelReader.createParcelable(parcel, header, CaptchaSolution.CREATOR);
                            break;
                        case 7:
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                return new AccountNameCheckRequest(versionCode, id, networkID, name, description, solution, account);
            }
            // The ids start at 2, so a field with id 1 is skipped. Id 3 is a plain string list and
            // id 5 a nested CaptchaChallenge; the constructor takes ids 2 to 5 in order.
            case 18: {
                int size = ParcelReader.validateObjectHeader(parcel);
                String text = null;
                ArrayList suggestions = null;
                String detail = null;
                CaptchaChallenge challenge = null;
                while (parcel.dataPosition() < size) {
                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    switch (fieldId) {
                        case 2:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            suggestions = ParcelReader.createStringList(parcel, header);
                            break;
                        case 4:
                            detail = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            challenge = (CaptchaChallenge) ParcelReader.createParcelable(parcel, header, CaptchaChallenge.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                return new AccountNameCheckResponse(text, suggestions, detail, challenge);
            }
            // Three fields in id order: an int version at id 1, a string at id 2 and an Account at
            // id 3.
            case 19: {
                int size = ParcelReader.validateObjectHeader(parcel);
                String id = null;
                int versionCode = 0;
                Account account = null;
                while (parcel.dataPosition() < size) {

                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    switch (fieldId) {
                        case 1:
                            versionCode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            id = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                return new AccountRemovalRequest(versionCode, id, account);
            }

            // Reached for selector 20 and for every other value not listed, negatives included. A
            // wrong selector therefore parses the data as AccountRemovalResponse instead of
            // raising an error.
            default: {

                int size = ParcelReader.validateObjectHeader(parcel);
                String id = null;
                int code = 0;
                while (parcel.dataPosition() < size) {

                    int header = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(header);
                    switch (fieldId) {
                        case 1:
                            code = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            id = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, size);
                // Two fields: an int code at id 1 and a string at id 2. If both are absent, the
                // object is built from 0 and null.
                return new AccountRemovalResponse(code, id);
            }

        }
    }

    /**
     * Returns an empty array of length size whose element type follows the same mapping as
     * createFromParcel, so both methods agree on the class for every selector value. A negative
     * size makes the array creation throw NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new SignInCredential[size];
            case 1:
                return new SavePasswordResult[size];
            case 2:
                return new SignInPassword[size];
            case 3:
                return new SigningInfoCompat[size];
            case 4:
                return new VerifyWithGoogleRequest[size];
            case 5:
                return new VerifyWithGoogleResult[size];
            case 6:
                return new IncomingCallRetrieverRequest[size];
            case 7:
                return new IncomingCallRetrieverResponse[size];
            case 8:
                return new ProxyGrpcRequest[size];
            case 9:
                return new ProxyRequest[size];
            case 10:
                return new ProxyResponse[size];
            case 11:
                return new GoogleSignInAccount[size];
            case 12:
                return new GoogleSignInOptions[size];
            case 13:
                return new SignInAccount[size];
            case 14:
                return new GoogleSignInOptionsExtensionParcelable[size];
            case 15:
                return new SignInConfiguration[size];
            case 16:
                return new AccountInterruptControls[size];
            case 17:
                return new AccountNameCheckRequest[size];
            case 18:
                return new AccountNameCheckResponse[size];
            case 19:
                return new AccountRemovalRequest[size];
            // As in createFromParcel's default branch, every selector outside 0 to 19 maps to
            // AccountRemovalResponse here.
            default:
                return new AccountRemovalResponse[size];
        }
    }
}
