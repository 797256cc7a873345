/*
 * Rebuilds FIDO and U2F API objects from a Parcel, and the integer given to the constructor picks
 * the target type. Most types are read as a headered object. readObjectHeader yields an end
 * position, then each field's header int is read and dispatched by the id from getFieldId. Unknown
 * ids go to skipUnknownField, and finishObject closes the object before the constructor gets the
 * collected values. Types 14 and 18 instead read one bare string or int, and any unlisted type
 * number reads an int for ErrorCode. newArray uses the same type numbers, so the two switches must
 * be kept in step.
 */
package unnamed;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.view.InternalTransportChallengeCompletedViewOptions;
import com.google.android.gms.fido.fido2.api.view.InternalTransportChallengeViewOptions;
import com.google.android.gms.fido.fido2.api.view.InternalTransportUserSelectedViewOptions;
import com.google.android.gms.fido.fido2.api.view.MultiTransportViewOptions;
import com.google.android.gms.fido.fido2.api.view.NfcEnableViewOptions;
import com.google.android.gms.fido.fido2.api.view.NfcKeyDiscoveredViewOptions;
import com.google.android.gms.fido.fido2.api.view.NfcRemoveKeyViewOptions;
import com.google.android.gms.fido.fido2.api.view.NfcViewOptions;
import com.google.android.gms.fido.fido2.api.view.RequestValidationViewOptions;
import com.google.android.gms.fido.fido2.api.view.UsbViewOptions;
import com.google.android.gms.fido.fido2.api.view.ViewOptions;
import com.google.android.gms.fido.sourcedevice.SourceDirectTransferResult;
import com.google.android.gms.fido.sourcedevice.SourceStartDirectTransferOptions;
import com.google.android.gms.fido.targetdevice.TargetDirectTransferResult;
import com.google.android.gms.fido.fido2.api.StateUpdate;
import com.google.android.gms.fido.fido2.api.StateUpdate.Type;
import com.google.android.gms.fido.u2f.api.common.BrowserRegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.BrowserSignRequestParams;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue$ChannelIdValueType;
import com.google.android.gms.fido.u2f.api.common.ErrorCode;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance serves one parcelable type, fixed at construction because the field is final. The
 * same class backs twenty numbered types, 0 through 19, plus the ErrorCode fallback.
 */
