/*
 * Turns the fields of a parcel into one of twenty-one nearby-sharing parameter objects and builds
 * typed arrays of that same type, with the kind given at construction choosing which one. Every
 * branch of createFromParcel follows one pattern. validateObjectHeader returns an end position,
 * and a loop reads one header int per field. The field id taken from that header picks which local
 * variable to fill, and ensureAtEnd is called with the same end before the constructor runs.
 * Fields missing from the parcel keep their initial null, false or zero. The fixed kind is the
 * only state, so newArray and createFromParcel must map each kind to the same type.
 */
package unnamed;

import android.accounts.Account;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.TemporaryContact;
import com.google.android.gms.nearby.sharing.internal.RegisterSharingProviderParams;
import com.google.android.gms.nearby.sharing.internal.RegisterStateObserverParams;
import com.google.android.gms.nearby.sharing.internal.RejectParams;
import com.google.android.gms.nearby.sharing.internal.ResetParams;
import com.google.android.gms.nearby.sharing.internal.RevokeTemporaryContactParams;
import com.google.android.gms.nearby.sharing.internal.SendParams;
import com.google.android.gms.nearby.sharing.internal.SetAccountParams;
import com.google.android.gms.nearby.sharing.internal.SetAllowPermissionAutoParams;
import com.google.android.gms.nearby.sharing.internal.SetDataUsageParams;
import com.google.android.gms.nearby.sharing.internal.SetDeviceNameParams;
import com.google.android.gms.nearby.sharing.internal.SetDeviceVisibilityParams;
import com.google.android.gms.nearby.sharing.internal.SetDownloadsDirectoryParams;
import com.google.android.gms.nearby.sharing.internal.SetEnabledParams;
import com.google.android.gms.nearby.sharing.internal.SetFastInitNotificationEnabledParams;
import com.google.android.gms.nearby.sharing.internal.SetVisibilityParams;
import com.google.android.gms.nearby.sharing.internal.StartQrCodeSessionParams;
import com.google.android.gms.nearby.sharing.internal.StopQrCodeSessionParams;
import com.google.android.gms.nearby.sharing.internal.SuspendParams;
import com.google.android.gms.nearby.sharing.internal.SyncParams;
import com.google.android.gms.nearby.sharing.internal.UnregisterAttachmentsParams;
import com.google.android.gms.nearby.sharing.internal.UnregisterInstallCallbackParams;

/**
 * Implements the raw Parcelable.Creator, so both methods return Object and callers reach the
 * concrete params type only by casting. One instance serves a single params type for its whole
 * life, because kind is final and set once in the constructor.
 */
public final class ParamsCreator4 implements Parcelable.Creator {
    // Selects which params type this creator builds; unknown values fall back to UnregisterInstallCallbackParams.
    private final int kind;

