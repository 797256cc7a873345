/*
 * Rebuilds one of twenty-one nearby sharing and UWB parameter objects from a Parcel, choosing the
 * target type by the integer given at construction. Every branch of createFromParcel follows the
 * same steps. It reads an object header to get the end position, loops over tagged fields, and
 * dispatches on the id taken from each header int. It skips ids it does not know and checks the
 * final position before calling the type's constructor. newArray uses the same integer-to-type
 * mapping, so one instance always reads, and sizes arrays for, one type. That integer is the only
 * state an instance holds.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.sharing.Contact;
import com.google.android.gms.nearby.sharing.ShareTarget;
import com.google.android.gms.nearby.sharing.internal.UnregisterReceiveSurfaceParams;
import com.google.android.gms.nearby.sharing.internal.UnregisterSendSurfaceParams;
import com.google.android.gms.nearby.sharing.internal.UnregisterSharingProviderParams;
import com.google.android.gms.nearby.sharing.internal.UnregisterStateObserverParams;
import com.google.android.gms.nearby.sharing.internal.UnsuspendParams;
import com.google.android.gms.nearby.sharing.internal.UpdateSelectedContactsParams;
import com.google.android.gms.nearby.sharing.internal.UpdateSuspendOptionsParams;
import com.google.android.gms.nearby.sharing.internal.ValidatePinParams;
import com.google.android.gms.nearby.uwb.internal.AddControleeParams;
import com.google.android.gms.nearby.uwb.internal.AddControleeWithSessionParamsParams;
import com.google.android.gms.nearby.uwb.internal.ClientDisconnectingParams;
import com.google.android.gms.nearby.uwb.internal.DlTdoaMeasurementParams;
import com.google.android.gms.nearby.uwb.internal.GetChipIdsParams;
import com.google.android.gms.nearby.uwb.internal.GetChipInfosParams;
import com.google.android.gms.nearby.uwb.internal.GetComplexChannelParams;
import com.google.android.gms.nearby.uwb.internal.GetLocalAddressParams;
import com.google.android.gms.nearby.uwb.internal.GetLocalAddressWithChipIdParams;
import com.google.android.gms.nearby.uwb.internal.GetRangingCapabilitiesParams;
import com.google.android.gms.nearby.uwb.internal.IsAvailableParams;
import com.google.android.gms.nearby.uwb.internal.OnPeerDisconnectedParams;
import com.google.android.gms.nearby.uwb.internal.OnRangingInitializedParams;
import com.google.android.gms.nearby.uwb.internal.RangingControleeParams;
import com.google.android.gms.nearby.uwb.internal.UwbAddressParams;
import com.google.android.gms.nearby.uwb.internal.UwbChipIdParams;
import com.google.android.gms.nearby.uwb.internal.UwbDeviceParams;

/* Shared creator for sharing and UWB parameter objects; kind selects which type is built. */
public final class ParamsCreator5 implements Parcelable.Creator {
    /**
     * Branch selector for both createFromParcel and newArray. Values 0 to 19 map to specific
     * types; 20, any larger value and any negative value all fall to the default branch, which
     * builds OnRangingInitializedParams.
     */
    private final int kind;