public final class FidoParcelCreator
        implements Parcelable.Creator {

    // Selects which FIDO parcelable this creator builds.
    private final int type;

    /**
     * No range check is made here. A value outside 0 to 19 is accepted and later handled as
     * ErrorCode by both createFromParcel and newArray.
     */
    public FidoParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Fields may arrive in any order or be missing. A field that never appears keeps its initial
     * default of null, 0 or false, and the constructor receives that default unchanged.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {

        // Every case returns, so there is no fall-through between types, and the order of the
        // cases has no effect.
        switch(this.type) {
            case 0: {
                // Example: a parcel carrying only fields 1 and 3 leaves browserData null, so the
                // result is built as (s, null, checksum).
                String s = null;
                byte[] browserData = null;
                byte[] checksum = null;
                // The returned value is used as the object's end position. The loop below keeps
                // reading fields until the parcel position reaches it.
                int i1 = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < i1) {
                    // Each field begins with a header int. getFieldId takes the field id from it,
                    // and the same int is passed to the reader so that reader can consume the
                    // field's payload.
                    int bytes = parcel.readInt();
                    switch (ParcelReader.getFieldId(bytes)) {
                        case 1:
                            s = ParcelReader.readStringField(parcel, bytes);
                            break;
                        case 2:
                            browserData = ParcelReader.readByteArrayField(parcel, bytes);
                            break;
                        case 3:
                            checksum = ParcelReader.readByteArrayField(parcel, bytes);
                            break;
                        default:
                            // Unknown ids are skipped rather than rejected, so a parcel holding
                            // extra fields still parses, and the loop moves past them toward the
                            // end position.
                            ParcelReader.skipUnknownField(parcel, bytes);
                    }
                }
                // Called with the same end position once the loop exits, which closes this object
                // before the result is built.
                ParcelReader.finishObject(parcel, i1);
                return new InternalTransportChallengeViewOptions(s, browserData, checksum);
            }
            case 19: {
                // Field 1 has no case for this type, so a field with id 1 goes to the default
                // branch and is skipped. typeId stays 0 when field 2 is absent.
                int typeId = 0;
                String bytes = null;
                String src = null;
                int ordinal = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < ordinal) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {

                        case 2:
                            typeId = ParcelReader.readIntField(parcel, readInt);
                            break;

                        case 3:
                            bytes = ParcelReader.readStringField(parcel, readInt);
                            break;

                        case 4:
                            src = ParcelReader.readStringField(parcel, readInt);
                            break;

                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                ParcelReader.finishObject(parcel, ordinal);
                // The arguments follow field order: the int from field 2, then the strings from
                // fields 3 and 4. Each string stays null if its field is missing.
                return new ChannelIdValue(typeId, bytes, src);
            }
            case 16: {
                Uri uri = null;
                RegisterRequestParams regReq = null;
                int readInt = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < readInt) {
                    int readInt2 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt2)) {
                        case 2:
                            // The nested request is unparcelled through its own CREATOR. Ids here
                            // start at 2, so any field 1 is skipped.
                            regReq = (RegisterRequestParams) ParcelReader.readParcelableField(parcel, readInt2, RegisterRequestParams.CREATOR);
                            break;
                        case 3:
                            uri = (Uri) ParcelReader.readParcelableField(parcel, readInt2, Uri.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt2);
                            break;
                    }
                }
                ParcelReader.finishObject(parcel, readInt);
                // The request comes first and the Uri second, even though both are optional and
                // may be null.
                return new BrowserRegisterRequestParams(regReq, uri);
            }
            case 13: {
                Status status = null;
                // Stays null, not an empty list, when field 2 is absent.
                List<PublicKeyCredential> publicKeyCredentialList = null;
                int end = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch (ParcelReader.getFieldId(field)) {
                        case 1:
                            status = (Status) ParcelReader.readParcelableField(parcel, field, Status.CREATOR);
                            break;
                        case 2:
                            // Each list element is built through PublicKeyCredential.CREATOR.
                            publicKeyCredentialList = ParcelReader.readTypedListField(parcel, field, PublicKeyCredential.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, field);
                            break;
                    }
                }
                ParcelReader.finishObject(parcel, end);
                // Status from field 1 and the credential list from field 2, in field order.
                return new TargetDirectTransferResult(status, publicKeyCredentialList);
            }
            case 11: {
                int result = 0;
                Status status1 = null;
                int readObjectHeader = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt2 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt2)) {
                        case 1:
                            status1 = (Status) ParcelReader.readParcelableField(parcel, readInt2, Status.CREATOR);
                            break;
                        case 2:
                            // An int result that stays 0 when field 2 is missing.
                            result = ParcelReader.readIntField(parcel, readInt2);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt2);
                            break;
                    }
                }
                ParcelReader.finishObject(parcel, readObjectHeader);
                // The Status comes first and the int second, matching field ids 1 and 2.
                return new SourceDirectTransferResult(status1, result);
            }
            case 3: {
                int cId = 0;
                // Unlike the lists in types 12 and 13, this list is created up front. A parcel
                // without field 2 therefore yields an empty list rather than null.
                ArrayList<ViewOptions> arrayList = new ArrayList<>();
                int start = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < start) {
                    int field = parcel.readInt();
                    switch (ParcelReader.getFieldId(field)) {
                        case 1:
                            cId = ParcelReader.readIntField(parcel, field);
                            break;
                        case 2:
                            // Elements are added to the existing list, and this class's class
                            // loader is used to resolve their types.
                            ParcelReader.readListField(parcel, field, arrayList, getClass().getClassLoader());
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, field);
                            break;
                    }
                }
                ParcelReader.finishObject(parcel, start);
                // The int from field 1 and the list from field 2.
                return new MultiTransportViewOptions(cId, arrayList);
            }
            case 10: {
                int t = 0;
                int end = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch (ParcelReader.getFieldId(field)) {
                        case 1:
                            t = ParcelReader.readIntField(parcel, field);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, field);
                            break;
                    }
                }
                ParcelReader.finishObject(parcel, end);
                // Built from the single int in field 1, which is 0 if the field is absent.
                return new ViewOptions(t);
            }
            case 12: {

                // Field 2 feeds b and field 4 feeds booleanField. The constructor takes them in
                // field order, as (mode, b, list, booleanField, string).
                int mode = 0;
                boolean booleanField = false;
                boolean b = false;
                int id = ParcelReader.readObjectHeader(parcel);
                // Stays null when field 3 is missing, because no list is created ahead of time for
                // this type.
                List<Account> arrayList2 = null;
                String readString = null;

                while (parcel.dataPosition() < id) {
                    int field = parcel.readInt();
                    switch (ParcelReader.getFieldId(field)) {
                        case 1:
                            mode = ParcelReader.readIntField(parcel, field);
                            break;
                        case 2:
                            b = ParcelReader.readBooleanField(parcel, field);
                            break;
                        case 3:
                            arrayList2 = ParcelReader.readTypedListField(parcel, field, Account.CREATOR);
                            break;
                        case 4:
                            booleanField = ParcelReader.readBooleanField(parcel, field);
                            break;
                        case 5:
                            readString = ParcelReader.readStringField(parcel, field);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, field);
                            break;
                    }
                }
                ParcelReader.finishObject(parcel, id);

                return new SourceStartDirectTransferOptions(mode, b, arrayList2, booleanField, readString);
            }
            case 4: {
                // This type reads no fields of its own. Every field present is skipped, and the
                // object is always built with a fixed 0.
                int end = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelReader.finishObject(parcel, end);
                return new NfcEnableViewOptions(0);
            }
            case 5: {
                // Same field-less pattern as type 4: skip everything, then build with 0.
                int end = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelReader.finishObject(parcel, end);
                return new NfcKeyDiscoveredViewOptions(0);
            }
            case 6: {
                // Same field-less pattern as type 4.
                int end = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelReader.finishObject(parcel, end);
                return new NfcRemoveKeyViewOptions(0);
            }
            case 15: {
                String s = null;
                String s1 = null;
                // Only fields 2 and 3 are read, both as strings. Field 1 is skipped if present.
                int end = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch (ParcelReader.getFieldId(field)) {
                        case 2:
                            s = ParcelReader.readStringField(parcel, field);
                            break;
                        case 3:
                            s1 = ParcelReader.readStringField(parcel, field);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, field);
                            break;
                    }
                }
                ParcelReader.finishObject(parcel, end);
                // Field 2 comes first and field 3 second. Either may be null.
                return new StateUpdate(s, s1);
            }
            case 17: {
                Uri uri = null;
                SignRequestParams signReq = null;
                int readInt = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < readInt) {
                    int readInt2 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt2)) {
                        case 2:
                            signReq = (SignRequestParams) ParcelReader.readParcelableField(parcel, readInt2, SignRequestParams.CREATOR);
                            break;
                        case 3:
                            uri = (Uri) ParcelReader.readParcelableField(parcel, readInt2, Uri.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt2);
                            break;
                    }
                }
                ParcelReader.finishObject(parcel, readInt);
                return new BrowserSignRequestParams(signReq, uri);
            }
            case 7: {
                // Field 2 is read into b1 and field 3 into b. The constructor takes b1 first, so
                // the arguments still follow field order.
                boolean b = false;
                boolean b1 = false;
                int readInt2 = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < readInt2) {
                    int readInt3 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt3)) {
                        case 2:
                            b1 = ParcelReader.readBooleanField(parcel, readInt3);
                            break;
                        case 3:
                            b = ParcelReader.readBooleanField(parcel, readInt3);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt3);
                            break;
                    }
                }
                ParcelReader.finishObject(parcel, readInt2);
                return new NfcViewOptions(b1, b);
            }
            case 8: {
                // Same field-less pattern as type 4.
                int end = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelReader.finishObject(parcel, end);
                return new RequestValidationViewOptions(0);
            }
            case 9: {
                // Same field-less pattern as type 4.
                int end = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelReader.finishObject(parcel, end);
                return new UsbViewOptions(0);
            }
            case 1: {
                // The int from field 1 and the byte array from field 2, with defaults 0 and null.
                int m = 0;
                byte[] challenge = null;
                int end = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch (ParcelReader.getFieldId(field)) {
                        case 1:
                            m = ParcelReader.readIntField(parcel, field);
                            break;
                        case 2:
                            challenge = ParcelReader.readByteArrayField(parcel, field);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, field);
                            break;
                    }
                }
                ParcelReader.finishObject(parcel, end);
                return new InternalTransportChallengeCompletedViewOptions(m, challenge);
            }
            case 2: {
                // Same field-less pattern as type 4.
                int end = ParcelReader.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelReader.finishObject(parcel, end);
                return new InternalTransportUserSelectedViewOptions(0);
            }
            case 18: {
                // Unlike the headered types, this type is stored as one bare int, with no object
                // header or end position.
                int st = parcel.readInt();
                try {
                    return ChannelIdValue.a(st);
                } catch (UnsupportedChannelIdValueTypeException e) {
                    // The checked exception is wrapped in a RuntimeException because
                    // createFromParcel declares no checked exceptions. An unsupported value
                    // therefore aborts unparcelling.
                    throw new RuntimeException(e);
                }
            }
            case 14: {
                // Stored as one bare string and read without any object header.
                String stateUpdateType = parcel.readString();
                try {
                    return StateUpdate.Type.a(stateUpdateType);
                } catch (UnsupportedTypeException2 e) {
                    // As with type 18, the checked exception is rethrown unchecked, so an
                    // unsupported string stops unparcelling.
                    throw new RuntimeException(e);
                }
            }
            default:
                // Reached by every type number not listed above, including negatives and values
                // above 19. It reads one bare int.
                return ErrorCode.a(parcel.readInt());
        }
    }

    /**
     * Allocates an array of the given length whose element type matches this instance's type
     * number.
     */
    @Override
    public final Object[] newArray(int readInt) {
        // Each case must name the class built by the same case in createFromParcel. Otherwise,
        // storing an unparcelled object in the returned array fails with an ArrayStoreException.
        switch(this.type) {
            case 1:
                return new InternalTransportChallengeCompletedViewOptions[readInt];
            case 2:
                return new InternalTransportUserSelectedViewOptions[readInt];
            case 3:
                return new MultiTransportViewOptions[readInt];
            case 4:
                return new NfcEnableViewOptions[readInt];
            case 5:
                return new NfcKeyDiscoveredViewOptions[readInt];
            case 6:
                return new NfcRemoveKeyViewOptions[readInt];
            case 7:
                return new NfcViewOptions[readInt];
            case 8:
                return new RequestValidationViewOptions[readInt];
            case 9:
                return new UsbViewOptions[readInt];
            case 10:
                return new ViewOptions[readInt];
            case 11:
                return new SourceDirectTransferResult[readInt];
            case 12:
                return new SourceStartDirectTransferOptions[readInt];
            case 13:
                return new TargetDirectTransferResult[readInt];
            case 16:
                return new BrowserRegisterRequestParams[readInt];
            case 17:
                return new BrowserSignRequestParams[readInt];
            case 18:
                // Type 18 is the bare-int type, so its element type is the nested channel id value
                // type, not ChannelIdValue, which is type 19.
                return new ChannelIdValue$ChannelIdValueType[readInt];
            case 19:
                return new ChannelIdValue[readInt];
            case 14:
                // Type 14 is the bare-string type, so its elements are the nested StateUpdate.Type
                // rather than StateUpdate, which is type 15.
                return new StateUpdate.Type[readInt];
            case 15:
                return new StateUpdate[readInt];
            case 0:
                return new InternalTransportChallengeViewOptions[readInt];
            default:
                // Mirrors the ErrorCode fallback in createFromParcel for any unlisted type number.
                return new ErrorCode[readInt];
        }
    }
}