    /**
     * Any int is accepted here. Values 0 to 19 each select one params type. Every other value,
     * negative or above 19, reaches the default branch in both methods and so selects
     * UnregisterInstallCallbackParams, with no error raised for an out-of-range kind.
     */
    public ParamsCreator4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object[] newArray(int size) {
        // These case numbers must stay in step with those in createFromParcel. A new params type
        // needs the same number in both switches, or arrays and elements for that kind would
        // disagree in type.
        switch (kind) {
            case 0: return new RegisterStateObserverParams[size];
            case 1: return new RegisterSharingProviderParams[size];
            case 2: return new RejectParams[size];
            case 3: return new ResetParams[size];
            case 4: return new RevokeTemporaryContactParams[size];
            case 5: return new SendParams[size];
            case 6: return new SetAccountParams[size];
            case 7: return new SetAllowPermissionAutoParams[size];
            case 8: return new SetDataUsageParams[size];
            case 9: return new SetDeviceNameParams[size];
            case 10: return new SetDeviceVisibilityParams[size];
            case 11: return new SetDownloadsDirectoryParams[size];
            case 12: return new SetEnabledParams[size];
            case 13: return new SetFastInitNotificationEnabledParams[size];
            case 14: return new SetVisibilityParams[size];
            case 15: return new StartQrCodeSessionParams[size];
            case 16: return new StopQrCodeSessionParams[size];
            case 17: return new SuspendParams[size];
            case 18: return new SyncParams[size];
            case 19: return new UnregisterAttachmentsParams[size];
            // Reached for every kind outside 0 to 19, matching the default branch of
            // createFromParcel, which also builds UnregisterInstallCallbackParams.
            default: return new UnregisterInstallCallbackParams[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            // Two binders at ids 1 and 2, passed to the constructor in id order.
            case 0: {
                // The returned value is treated as an absolute parcel position, since the loop
                // below compares it directly against dataPosition().
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                IBinder binder2 = null;
                // The loop ends once the read position reaches end. An object with no fields at
                // all therefore skips the loop and yields a params object built from nulls.
                while (parcel.dataPosition() < end) {
                    // Each field starts with a single header int. Apart from extracting the field
                    // id, the header is not decoded here. It is handed on, together with the
                    // parcel, to the matching read helper.
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        case 2:
                            binder2 = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        default:
                            // Any id not listed in this switch goes to skipUnknownField instead of
                            // being stored. Extra fields in the parcel therefore leave the locals
                            // untouched.
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                // Runs after the loop with the same end and before the constructor. Whatever it
                // does with the final position therefore happens before any params object is
                // created.
                ParcelReader.ensureAtEnd(parcel, end);
                return new RegisterStateObserverParams(binder, binder2);
            }
            // Same layout as kind 0, with two binders at ids 1 and 2. The two blocks differ only
            // in the class they construct, so a change to one field layout does not carry over to
            // the other.
            case 1: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                IBinder binder2 = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        case 2:
                            binder2 = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RegisterSharingProviderParams(binder, binder2);
            }
            // A nested ShareTarget at id 1 and a binder at id 2, passed to the constructor in that
            // order.
            case 2: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ShareTarget shareTarget = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            // The nested object is built through ShareTarget.CREATOR from the same
                            // parcel. If id 1 never appears, RejectParams receives a null target.
                            shareTarget = (ShareTarget) ParcelReader.createParcelable(parcel, readInt, ShareTarget.CREATOR);
                            break;
                        case 2:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RejectParams(shareTarget, binder);
            }
            // A single binder at id 1. Any other id in this object is skipped.
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ResetParams(binder);
            }
            // The binder is id 1 and the TemporaryContact is id 2, and the constructor takes them
            // in that same order.
            case 4: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                TemporaryContact temporaryContact = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        case 2:
                            // Built through TemporaryContact.CREATOR. The contact stays null when
                            // id 2 is absent.
                            temporaryContact = (TemporaryContact) ParcelReader.createParcelable(parcel, readInt, TemporaryContact.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RevokeTemporaryContactParams(binder, temporaryContact);
            }
            // Five fields in id order: target, Intent, binder and two booleans. The constructor
            // takes them in exactly this sequence.
            case 5: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ShareTarget shareTarget = null;
                Intent intent = null;
                IBinder binder = null;
                boolean flag = false;
                boolean flag2 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            shareTarget = (ShareTarget) ParcelReader.createParcelable(parcel, readInt, ShareTarget.CREATOR);
                            break;
                        case 2:
                            // The Intent is built with the platform's Intent.CREATOR, the same way
                            // the Intent in kind 15 is built.
                            intent = (Intent) ParcelReader.createParcelable(parcel, readInt, Intent.CREATOR);
                            break;
                        case 3:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        case 4:
                            // The first boolean comes from id 4 and the second from id 5. Swapping
                            // these ids would swap the two constructor flags without any error.
                            flag = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 5:
                            flag2 = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SendParams(shareTarget, intent, binder, flag, flag2);
            }
            // The binder is declared first, but the Account is id 1 and the binder is id 2. The
            // constructor takes the Account first, following the ids rather than the declaration
            // order.
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                Account account = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            // Built with the platform's Account.CREATOR. The account is null when
                            // id 1 is absent.
                            account = (Account) ParcelReader.createParcelable(parcel, readInt, Account.CREATOR);
                            break;
                        case 2:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SetAccountParams(account, binder);
            }
            // The boolean is id 1 and the binder is id 2. If id 1 is missing,
            // SetAllowPermissionAutoParams is built with false.
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            flag = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 2:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SetAllowPermissionAutoParams(flag, binder);
            }
            // The int is id 1 and the binder is id 2. Because value starts at 0, a parcel without
            // id 1 cannot be told apart from one that explicitly carries 0.
            case 8: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int value = 0;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            value = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SetDataUsageParams(value, binder);
            }
            // The string is id 1 and the binder is id 2. The string stays null when its field is
            // missing.
            case 9: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String str = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            str = ParcelReader.createString(parcel, readInt);
                            break;
                        case 2:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SetDeviceNameParams(str, binder);
            }
            // Four fields, where the declaration order (binder, string, int, long) differs from
            // the id order. The constructor follows the ids: binder 1, int 2, long 3, string 4.
            case 10: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                String str = null;
                int value = 0;
                long longVal = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        case 2:
                            value = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 3:
                            // Id 3 is read as a long. Without it, longVal stays 0.
                            longVal = ParcelReader.readLong(parcel, readInt);
                            break;
                        case 4:
                            // The string comes last by id, even though it is declared second.
                            str = ParcelReader.createString(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SetDeviceVisibilityParams(binder, value, longVal, str);
            }
            // Same shape as kind 9, with a string at id 1 and a binder at id 2, but it builds
            // SetDownloadsDirectoryParams.
            case 11: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String str = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            str = ParcelReader.createString(parcel, readInt);
                            break;
                        case 2:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SetDownloadsDirectoryParams(str, binder);
            }
            // Same shape as kind 7, with a boolean at id 1 and a binder at id 2, but it builds
            // SetEnabledParams.
            case 12: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            flag = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        case 2:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SetEnabledParams(flag, binder);
            }
            // The order is the reverse of kind 12: binder at id 1 and boolean at id 2. The
            // constructor likewise takes the binder first, so the two blocks cannot be merged
            // without reordering.
            case 13: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        case 2:
                            flag = ParcelReader.readBoolean(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SetFastInitNotificationEnabledParams(binder, flag);
            }
            // Same shape as kind 8, with an int at id 1 and a binder at id 2, but it builds
            // SetVisibilityParams.
            case 14: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int value = 0;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            value = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SetVisibilityParams(value, binder);
            }
            // The Intent is declared first but is id 3. The binder is id 1 and the byte array is
            // id 2, and the constructor takes binder, bytes, Intent in id order.
            case 15: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                IBinder binder = null;
                byte[] bArr = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        case 2:
                            // The byte array is read whole from its field. It stays null when id 2
                            // is missing.
                            bArr = ParcelReader.createByteArray(parcel, readInt);
                            break;
                        case 3:
                            // Built with Intent.CREATOR, as in kind 5, but here it sits at id 3.
                            intent = (Intent) ParcelReader.createParcelable(parcel, readInt, Intent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StartQrCodeSessionParams(binder, bArr, intent);
            }
            // A single binder at id 1, the same layout as kinds 3 and 19.
            case 16: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new StopQrCodeSessionParams(binder);
            }
            // Two binders at ids 1 and 2, then a string array at id 3, passed in id order to
            // SuspendParams.
            case 17: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                IBinder binder2 = null;
                String[] strArr = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        case 2:
                            binder2 = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        case 3:
                            // The string array stays null when id 3 is absent, so SuspendParams
                            // may receive a null array.
                            strArr = ParcelReader.createStringArray(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SuspendParams(binder, binder2, strArr);
            }
            // The binder is id 1 and the int is id 2, the reverse of kinds 8 and 14. The
            // constructor takes the binder first.
            case 18: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        case 2:
                            value = ParcelReader.readInt(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SyncParams(binder, value);
            }
            // A single binder at id 1, built into UnregisterAttachmentsParams.
            case 19: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new UnregisterAttachmentsParams(binder);
            }
            // Reached for any kind outside 0 to 19, matching newArray's default. It reads two
            // binders at ids 1 and 2.
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder binder = null;
                IBinder binder2 = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            binder = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        case 2:
                            binder2 = ParcelReader.readIBinder(parcel, readInt);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The binders are passed in id order. Either one is null if its field was missing.
                return new UnregisterInstallCallbackParams(binder, binder2);
            }
        }
    }
}
