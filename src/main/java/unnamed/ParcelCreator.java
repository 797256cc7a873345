/*
 * Turns Android parcels into a family of auth-related objects, using one Parcelable.Creator whose
 * behaviour is fixed by the int passed at construction. Values 0 to 19 each select one type, and
 * any other value selects AccountCredentialSettings. createFromParcel and newArray switch on that
 * same int, so the two mappings must stay in step. Every read branch takes an end position from
 * the object header and reads tagged fields by id until it reaches that position. It skips ids it
 * does not know, checks that reading stopped exactly at the end, and then calls the type's
 * constructor. Four branches also collect the ids they saw into a Set, which goes to the
 * constructor.
 */
package unnamed;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.account.demoaccount.SetUpDemoAccountResponse;
import com.google.android.gms.auth.account.device.AddCastCertificateToDeviceAccountRequest;
import com.google.android.gms.auth.account.internal.Account;
import com.google.android.gms.auth.api.accounttransfer.AccountTransferMsg;
import com.google.android.gms.auth.api.accounttransfer.AccountTransferProgress;
import com.google.android.gms.auth.api.accounttransfer.AuthenticatorAnnotatedData;
import com.google.android.gms.auth.api.accounttransfer.AuthenticatorTransferInfo;
import com.google.android.gms.auth.api.accounttransfer.DeviceAuthInfo;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.internal.DeviceMetaDataRequest;
import com.google.android.gms.auth.api.accounttransfer.internal.NotifyCompletionRequest;
import com.google.android.gms.auth.api.accounttransfer.internal.RetrieveDataRequest;
import com.google.android.gms.auth.api.accounttransfer.internal.SendDataRequest;
import com.google.android.gms.auth.api.accounttransfer.internal.UserChallengeRequest;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.credentials.PasswordSpecification;
import com.google.android.gms.auth.api.credentials.internal.AccountCredentialSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The creator is the raw Parcelable.Creator type, so createFromParcel returns Object and newArray
 * returns Object[].
 */
public final class ParcelCreator implements Parcelable.Creator
{
    /**
     * Selects which of the 21 branches (cases 0 to 19 plus default) both methods take. It is set
     * once in the constructor, so one instance only ever produces one type.
     */
    private final int type;

