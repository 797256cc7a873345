/*
 * Rebuilds twenty-one nearby-sharing value and request types from an Android Parcel, where each
 * object is stored as a run of tagged fields. The int given to the constructor fixes each creator
 * to one type. Both createFromParcel and newArray branch on that same int, so the two switches
 * must keep the same kind-to-type mapping. Every branch of createFromParcel follows one pattern:
 * ParcelReader.readHeader gives an end position, and a loop reads one tag int per field and
 * dispatches on the id that ParcelReader.getFieldId extracts. Unknown ids go to
 * ParcelReader.skipField, and ParcelReader.checkEnd gets the end before the object is constructed.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.Contact;
import com.google.android.gms.nearby.sharing.ContactFilter;
import com.google.android.gms.nearby.sharing.FileAttachment;
import com.google.android.gms.nearby.sharing.FolderAttachment;
import com.google.android.gms.nearby.sharing.QrCodeMetadata;
import com.google.android.gms.nearby.sharing.RangingData;
import com.google.android.gms.nearby.sharing.SelectedContactsList;
import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.ShareTargetAction;
import com.google.android.gms.nearby.sharing.StreamAttachment;
import com.google.android.gms.nearby.sharing.TemporaryContact;
import com.google.android.gms.nearby.sharing.TextAttachment;
import com.google.android.gms.nearby.sharing.WifiCredentialsAttachment;
import com.google.android.gms.nearby.sharing.internal.AcceptParams;
import com.google.android.gms.nearby.sharing.internal.CancelParams;
import com.google.android.gms.nearby.sharing.internal.ConsentToContactsUploadParams;
import com.google.android.gms.nearby.sharing.internal.GetAccountParams;
import com.google.android.gms.nearby.sharing.internal.GetActionsParams;
import com.google.android.gms.nearby.sharing.internal.GetAllowPermissionAutoParams;
import com.google.android.gms.nearby.sharing.internal.GetContactsCountParams;
import com.google.android.gms.nearby.sharing.internal.GetContactsParams;
import com.google.android.gms.nearby.sharing.internal.GetDataUsageParams;
import com.google.android.gms.nearby.sharing.internal.GetDeviceAccountIdParams;
import com.google.android.gms.nearby.sharing.internal.GetDeviceNameParams;

// One creator shared by many sharing parcelables; kind selects which type is built.
public final class SharingParcelCreator implements Parcelable.Creator {

    /**
     * Chooses the type for the whole life of this creator and is read by both methods. Values 0 to
     * 19 each pick one type. Any other value, negative ones included, falls to the default
     * branches, which build GetDeviceNameParams.
     */
    private final int kind;

    /**
     * Stores the kind with no range check. An out-of-range value does not fail here; it makes this
     * creator produce GetDeviceNameParams objects and arrays.
     */
    public SharingParcelCreator(int i) {
        this.kind = i;
    }

    /**
     * Reads one object of the selected type from the parcel's current position. Fields may come in
     * any order, because each loop dispatches on the id carried in the tag rather than on
     * position. A field that never appears keeps the value set before its loop, and a repeated id
     * overwrites the earlier value. Every constructor call passes the collected values in
     * ascending field-id order, so adding a field means adding a local, a dispatch branch and a
     * constructor argument in the matching slot.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        // Shared by every case, and each branch assigns it from readHeader before its loop. The
        // loop stops once dataPosition reaches this value, so the loop never dispatches tags lying
        // beyond it, such as fields of whatever follows this object in the parcel.
        int end;
        switch (kind) {
            case 0: {
                // FolderAttachment layout: id 1 long, 2 string, 3 Bundle, 4 long. If only ids 2
                // and 4 are present, longField1 stays 0 and bundle stays null, so the object is
                // built as (0, string, null, long4).
                end = ParcelReader.readHeader(parcel);
                String stringValue = null;
                long longField4 = 0;
                Bundle bundle = null;
                long longField1 = 0;
                while (parcel.dataPosition() < end) {
                    // Each pass reads one tag int, and the reader call chosen for it gets that
                    // same tag along with the parcel.
                    int readInt = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(readInt);
                    // The chain tests ids 1 to 3 in turn. The inverted test on 4 then sends every
                    // other id to skipField, so the final else runs only for id 4.
                    if (fieldId == 1) {
                        longField1 = ParcelReader.readLong(parcel, readInt);
                    } else if (fieldId == 2) {
                        stringValue = ParcelReader.readString(parcel, readInt);
                    } else if (fieldId == 3) {
                        bundle = ParcelReader.readBundle(parcel, readInt);
                    } else if (fieldId != 4) {
                        // After skipField the loop moves on to the next tag, so a field this code
                        // does not know does not stop the remaining known fields from being read.
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        longField4 = ParcelReader.readLong(parcel, readInt);
                    }
                }
                // Gets the same end that came from the header, once the loop has reached or passed
                // it.
                ParcelReader.checkEnd(parcel, end);
                return new FolderAttachment(longField1, stringValue, bundle, longField4);
            }
            case 1: {
                end = ParcelReader.readHeader(parcel);
                boolean flag = false;
                // The only non-null starting value in the method. A FileAttachment parcel without
                // field 6 keeps this MIME type, while a field 6 entry replaces it with whatever
                // readString returns.
                String mimeType = "application/octet-stream";
                String stringField1 = null;
                Uri uri = null;
                String stringField8 = null;
                Bundle bundle = null;
                long longField9 = 0;
                long longField10 = 0;
                long longField7 = 0;
                long longField3 = 0;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Eleven known ids: 1 string, 2 int, 3 long, 4 Uri, 5 Bundle, 6 MIME string, 7
                    // long, 8 string, 9 and 10 longs, 11 boolean. Any other id is skipped.
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            stringField1 = ParcelReader.readString(parcel, readInt);
                            break;
                        case 2:
                            intValue = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 3:
                            longField3 = ParcelReader.readLong(parcel, readInt);
                            break;
                        case 4:
                            // Decoded through the platform Uri.CREATOR and cast back to Uri.
                            uri = (Uri) ParcelReader.readParcelable(parcel, readInt, Uri.CREATOR);
                            break;
                        case 5:
                            bundle = ParcelReader.readBundle(parcel, readInt);
                            break;
                        case 6:
                            mimeType = ParcelReader.readString(parcel, readInt);
                            break;
                        case 7:
                            longField7 = ParcelReader.readLong(parcel, readInt);
                            break;
                        case 8:
                            stringField8 = ParcelReader.readString(parcel, readInt);
                            break;
                        case 9:
                            longField9 = ParcelReader.readLong(parcel, readInt);
                            break;
                        case 10:
                            longField10 = ParcelReader.readLong(parcel, readInt);
                            break;
                        case 11:
                            flag = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Eleven arguments in field-id order. mimeType sits sixth, matching field 6,
                // although it was the first local set up.
                return new FileAttachment(stringField1, intValue, longField3, uri, bundle, mimeType, longField7, stringField8, longField9, longField10, flag);
            }
            case 2: {
                end = ParcelReader.readHeader(parcel);
                // Both ints start at 1 rather than 0, so a QrCodeMetadata parcel that omits field
                // 2 or 3 reports 1 for it. The byte array stays null when field 1 is absent.
                int intField2 = 1;
                int intField3 = 1;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(readInt);
                    if (fieldId == 1) {
                        bytes = ParcelReader.readByteArray(parcel, readInt);
                    } else if (fieldId == 2) {
                        intField2 = ParcelReader.readInt(parcel, readInt);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        intField3 = ParcelReader.readInt(parcel, readInt);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new QrCodeMetadata(bytes, intField2, intField3);
            }
            case 3: {
                end = ParcelReader.readHeader(parcel);
                // RangingData: ids 1 to 3 are ints and id 4 is a boolean. Absent fields come out
                // as 0 or false, so an empty body yields (0, 0, 0, false).
                int intField1 = 0;
                int intField2 = 0;
                int intField3 = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(readInt);
                    if (fieldId == 1) {
                        intField1 = ParcelReader.readInt(parcel, readInt);
                    } else if (fieldId == 2) {
                        intField2 = ParcelReader.readInt(parcel, readInt);
                    } else if (fieldId == 3) {
                        intField3 = ParcelReader.readInt(parcel, readInt);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        flag = ParcelReader.readBoolean(parcel, readInt);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new RangingData(intField1, intField2, intField3, flag);
            }
            case 4: {
                end = ParcelReader.readHeader(parcel);
                Contact[] firstContacts = null;
                Contact[] secondContacts = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(readInt);
                    if (fieldId == 1) {
                        // Both Contact arrays are read with Contact.CREATOR. The two slots differ
                        // only by id, 1 for the first array and 2 for the second, and either stays
                        // null if its id is missing.
                        firstContacts = (Contact[]) ParcelReader.readTypedArray(parcel, readInt, Contact.CREATOR);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        secondContacts = (Contact[]) ParcelReader.readTypedArray(parcel, readInt, Contact.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new SelectedContactsList(firstContacts, secondContacts);
            }
            case 5: {
                end = ParcelReader.readHeader(parcel);
                // ShareTargetAction: 1 string, 2 Icon, 3 PendingIntent, 4 string, 5 boolean. The
                // locals are declared in a different order from the ids, but the constructor still
                // takes them as 1, 2, 3, 4, 5.
                String stringField4 = null;
                String stringField1 = null;
                Icon icon = null;
                PendingIntent pendingIntent = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(readInt);
                    if (fieldId == 1) {
                        stringField1 = ParcelReader.readString(parcel, readInt);
                    } else if (fieldId == 2) {
                        icon = (Icon) ParcelReader.readParcelable(parcel, readInt, Icon.CREATOR);
                    } else if (fieldId == 3) {
                        // The PendingIntent and the Icon are each decoded through their own
                        // platform CREATOR and cast to the matching type.
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                    } else if (fieldId == 4) {
                        stringField4 = ParcelReader.readString(parcel, readInt);
                    } else if (fieldId != 5) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        flag = ParcelReader.readBoolean(parcel, readInt);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ShareTargetAction(stringField1, icon, pendingIntent, stringField4, flag);
            }
            case 6: {
                end = ParcelReader.readHeader(parcel);
                Messenger messenger = null;
                String stringField1 = null;
                String stringField7 = null;
                String stringField8 = null;
                Bundle bundle = null;
                ParcelFileDescriptor descriptorField4 = null;
                ParcelFileDescriptor descriptorField5 = null;
                long longValue = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // StreamAttachment: 1 string, 2 long, 3 Bundle, 4 and 5 ParcelFileDescriptors,
                    // 6 Messenger, 7 and 8 strings. The two descriptors are told apart only by id,
                    // so a parcel that swaps ids 4 and 5 swaps the descriptors passed to the
                    // constructor.
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            stringField1 = ParcelReader.readString(parcel, readInt);
                            break;
                        case 2:
                            longValue = ParcelReader.readLong(parcel, readInt);
                            break;
                        case 3:
                            bundle = ParcelReader.readBundle(parcel, readInt);
                            break;
                        case 4:
                            descriptorField4 = (ParcelFileDescriptor) ParcelReader.readParcelable(parcel, readInt, ParcelFileDescriptor.CREATOR);
                            break;
                        case 5:
                            descriptorField5 = (ParcelFileDescriptor) ParcelReader.readParcelable(parcel, readInt, ParcelFileDescriptor.CREATOR);
                            break;
                        case 6:
                            // Decoded through Messenger.CREATOR. It stays null when id 6 is
                            // absent, as do both descriptors when their ids are absent.
                            messenger = (Messenger) ParcelReader.readParcelable(parcel, readInt, Messenger.CREATOR);
                            break;
                        case 7:
                            stringField7 = ParcelReader.readString(parcel, readInt);
                            break;
                        case 8:
                            stringField8 = ParcelReader.readString(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new StreamAttachment(stringField1, longValue, bundle, descriptorField4, descriptorField5, messenger, stringField7, stringField8);
            }
            case 7: {
                end = ParcelReader.readHeader(parcel);
                // TemporaryContact: two longs at ids 1 and 2, then a string at id 3. An empty body
                // yields (0, 0, null).
                long longField1 = 0;
                long longField2 = 0;
                String stringValue = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(readInt);
                    if (fieldId == 1) {
                        longField1 = ParcelReader.readLong(parcel, readInt);
                    } else if (fieldId == 2) {
                        longField2 = ParcelReader.readLong(parcel, readInt);
                    } else if (fieldId != 3) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        stringValue = ParcelReader.readString(parcel, readInt);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new TemporaryContact(longField1, longField2, stringValue);
            }
            case 8: {
                end = ParcelReader.readHeader(parcel);
                String stringField1 = null;
                String stringField5 = null;
                long longField3 = 0;
                long longField6 = 0;
                Bundle bundle = null;
                boolean flag = false;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // TextAttachment: 1 string, 2 int, 3 long, 4 Bundle, 5 string, 6 long, 7
                    // boolean. Ids 1 to 3 carry the same types as ids 1 to 3 of FileAttachment,
                    // but here the Bundle sits at id 4 instead of a Uri.
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            stringField1 = ParcelReader.readString(parcel, readInt);
                            break;
                        case 2:
                            intValue = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 3:
                            longField3 = ParcelReader.readLong(parcel, readInt);
                            break;
                        case 4:
                            bundle = ParcelReader.readBundle(parcel, readInt);
                            break;
                        case 5:
                            stringField5 = ParcelReader.readString(parcel, readInt);
                            break;
                        case 6:
                            longField6 = ParcelReader.readLong(parcel, readInt);
                            break;
                        case 7:
                            flag = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Seven arguments in id order. For a parcel holding only ids 1 and 7, this becomes
                // (string, 0, 0, null, null, 0, flag).
                return new TextAttachment(stringField1, intValue, longField3, bundle, stringField5, longField6, flag);
            }
            case 9: {
                end = ParcelReader.readHeader(parcel);
                long longValue = 0;
                Bundle bundle = null;
                String stringField4 = null;
                String stringField1 = null;
                boolean flag = false;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // WifiCredentialsAttachment: 1 string, 2 int, 3 Bundle, 4 string, 5 boolean, 6
                    // long. The long is declared first among the locals but passed last, matching
                    // id 6.
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            stringField1 = ParcelReader.readString(parcel, readInt);
                            break;
                        case 2:
                            intValue = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 3:
                            bundle = ParcelReader.readBundle(parcel, readInt);
                            break;
                        case 4:
                            stringField4 = ParcelReader.readString(parcel, readInt);
                            break;
                        case 5:
                            flag = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 6:
                            longValue = ParcelReader.readLong(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new WifiCredentialsAttachment(stringField1, intValue, bundle, stringField4, flag, longValue);
            }
            case 10: {
                end = ParcelReader.readHeader(parcel);
                // AcceptParams here, CancelParams in case 11 and GetActionsParams in case 14 share
                // one layout: a ShareTarget at id 1, decoded through ShareTarget.CREATOR, and an
                // IBinder at id 2. Only the constructed type differs.
                IBinder binder = null;
                ShareTarget shareTarget = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(readInt);
                    if (fieldId == 1) {
                        shareTarget = (ShareTarget) ParcelReader.readParcelable(parcel, readInt, ShareTarget.CREATOR);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        binder = ParcelReader.readBinder(parcel, readInt);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new AcceptParams(shareTarget, binder);
            }
            case 11: {
                end = ParcelReader.readHeader(parcel);
                // Same two-field layout as case 10. Given identical bytes, the three types sharing
                // this layout receive the same values, and the kind alone decides which one is
                // built.
                IBinder binder = null;
                ShareTarget shareTarget = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(readInt);
                    if (fieldId == 1) {
                        shareTarget = (ShareTarget) ParcelReader.readParcelable(parcel, readInt, ShareTarget.CREATOR);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        binder = ParcelReader.readBinder(parcel, readInt);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new CancelParams(shareTarget, binder);
            }
            case 12: {
                end = ParcelReader.readHeader(parcel);
                // Single-field layout: an IBinder at id 1 and nothing else. Cases 13, 15, 18, 19
                // and the default branch share it. Any other id is skipped, and binder stays null
                // if id 1 never appears.
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Inverted test: every id except 1 is skipped, so the else branch is the only
                    // place a value is kept.
                    if (ParcelReader.getFieldId(readInt) != 1) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        binder = ParcelReader.readBinder(parcel, readInt);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new ConsentToContactsUploadParams(binder);
            }
            case 13: {
                end = ParcelReader.readHeader(parcel);
                // Same single-binder layout as case 12, building GetAccountParams.
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (ParcelReader.getFieldId(readInt) != 1) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        binder = ParcelReader.readBinder(parcel, readInt);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new GetAccountParams(binder);
            }
            case 14: {
                end = ParcelReader.readHeader(parcel);
                // Same ShareTarget-then-binder layout as case 10, building GetActionsParams.
                IBinder binder = null;
                ShareTarget shareTarget = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(readInt);
                    if (fieldId == 1) {
                        shareTarget = (ShareTarget) ParcelReader.readParcelable(parcel, readInt, ShareTarget.CREATOR);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        binder = ParcelReader.readBinder(parcel, readInt);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new GetActionsParams(shareTarget, binder);
            }
            case 15: {
                end = ParcelReader.readHeader(parcel);
                // Same single-binder layout as case 12, building GetAllowPermissionAutoParams.
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (ParcelReader.getFieldId(readInt) != 1) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        binder = ParcelReader.readBinder(parcel, readInt);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new GetAllowPermissionAutoParams(binder);
            }
            case 16: {
                end = ParcelReader.readHeader(parcel);
                // Here the binder comes first, at id 1, and the ContactFilter at id 2. This is the
                // reverse of the ShareTarget-and-binder order in cases 10, 11 and 14.
                IBinder binder = null;
                ContactFilter contactFilter = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(readInt);
                    if (fieldId == 1) {
                        binder = ParcelReader.readBinder(parcel, readInt);
                    } else if (fieldId != 2) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        contactFilter = (ContactFilter) ParcelReader.readParcelable(parcel, readInt, ContactFilter.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new GetContactsCountParams(binder, contactFilter);
            }
            case 17: {
                end = ParcelReader.readHeader(parcel);
                // GetContactsParams keeps the binder at id 1 and adds two ints at ids 2 and 3,
                // both defaulting to 0. Its ContactFilter sits at id 4, not id 2 as in case 16, so
                // the two filter ids must not be confused when either layout changes.
                int intField2 = 0;
                int intField3 = 0;
                ContactFilter contactFilter = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(readInt);
                    if (fieldId == 1) {
                        binder = ParcelReader.readBinder(parcel, readInt);
                    } else if (fieldId == 2) {
                        intField2 = ParcelReader.readInt(parcel, readInt);
                    } else if (fieldId == 3) {
                        intField3 = ParcelReader.readInt(parcel, readInt);
                    } else if (fieldId != 4) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        // Decoded through ContactFilter.CREATOR, and null when id 4 is absent.
                        contactFilter = (ContactFilter) ParcelReader.readParcelable(parcel, readInt, ContactFilter.CREATOR);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new GetContactsParams(binder, intField2, intField3, contactFilter);
            }
            case 18: {
                end = ParcelReader.readHeader(parcel);
                // Same single-binder layout as case 12, building GetDataUsageParams.
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (ParcelReader.getFieldId(readInt) != 1) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        binder = ParcelReader.readBinder(parcel, readInt);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new GetDataUsageParams(binder);
            }
            case 19: {
                end = ParcelReader.readHeader(parcel);
                // Same single-binder layout as case 12, building GetDeviceAccountIdParams.
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (ParcelReader.getFieldId(readInt) != 1) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        binder = ParcelReader.readBinder(parcel, readInt);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new GetDeviceAccountIdParams(binder);
            }
            // Reached for every kind outside 0 to 19, so an unexpected kind still decodes, using
            // the single-binder layout, into GetDeviceNameParams.
            default: {
                end = ParcelReader.readHeader(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (ParcelReader.getFieldId(readInt) != 1) {
                        ParcelReader.skipField(parcel, readInt);
                    } else {
                        binder = ParcelReader.readBinder(parcel, readInt);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new GetDeviceNameParams(binder);
            }
        }
    }

    /**
     * Returns an array of the selected type with length i, as Parcelable.Creator expects for typed
     * arrays, and every element starts null. The switch mirrors createFromParcel case for case,
     * including the default, so an array from here can hold what createFromParcel builds for the
     * same kind. A negative i throws NegativeArraySizeException at array creation.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new FolderAttachment[i];
            case 1:
                return new FileAttachment[i];
            case 2:
                return new QrCodeMetadata[i];
            case 3:
                return new RangingData[i];
            case 4:
                return new SelectedContactsList[i];
            case 5:
                return new ShareTargetAction[i];
            case 6:
                return new StreamAttachment[i];
            case 7:
                return new TemporaryContact[i];
            case 8:
                return new TextAttachment[i];
            case 9:
                return new WifiCredentialsAttachment[i];
            case 10:
                return new AcceptParams[i];
            case 11:
                return new CancelParams[i];
            case 12:
                return new ConsentToContactsUploadParams[i];
            case 13:
                return new GetAccountParams[i];
            case 14:
                return new GetActionsParams[i];
            case 15:
                return new GetAllowPermissionAutoParams[i];
            case 16:
                return new GetContactsCountParams[i];
            case 17:
                return new GetContactsParams[i];
            case 18:
                return new GetDataUsageParams[i];
            case 19:
                return new GetDeviceAccountIdParams[i];
            // Matches the default branch of createFromParcel, so any kind outside 0 to 19 gets
            // GetDeviceNameParams arrays as well as GetDeviceNameParams objects.
            default:
                return new GetDeviceNameParams[i];
        }
    }
}