    /**
     * The value is stored without a range check, so an unmapped kind is not rejected here and
     * later reaches the default branches.
     */
    public ParamsCreator5(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object starting at the parcel's current position. Fields may arrive in any order.
     * When an id appears twice, the value from its last occurrence wins. A field that never
     * appears keeps its initial null or zero, and that is what reaches the constructor. Each read
     * or skip helper receives the header int together with the parcel.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These four method-level locals are reused by several branches and start at null or zero.
        // Exactly one branch runs per call, so nothing carries over between kinds. For example,
        // iBinder is the first binder argument in cases 0 to 4, 8 and 9, but the second in case 6.
        Contact[] contactArr = null;
        int kind = this.kind;
        UwbDeviceParams uwbDeviceParams = null;
        IBinder iBinder = null;
        int i = 0;
        // The branch order and constructed types must stay aligned with the switch in newArray. A
        // new kind has to be added to both switches, ahead of the default.
        switch (kind) {
            // Cases 0 to 4 share one layout: fields 1 and 2 are both binders, passed to the
            // constructor in id order.
            case 0:
                // The returned value is the parcel position where this object ends; the loop below
                // keeps reading field headers until the position reaches it.
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder iBinder2 = null;
                // Each pass must advance the position past one whole field, either through a read
                // helper or a skip. Otherwise the loop would not reach the end position.
                while (parcel.dataPosition() < end) {
                    // Each field begins with one header int. getFieldId takes the id from it, and
                    // the same int goes to the read or skip call that consumes the field's
                    // payload.
                    int readInt = parcel.readInt();
                    int fieldId = ParcelReader.getFieldId(readInt);
                    if (fieldId == 1) {
                        // A repeated id 1 overwrites the earlier binder instead of failing.
                        iBinder = ParcelReader.readIBinder(parcel, readInt);
                    } else if (fieldId != 2) {
                        // Any id other than 1 or 2 is passed over, so fields this branch does not
                        // know do not stop the read.
                        ParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        iBinder2 = ParcelReader.readIBinder(parcel, readInt);
                    }
                }
                // Runs only after the loop, so the position check sees every field consumed. The
                // object is built only if this call completes normally.
                ParcelReader.ensureAtEnd(parcel, end);
                // An absent field leaves its argument null. For example, a parcel holding only
                // field 1 yields a null second binder.
                return new UnregisterSendSurfaceParams(iBinder, iBinder2);
            // Same two-binder layout as case 0.
            case 1:
                int end2 = ParcelReader.validateObjectHeader(parcel);
                IBinder iBinder3 = null;
                while (parcel.dataPosition() < end2) {
                    int readInt2 = parcel.readInt();
                    int fieldId2 = ParcelReader.getFieldId(readInt2);
                    if (fieldId2 == 1) {
                        iBinder = ParcelReader.readIBinder(parcel, readInt2);
                    } else if (fieldId2 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt2);
                    } else {
                        iBinder3 = ParcelReader.readIBinder(parcel, readInt2);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end2);
                return new UnregisterReceiveSurfaceParams(iBinder, iBinder3);
            // Same two-binder layout as case 0; field 2 goes into the branch-local iBinder4.
            case 2:
                int end3 = ParcelReader.validateObjectHeader(parcel);
                IBinder iBinder4 = null;
                while (parcel.dataPosition() < end3) {
                    int readInt3 = parcel.readInt();
                    int fieldId3 = ParcelReader.getFieldId(readInt3);
                    if (fieldId3 == 1) {
                        iBinder = ParcelReader.readIBinder(parcel, readInt3);
                    } else if (fieldId3 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt3);
                    } else {
                        iBinder4 = ParcelReader.readIBinder(parcel, readInt3);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end3);
                return new UnregisterSharingProviderParams(iBinder, iBinder4);
            // Same two-binder layout as case 0, with field 2 held in iBinder5.
            case 3:
                int end4 = ParcelReader.validateObjectHeader(parcel);
                IBinder iBinder5 = null;
                while (parcel.dataPosition() < end4) {
                    int readInt4 = parcel.readInt();
                    int fieldId4 = ParcelReader.getFieldId(readInt4);
                    if (fieldId4 == 1) {
                        iBinder = ParcelReader.readIBinder(parcel, readInt4);
                    } else if (fieldId4 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt4);
                    } else {
                        iBinder5 = ParcelReader.readIBinder(parcel, readInt4);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end4);
                return new UnregisterStateObserverParams(iBinder, iBinder5);
            // Same two-binder layout as case 0, with field 2 held in iBinder6.
            case 4:
                int end5 = ParcelReader.validateObjectHeader(parcel);
                IBinder iBinder6 = null;
                while (parcel.dataPosition() < end5) {
                    int readInt5 = parcel.readInt();
                    int fieldId5 = ParcelReader.getFieldId(readInt5);
                    if (fieldId5 == 1) {
                        iBinder = ParcelReader.readIBinder(parcel, readInt5);
                    } else if (fieldId5 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt5);
                    } else {
                        iBinder6 = ParcelReader.readIBinder(parcel, readInt5);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end5);
                return new UnsuspendParams(iBinder, iBinder6);
            // Fields 1 and 2 are both Contact arrays decoded with Contact.CREATOR, and field 3 is
            // a binder. The constructor takes them in id order, so exchanging the two array ids
            // would exchange the two lists.
            case 5:
                int end6 = ParcelReader.validateObjectHeader(parcel);
                IBinder iBinder7 = null;
                Contact[] contactArr2 = null;
                while (parcel.dataPosition() < end6) {
                    int readInt6 = parcel.readInt();
                    int fieldId6 = ParcelReader.getFieldId(readInt6);
                    if (fieldId6 == 1) {
                        // Uses the method-level contactArr, which is still null here because no
                        // other branch assigns it.
                        contactArr = (Contact[]) ParcelReader.createTypedArray(parcel, readInt6, Contact.CREATOR);
                    } else if (fieldId6 == 2) {
                        contactArr2 = (Contact[]) ParcelReader.createTypedArray(parcel, readInt6, Contact.CREATOR);
                    } else if (fieldId6 != 3) {
                        ParcelReader.skipUnknownField(parcel, readInt6);
                    } else {
                        iBinder7 = ParcelReader.readIBinder(parcel, readInt6);
                    }
                }
                // If field 1 or 2 is absent, its argument is null rather than an empty array.
                ParcelReader.ensureAtEnd(parcel, end6);
                return new UpdateSelectedContactsParams(contactArr, contactArr2, iBinder7);
            // Here field 1 fills the branch-local iBinder8 and field 2 the shared iBinder. The
            // constructor still receives them in id order, followed by the string array from field
            // 3.
            case 6:
                int end7 = ParcelReader.validateObjectHeader(parcel);
                IBinder iBinder8 = null;
                String[] strArr = null;
                while (parcel.dataPosition() < end7) {
                    int readInt7 = parcel.readInt();
                    int fieldId7 = ParcelReader.getFieldId(readInt7);
                    if (fieldId7 == 1) {
                        iBinder8 = ParcelReader.readIBinder(parcel, readInt7);
                    } else if (fieldId7 == 2) {
                        iBinder = ParcelReader.readIBinder(parcel, readInt7);
                    } else if (fieldId7 != 3) {
                        ParcelReader.skipUnknownField(parcel, readInt7);
                    } else {
                        // An absent field 3 passes a null String array to the constructor.
                        strArr = ParcelReader.createStringArray(parcel, readInt7);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end7);
                return new UpdateSuspendOptionsParams(iBinder8, iBinder, strArr);
            // Fields 1 to 3 hold a binder, a ShareTarget and an int array, in constructor order.
            // An absent field 3 passes a null array, not an empty one.
            case 7:
                int end8 = ParcelReader.validateObjectHeader(parcel);
                IBinder iBinder9 = null;
                ShareTarget shareTarget = null;
                int[] iArr = null;
                while (parcel.dataPosition() < end8) {
                    int readInt8 = parcel.readInt();
                    int fieldId8 = ParcelReader.getFieldId(readInt8);
                    if (fieldId8 == 1) {
                        iBinder9 = ParcelReader.readIBinder(parcel, readInt8);
                    } else if (fieldId8 == 2) {
                        // The nested ShareTarget is decoded through its own CREATOR, which reads
                        // its own object header from the parcel.
                        shareTarget = (ShareTarget) ParcelReader.createParcelable(parcel, readInt8, ShareTarget.CREATOR);
                    } else if (fieldId8 != 3) {
                        ParcelReader.skipUnknownField(parcel, readInt8);
                    } else {
                        iArr = ParcelReader.createIntArray(parcel, readInt8);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end8);
                return new ValidatePinParams(iBinder9, shareTarget, iArr);
            // Field 1 is a binder and field 2 a nested UwbAddressParams.
            case 8:
                int end9 = ParcelReader.validateObjectHeader(parcel);
                UwbAddressParams uwbAddressParams = null;
                while (parcel.dataPosition() < end9) {
                    int readInt9 = parcel.readInt();
                    int fieldId9 = ParcelReader.getFieldId(readInt9);
                    if (fieldId9 == 1) {
                        iBinder = ParcelReader.readIBinder(parcel, readInt9);
                    } else if (fieldId9 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt9);
                    } else {
                        // Decoded through UwbAddressParams.CREATOR; it stays null if field 2 is
                        // absent.
                        uwbAddressParams = (UwbAddressParams) ParcelReader.createParcelable(parcel, readInt9, UwbAddressParams.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end9);
                return new AddControleeParams(iBinder, uwbAddressParams);
            // Same shape as case 8, but field 2 holds a nested RangingControleeParams.
            case 9:
                int end10 = ParcelReader.validateObjectHeader(parcel);
                RangingControleeParams rangingControleeParams = null;
                while (parcel.dataPosition() < end10) {
                    int readInt10 = parcel.readInt();
                    int fieldId10 = ParcelReader.getFieldId(readInt10);
                    if (fieldId10 == 1) {
                        iBinder = ParcelReader.readIBinder(parcel, readInt10);
                    } else if (fieldId10 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt10);
                    } else {
                        // Decoded through RangingControleeParams.CREATOR; it stays null if field 2
                        // is absent.
                        rangingControleeParams = (RangingControleeParams) ParcelReader.createParcelable(parcel, readInt10, RangingControleeParams.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end10);
                return new AddControleeWithSessionParamsParams(iBinder, rangingControleeParams);
            // No field id is recognised here, so every field is skipped whatever its id. The
            // object is always built with the constant 0, and any content is consumed but ignored.
            case 10:
                int end11 = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end11) {
                    // The header int is read and passed straight to the skip, so each pass still
                    // moves past one field.
                    ParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelReader.ensureAtEnd(parcel, end11);
                return new ClientDisconnectingParams(0);
            // This layout has fourteen fields. Ids 1 to 5 and 12 are ints; 6, 7, 10 and 11 are
            // longs; 8 and 9 are floats; 13 and 14 are byte arrays. Constructor arguments follow
            // id order 1 to 14.
            case 11:
                int end12 = ParcelReader.validateObjectHeader(parcel);
                // Numbers default to zero and byte arrays to null when absent, so an empty object
                // yields zeros everywhere and two null arrays.
                int i2 = 0;
                int i3 = 0;
                int i4 = 0;
                int i5 = 0;
                int i6 = 0;
                long j = 0;
                long j2 = 0;
                long j3 = 0;
                long j4 = 0;
                float f = 0.0f;
                float f2 = 0.0f;
                byte[] bArr = null;
                byte[] bArr2 = null;
                while (parcel.dataPosition() < end12) {
                    int readInt11 = parcel.readInt();
                    // This branch switches on the id directly instead of using an if chain. Its
                    // default arm skips unknown ids so the loop keeps going.
                    switch (ParcelReader.getFieldId(readInt11)) {
                        case 1:
                            i2 = ParcelReader.readInt(parcel, readInt11);
                            break;
                        case 2:
                            // Field 2 goes into the method-level i rather than a branch local; it
                            // is still 0 on entry because only this branch runs.
                            i = ParcelReader.readInt(parcel, readInt11);
                            break;
                        case 3:
                            i3 = ParcelReader.readInt(parcel, readInt11);
                            break;
                        case 4:
                            i4 = ParcelReader.readInt(parcel, readInt11);
                            break;
                        case 5:
                            i5 = ParcelReader.readInt(parcel, readInt11);
                            break;
                        case 6:
                            j = ParcelReader.readLong(parcel, readInt11);
                            break;
                        case 7:
                            j2 = ParcelReader.readLong(parcel, readInt11);
                            break;
                        case 8:
                            f = ParcelReader.readFloat(parcel, readInt11);
                            break;
                        case 9:
                            f2 = ParcelReader.readFloat(parcel, readInt11);
                            break;
                        case 10:
                            j3 = ParcelReader.readLong(parcel, readInt11);
                            break;
                        case 11:
                            j4 = ParcelReader.readLong(parcel, readInt11);
                            break;
                        case 12:
                            i6 = ParcelReader.readInt(parcel, readInt11);
                            break;
                        case 13:
                            bArr = ParcelReader.createByteArray(parcel, readInt11);
                            break;
                        case 14:
                            bArr2 = ParcelReader.createByteArray(parcel, readInt11);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt11);
                            break;
                    }
                }
                // Position check after all fourteen possible fields, as in the other branches.
                ParcelReader.ensureAtEnd(parcel, end12);
                // For example, a parcel containing only field 8 with 1.5f produces arguments 0, 0,
                // 0, 0, 0, 0L, 0L, 1.5f, 0f, 0L, 0L, 0, null, null.
                return new DlTdoaMeasurementParams(i2, i, i3, i4, i5, j, j2, f, f2, j3, j4, i6, bArr, bArr2);
            // Cases 12 to 15, 17 and 18 share a single-field layout. Only id 1, a binder, is read;
            // all other ids are skipped, so an empty object gives the constructor a null argument.
            case 12:
                int end13 = ParcelReader.validateObjectHeader(parcel);
                IBinder iBinder10 = null;
                while (parcel.dataPosition() < end13) {
                    int readInt12 = parcel.readInt();
                    // Any id other than 1 goes to the skip, including ids that other branches
                    // read.
                    if (ParcelReader.getFieldId(readInt12) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt12);
                    } else {
                        iBinder10 = ParcelReader.readIBinder(parcel, readInt12);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end13);
                return new GetChipIdsParams(iBinder10);
            // Same single-binder layout as case 12.
            case 13:
                int end14 = ParcelReader.validateObjectHeader(parcel);
                IBinder iBinder11 = null;
                while (parcel.dataPosition() < end14) {
                    int readInt13 = parcel.readInt();
                    if (ParcelReader.getFieldId(readInt13) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt13);
                    } else {
                        iBinder11 = ParcelReader.readIBinder(parcel, readInt13);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end14);
                return new GetChipInfosParams(iBinder11);
            // Same single-binder layout as case 12.
            case 14:
                int end15 = ParcelReader.validateObjectHeader(parcel);
                IBinder iBinder12 = null;
                while (parcel.dataPosition() < end15) {
                    int readInt14 = parcel.readInt();
                    if (ParcelReader.getFieldId(readInt14) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt14);
                    } else {
                        iBinder12 = ParcelReader.readIBinder(parcel, readInt14);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end15);
                return new GetComplexChannelParams(iBinder12);
            // Same single-binder layout as case 12.
            case 15:
                int end16 = ParcelReader.validateObjectHeader(parcel);
                IBinder iBinder13 = null;
                while (parcel.dataPosition() < end16) {
                    int readInt15 = parcel.readInt();
                    if (ParcelReader.getFieldId(readInt15) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt15);
                    } else {
                        iBinder13 = ParcelReader.readIBinder(parcel, readInt15);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end16);
                return new GetLocalAddressParams(iBinder13);
            // A binder in field 1 plus a nested UwbChipIdParams in field 2, otherwise read like
            // case 8.
            case 16:
                int end17 = ParcelReader.validateObjectHeader(parcel);
                IBinder iBinder14 = null;
                UwbChipIdParams uwbChipIdParams = null;
                while (parcel.dataPosition() < end17) {
                    int readInt16 = parcel.readInt();
                    int fieldId11 = ParcelReader.getFieldId(readInt16);
                    if (fieldId11 == 1) {
                        iBinder14 = ParcelReader.readIBinder(parcel, readInt16);
                    } else if (fieldId11 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt16);
                    } else {
                        // Decoded through UwbChipIdParams.CREATOR; it stays null if field 2 is
                        // absent.
                        uwbChipIdParams = (UwbChipIdParams) ParcelReader.createParcelable(parcel, readInt16, UwbChipIdParams.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end17);
                return new GetLocalAddressWithChipIdParams(iBinder14, uwbChipIdParams);
            // Same single-binder layout as case 12.
            case 17:
                int end18 = ParcelReader.validateObjectHeader(parcel);
                IBinder iBinder15 = null;
                while (parcel.dataPosition() < end18) {
                    int readInt17 = parcel.readInt();
                    if (ParcelReader.getFieldId(readInt17) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt17);
                    } else {
                        iBinder15 = ParcelReader.readIBinder(parcel, readInt17);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end18);
                return new GetRangingCapabilitiesParams(iBinder15);
            // Same single-binder layout as case 12.
            case 18:
                int end19 = ParcelReader.validateObjectHeader(parcel);
                IBinder iBinder16 = null;
                while (parcel.dataPosition() < end19) {
                    int readInt18 = parcel.readInt();
                    if (ParcelReader.getFieldId(readInt18) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt18);
                    } else {
                        iBinder16 = ParcelReader.readIBinder(parcel, readInt18);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end19);
                return new IsAvailableParams(iBinder16);
            // Field 1 is a nested UwbDeviceParams and field 2 an int, both stored in method-level
            // locals. An absent field 2 therefore passes 0.
            case 19:
                int end20 = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end20) {
                    int readInt19 = parcel.readInt();
                    int fieldId12 = ParcelReader.getFieldId(readInt19);
                    if (fieldId12 == 1) {
                        // Decoded through UwbDeviceParams.CREATOR into the shared uwbDeviceParams,
                        // which only this branch and the default assign.
                        uwbDeviceParams = (UwbDeviceParams) ParcelReader.createParcelable(parcel, readInt19, UwbDeviceParams.CREATOR);
                    } else if (fieldId12 != 2) {
                        ParcelReader.skipUnknownField(parcel, readInt19);
                    } else {
                        i = ParcelReader.readInt(parcel, readInt19);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end20);
                return new OnPeerDisconnectedParams(uwbDeviceParams, i);
            // Reached for kind 20 and for any value outside 0 to 19. Only field 1 is read, a
            // UwbDeviceParams, and null is passed if it is absent.
            default:
                int end21 = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end21) {
                    int readInt20 = parcel.readInt();
                    if (ParcelReader.getFieldId(readInt20) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt20);
                    } else {
                        // A repeated id 1 replaces the earlier nested object with the later one.
                        uwbDeviceParams = (UwbDeviceParams) ParcelReader.createParcelable(parcel, readInt20, UwbDeviceParams.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end21);
                return new OnRangingInitializedParams(uwbDeviceParams);
        }
    }

    /**
     * Returns an array typed to the class that createFromParcel builds for the same kind, so the
     * result can be cast to that class's array type. Elements start as null. A negative size makes
     * the allocation throw NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new UnregisterSendSurfaceParams[size];
            case 1:
                return new UnregisterReceiveSurfaceParams[size];
            case 2:
                return new UnregisterSharingProviderParams[size];
            case 3:
                return new UnregisterStateObserverParams[size];
            case 4:
                return new UnsuspendParams[size];
            case 5:
                return new UpdateSelectedContactsParams[size];
            case 6:
                return new UpdateSuspendOptionsParams[size];
            case 7:
                return new ValidatePinParams[size];
            case 8:
                return new AddControleeParams[size];
            case 9:
                return new AddControleeWithSessionParamsParams[size];
            case 10:
                return new ClientDisconnectingParams[size];
            case 11:
                return new DlTdoaMeasurementParams[size];
            case 12:
                return new GetChipIdsParams[size];
            case 13:
                return new GetChipInfosParams[size];
            case 14:
                return new GetComplexChannelParams[size];
            case 15:
                return new GetLocalAddressParams[size];
            case 16:
                return new GetLocalAddressWithChipIdParams[size];
            case 17:
                return new GetRangingCapabilitiesParams[size];
            case 18:
                return new IsAvailableParams[size];
            case 19:
                return new OnPeerDisconnectedParams[size];
            // Mirrors the default branch of createFromParcel, so an unmapped kind resolves to the
            // same type in both methods.
            default:
                return new OnRangingInitializedParams[size];
        }
    }
}