    /**
     * Any int is accepted without a range check. Values outside 0 to 19, including negative ones,
     * fall to the default branch of both switches.
     */
    public ParcelCreator(int i)
    {
        type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Local copy of the selector that shadows the field. Only the switch below reads it.
        int type = this.type;
        // These boxed ids are used only by the branches that record which fields were present
        // (types 3, 5, 6 and 7), yet they are set up on every call whatever the type.
        Integer boxedFive = 5;
        Integer boxedFour = 4;
        Integer boxedThree = 3;
        Integer boxedTwo = 2;
        Integer boxedOne = 1;
        switch (type)
        {
        case 0:
        {
            // The returned value is the parcel position where this object's fields stop. The loop
            // runs only while the read position is below it, so an object with no fields skips the
            // loop and goes straight to the end check.
            int end = ParcelReader.validateObjectHeader(parcel);
            String field1 = null;
            byte[][] field2 = null;
            // Fields may arrive in any order, and the header id picks the target. A repeated id
            // overwrites the earlier value. An id that never appears leaves its local at the
            // initial null or zero, and that default is what the constructor gets.
            while (parcel.dataPosition() < end)
            {
                // Each field begins with one int header, from which getFieldId takes the id. The
                // same header is passed on to the matching reader so that it can consume that
                // field's payload.
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1:
                    field1 = ParcelReader.createString(parcel, header);
                    continue;
                case 2:
                    field2 = ParcelReader.createByteArrayArray(parcel, header);
                    continue;
                // Unrecognized ids are skipped, not rejected, so a parcel carrying extra fields
                // still reads. Only the known ids shape the result.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            // Runs after the loop, which stops as soon as the position reaches or passes end. This
            // call is where a last field that ran past end gets caught.
            ParcelReader.ensureAtEnd(parcel, end);
            // The constructor takes the string from id 1 and the byte-array array from id 2. If
            // either id is missing, the constructor gets null for it.
            return new AddCastCertificateToDeviceAccountRequest(field1, field2);
        }
        // Worked example: a parcel holding field 3 = 7 and then field 1 = 2 sets field3 to 7, then
        // field1 to 2. field2 stays null, and the result is SetUpDemoAccountResponse(2, null, 7).
        case 1:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            int field1 = 0;
            int field3 = 0;
            String field2 = null;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1:
                    field1 = ParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    field2 = ParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    field3 = ParcelReader.readInt(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            // Arguments go in id order 1, 2, 3, not in the order the locals are declared, so
            // field3 is last even though it is declared before field2.
            return new SetUpDemoAccountResponse(field1, field2, field3);
        }
        // Id 1000 is read like any other tagged field. Its int is passed first to the constructor,
        // ahead of the three strings from ids 1 to 3.
        case 2:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            int field1000 = 0;
            String field1 = null;
            String field2 = null;
            String field3 = null;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1:
                    field1 = ParcelReader.createString(parcel, header);
                    continue;
                case 2:
                    field2 = ParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    field3 = ParcelReader.createString(parcel, header);
                    continue;
                // Field ids need not be contiguous. This case matches an id of 1000 directly, and
                // ids between 4 and 999 fall to the skip.
                case 1000:
                    field1000 = ParcelReader.readInt(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new Account(field1000, field1, field2, field3);
        }
        // Here each id that is read is also recorded. The constructor therefore learns which
        // fields were actually present, which it could not tell from the zero and null defaults
        // alone.
        case 3:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            // A HashSet ignores duplicates, so a repeated id is recorded once, while its value is
            // still overwritten by the later occurrence.
            Set presentFields = new HashSet<>();
            int field1 = 0;
            int field3 = 0;
            ArrayList field2 = null;
            AccountTransferProgress field4 = null;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1:
                    field1 = ParcelReader.readInt(parcel, header);
                    presentFields.add(boxedOne);
                    continue;
                case 2:
                    // The list's elements are built with AuthenticatorAnnotatedData.CREATOR. Each
                    // element comes out of its own nested header inside this field.
                    field2 = ParcelReader.createTypedList(parcel, header, AuthenticatorAnnotatedData.CREATOR);
                    presentFields.add(boxedTwo);
                    continue;
                case 3:
                    field3 = ParcelReader.readInt(parcel, header);
                    presentFields.add(boxedThree);
                    continue;
                case 4:
                    // A nested AccountTransferProgress is read through its own CREATOR. The cast
                    // narrows the reader's result to the local's type.
                    field4 = (AccountTransferProgress) ParcelReader.createParcelable(parcel, header,
                            AccountTransferProgress.CREATOR);
                    presentFields.add(boxedFour);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            // This is the same end check done inline. Any final position other than end throws
            // ParcelParseException, with end included in the message, before the object is built.
            if (parcel.dataPosition() != end)
                throw new ParcelParseException(CommonUtils.concat(end, "Overread allowed size end="), parcel);
            // Example: a parcel with ids 1 = 3 and 4 gives presentFields {1, 4}, field2 null and
            // field3 0. All five go to the constructor.
            return new AccountTransferMsg(presentFields, field1, field2, field3, field4);
        }
        // Ids 2 to 6 are all string lists. They are passed to the constructor in id order after
        // the int from id 1.
        case 4:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            int field1 = 0;
            ArrayList field2 = null;
            ArrayList field3 = null;
            ArrayList field4 = null;
            ArrayList field5 = null;
            ArrayList field6 = null;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1:
                    field1 = ParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    field2 = ParcelReader.createStringList(parcel, header);
                    continue;
                case 3:
                    field3 = ParcelReader.createStringList(parcel, header);
                    continue;
                case 4:
                    field4 = ParcelReader.createStringList(parcel, header);
                    continue;
                case 5:
                    field5 = ParcelReader.createStringList(parcel, header);
                    continue;
                case 6:
                    field6 = ParcelReader.createStringList(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            // There is no presence set here, so a missing list reaches the constructor only as
            // null.
            ParcelReader.ensureAtEnd(parcel, end);
            return new AccountTransferProgress(field1, field2, field3, field4, field5, field6);
        }
        // This branch tracks presence like type 3. It pairs an int with a nested
        // AuthenticatorTransferInfo and three strings at ids 3 to 5.
        case 5:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            Set presentFields = new HashSet<>();
            int field1 = 0;
            AuthenticatorTransferInfo field2 = null;
            String field3 = null;
            String field4 = null;
            String field5 = null;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1:
                    field1 = ParcelReader.readInt(parcel, header);
                    presentFields.add(boxedOne);
                    continue;
                case 2:
                    field2 = (AuthenticatorTransferInfo) ParcelReader.createParcelable(parcel, header,
                            AuthenticatorTransferInfo.CREATOR);
                    presentFields.add(boxedTwo);
                    continue;
                case 3:
                    field3 = ParcelReader.createString(parcel, header);
                    presentFields.add(boxedThree);
                    continue;
                case 4:
                    field4 = ParcelReader.createString(parcel, header);
                    presentFields.add(boxedFour);
                    continue;
                case 5:
                    field5 = ParcelReader.createString(parcel, header);
                    presentFields.add(boxedFive);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            if (parcel.dataPosition() != end)
                throw new ParcelParseException(CommonUtils.concat(end, "Overread allowed size end="), parcel);
            // presentFields comes first, then the values in id order 1 to 5.
            return new AuthenticatorAnnotatedData(presentFields, field1, field2, field3, field4, field5);
        }
        // This branch holds the most presence-tracked fields: six ids, mixing an int, a string,
        // another int, bytes, a PendingIntent and a nested DeviceMetaData.
        case 6:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            Set presentFields = new HashSet<>();
            int field1 = 0;
            int field3 = 0;
            String field2 = null;
            byte[] field4 = null;
            PendingIntent field5 = null;
            DeviceMetaData field6 = null;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1:
                    field1 = ParcelReader.readInt(parcel, header);
                    presentFields.add(boxedOne);
                    continue;
                case 2:
                    field2 = ParcelReader.createString(parcel, header);
                    presentFields.add(boxedTwo);
                    continue;
                case 3:
                    field3 = ParcelReader.readInt(parcel, header);
                    presentFields.add(boxedThree);
                    continue;
                case 4:
                    field4 = ParcelReader.createByteArray(parcel, header);
                    presentFields.add(boxedFour);
                    continue;
                case 5:
                    field5 = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    presentFields.add(boxedFive);
                    continue;
                case 6:
                    field6 = (DeviceMetaData) ParcelReader.createParcelable(parcel, header, DeviceMetaData.CREATOR);
                    // Id 6 is added through autoboxing instead of a prepared local. The set still
                    // ends up holding the Integer 6, which compares equal to the others.
                    presentFields.add(6);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            if (parcel.dataPosition() != end)
                throw new ParcelParseException(CommonUtils.concat(end, "Overread allowed size end="), parcel);
            // Example: a parcel with only ids 2 and 6 gives presentFields {2, 6}. field1 and
            // field3 are 0, and field4 and field5 are null.
            return new AuthenticatorTransferInfo(presentFields, field1, field2, field3, field4, field5, field6);
        }
        // Id 3 is read as a long and id 2 as a boolean. Each read is also recorded in
        // presentFields.
        case 7:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            Set presentFields = new HashSet<>();
            long field3 = 0L;
            int field1 = 0;
            boolean field2 = false;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1:
                    field1 = ParcelReader.readInt(parcel, header);
                    presentFields.add(boxedOne);
                    continue;
                case 2:
                    field2 = ParcelReader.readBoolean(parcel, header);
                    presentFields.add(boxedTwo);
                    continue;
                case 3:
                    field3 = ParcelReader.readLong(parcel, header);
                    presentFields.add(boxedThree);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            if (parcel.dataPosition() != end)
                throw new ParcelParseException(CommonUtils.concat(end, "Overread allowed size end="), parcel);
            // The constructor receives the presence set first, then the int, the boolean and the
            // long in id order.
            return new DeviceAuthInfo(presentFields, field1, field2, field3);
        }
        // This branch reads the same int, boolean and long kinds at ids 1 to 3 as type 7, plus a
        // boolean at id 4, but keeps no presence set.
        case 8:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            long field3 = 0L;
            int field1 = 0;
            boolean field2 = false;
            boolean field4 = false;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1:
                    field1 = ParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    field2 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 3:
                    field3 = ParcelReader.readLong(parcel, header);
                    continue;
                case 4:
                    field4 = ParcelReader.readBoolean(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            // Missing booleans arrive as false and a missing long as 0.
            return new DeviceMetaData(field1, field2, field3, field4);
        }
        case 9:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            String field2 = null;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1:
                    // field 1 is read and discarded
                    ParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    field2 = ParcelReader.createString(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            // Only the string from id 2 reaches the constructor.
            return new DeviceMetaDataRequest(field2);
        }
        // As in type 9, id 1 is consumed and its value dropped. Only ids 2 and 3 reach the
        // constructor, in that order.
        case 10:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            int field3 = 0;
            String field2 = null;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1:
                    // This read is still needed so that the parser advances past the field's
                    // payload.
                    ParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    field2 = ParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    field3 = ParcelReader.readInt(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new NotifyCompletionRequest(field2, field3);
        }
        // This branch has the same layout as type 9: id 1 is read and ignored, and the string at
        // id 2 is the only value kept.
        case 11:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            String field2 = null;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1:
                    ParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    field2 = ParcelReader.createString(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new RetrieveDataRequest(field2);
        }
        // Id 1 is consumed without being kept. The string at id 2 and the byte array at id 3 go to
        // the constructor.
        case 12:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            String field2 = null;
            byte[] field3 = null;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1:
                    ParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    field2 = ParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    field3 = ParcelReader.createByteArray(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new SendDataRequest(field2, field3);
        }
        // Id 1 is consumed without being kept. The string at id 2 and a PendingIntent built by its
        // own CREATOR at id 3 go to the constructor.
        case 13:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            String field2 = null;
            PendingIntent field3 = null;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1:
                    ParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    field2 = ParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    field3 = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new UserChallengeRequest(field2, field3);
        }
        // This branch has no case for ids 7 and 8, so those fields are skipped. The constructor
        // receives ids 1 to 6, 9 and 10 in that order.
        case 14:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            String field1 = null;
            String field2 = null;
            Uri uri = null;
            ArrayList tokens = null;
            String field5 = null;
            String field6 = null;
            String field9 = null;
            String field10 = null;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1:
                    field1 = ParcelReader.createString(parcel, header);
                    continue;
                case 2:
                    field2 = ParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    // The Uri is built by the platform Uri.CREATOR from the bytes within this
                    // field.
                    uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    continue;
                case 4:
                    // Each list element is rebuilt through IdToken.CREATOR.
                    tokens = ParcelReader.createTypedList(parcel, header, IdToken.CREATOR);
                    continue;
                case 5:
                    field5 = ParcelReader.createString(parcel, header);
                    continue;
                case 6:
                    field6 = ParcelReader.createString(parcel, header);
                    continue;
                case 9:
                    field9 = ParcelReader.createString(parcel, header);
                    continue;
                case 10:
                    field10 = ParcelReader.createString(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new Credential(field1, field2, uri, tokens, field5, field6, field9, field10);
        }
        // The int from id 1000 is passed first, followed by the three booleans at ids 1 to 3 and
        // the int at id 4.
        case 15:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            int field1000 = 0;
            boolean field1 = false;
            boolean field2 = false;
            boolean field3 = false;
            int field4 = 0;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1:
                    field1 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 2:
                    field2 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 3:
                    field3 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 4:
                    field4 = ParcelReader.readInt(parcel, header);
                    continue;
                case 1000:
                    field1000 = ParcelReader.readInt(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new CredentialPickerConfig(field1000, field1, field2, field3, field4);
        }
        // Listing id 1000 first in the switch changes nothing, because matching goes by value and
        // not by order. Ids 3 and 4 each hold a nested CredentialPickerConfig.
        case 16:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            int field1000 = 0;
            boolean field1 = false;
            boolean field5 = false;
            boolean field8 = false;
            String[] field2 = null;
            CredentialPickerConfig field3 = null;
            CredentialPickerConfig field4 = null;
            String field6 = null;
            String field7 = null;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1000:
                    field1000 = ParcelReader.readInt(parcel, header);
                    continue;
                case 1:
                    field1 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 2:
                    field2 = ParcelReader.createStringArray(parcel, header);
                    continue;
                case 3:
                    field3 = (CredentialPickerConfig) ParcelReader.createParcelable(parcel, header,
                            CredentialPickerConfig.CREATOR);
                    continue;
                case 4:
                    field4 = (CredentialPickerConfig) ParcelReader.createParcelable(parcel, header,
                            CredentialPickerConfig.CREATOR);
                    continue;
                case 5:
                    field5 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 6:
                    field6 = ParcelReader.createString(parcel, header);
                    continue;
                case 7:
                    field7 = ParcelReader.createString(parcel, header);
                    continue;
                case 8:
                    field8 = ParcelReader.readBoolean(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            // The constructor receives the version-style int from id 1000 first, then ids 1 to 8
            // in order.
            return new CredentialRequest(field1000, field1, field2, field3, field4, field5, field6, field7, field8);
        }
        // This branch has the same id-1000-first argument order as type 16, with a nested
        // CredentialPickerConfig at id 1 and a string array at id 4.
        case 17:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            int field1000 = 0;
            boolean field2 = false;
            boolean field3 = false;
            boolean field5 = false;
            CredentialPickerConfig field1 = null;
            String[] field4 = null;
            String field6 = null;
            String field7 = null;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1000:
                    field1000 = ParcelReader.readInt(parcel, header);
                    continue;
                case 1:
                    field1 = (CredentialPickerConfig) ParcelReader.createParcelable(parcel, header,
                            CredentialPickerConfig.CREATOR);
                    continue;
                case 2:
                    field2 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 3:
                    field3 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 4:
                    field4 = ParcelReader.createStringArray(parcel, header);
                    continue;
                case 5:
                    field5 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 6:
                    field6 = ParcelReader.createString(parcel, header);
                    continue;
                case 7:
                    field7 = ParcelReader.createString(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new HintRequest(field1000, field1, field2, field3, field4, field5, field6, field7);
        }
        // Two strings at ids 1 and 2 are read, and anything else is skipped.
        case 18:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            String field1 = null;
            String field2 = null;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1:
                    field1 = ParcelReader.createString(parcel, header);
                    continue;
                case 2:
                    field2 = ParcelReader.createString(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new IdToken(field1, field2);
        }
        // Every field is skipped whatever its id. The header is still validated and the end still
        // checked, so a malformed parcel fails, but a well-formed one always yields
        // PasswordSpecification(0).
        case 19:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end)
            {
                // The header is read and handed straight to the skip in one step, because no id
                // needs matching.
                ParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new PasswordSpecification(0);
        }
        // Reached for type 20 and for every other value outside 0 to 19, so a mistyped selector
        // silently produces AccountCredentialSettings.
        default:
        {
            int end = ParcelReader.validateObjectHeader(parcel);
            boolean field1 = false;
            boolean field2 = false;
            boolean field4 = false;
            ArrayList field3 = null;
            while (parcel.dataPosition() < end)
            {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header))
                {
                case 1:
                    field1 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 2:
                    field2 = ParcelReader.readBoolean(parcel, header);
                    continue;
                case 3:
                    field3 = ParcelReader.createStringList(parcel, header);
                    continue;
                case 4:
                    field4 = ParcelReader.readBoolean(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            // Missing booleans arrive as false and a missing list as null.
            return new AccountCredentialSettings(field1, field2, field3, field4);
        }
        }
    }

    /**
     * Each branch returns an array of the type the same selector yields in createFromParcel. For
     * example, type 14 gives Credential[i]. A negative i throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i)
    {
        switch(type)
        {
        case 0:
            return new AddCastCertificateToDeviceAccountRequest[i];

        case 1:
            return new SetUpDemoAccountResponse[i];

        case 2:
            return new Account[i];

        case 3:
            return new AccountTransferMsg[i];

        case 4:
            return new AccountTransferProgress[i];

        case 5:
            return new AuthenticatorAnnotatedData[i];

        case 6:
            return new AuthenticatorTransferInfo[i];

        case 7:
            return new DeviceAuthInfo[i];

        case 8:
            return new DeviceMetaData[i];

        case 9:
            return new DeviceMetaDataRequest[i];

        case 10:
            return new NotifyCompletionRequest[i];

        case 11:
            return new RetrieveDataRequest[i];

        case 12:
            return new SendDataRequest[i];

        case 13:
            return new UserChallengeRequest[i];

        case 14:
            return new Credential[i];

        case 15:
            return new CredentialPickerConfig[i];

        case 16:
            return new CredentialRequest[i];

        case 17:
            return new HintRequest[i];

        case 18:
            return new IdToken[i];

        case 19:
            return new PasswordSpecification[i];

        // This matches the default of createFromParcel, so any selector outside 0 to 19 gives
        // AccountCredentialSettings arrays.
        default:
            return new AccountCredentialSettings[i];
        }
    }
}
