/*
 * Rebuilds one of twenty value types from a Parcel, or a BinderWrapper for any other code,
 * choosing the type by the integer fixed at construction. Most types share one pattern. The header
 * read gives the end offset of the object, and the loop then reads one header int per field and
 * dispatches on its field id. It skips ids it does not know, checks the end offset again, and
 * calls the type's constructor with the collected locals. Fields absent from the parcel keep the
 * defaults set before each loop. newArray uses the same type codes, so an array holds the same
 * type that createFromParcel returns.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.clearcut.internal.PlayLoggerContext;
import com.google.android.gms.clearcut.sampler.SamplerConfigParcelable;
import com.google.android.gms.clearcut.sampler.SamplerDecisionParcelable;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.cloudmessaging.CloudMessagingMessengerCompat;
import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.cloudmessaging.UnregisterRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleCertificatesLookupQuery;
import com.google.android.gms.common.GoogleCertificatesLookupResponse;
import com.google.android.gms.common.GoogleCertificatesQuery;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.AuthAccountRequest;
import com.google.android.gms.common.internal.BinderWrapper;

/**
 * Each instance serves only the one code stored in type; a creator for another type needs its own
 * instance, as apiMetadataCreator shows for code 12.
 */
public final class MultiTypeParcelableCreator implements Parcelable.Creator {

    /**
     * Shared creator bound to code 12, so it decodes ApiMetadata values and allocates ApiMetadata
     * arrays.
     */
    public static final MultiTypeParcelableCreator apiMetadataCreator = new MultiTypeParcelableCreator(12);
    /**
     * Codes 0 to 19 select a specific type in both switches; any other value, negatives included,
     * reaches the BinderWrapper default branches.
     */
    private final int type;

    /**
     * No range check is made here; an unexpected code only shows up later as BinderWrapper
     * results.
     */
    public MultiTypeParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The case numbers here and in newArray must stay paired; a code added to one switch and
        // not the other would make objects and arrays of different types.
        switch (this.type) {
            case 0: {
                // The value returned here serves as the end offset of this object: the loop keeps
                // reading field headers while the parcel position is before it.
                int j = ParcelReader.validateObjectHeader(parcel);
                String str = null;
                int i = 0;
                int i2 = 0;
                int i3 = 0;
                double d = 0.0d;
                // Each pass consumes one header int; getFieldId picks the field from it, and the
                // same header is passed to the reader for that field's value. A repeated id
                // overwrites the earlier value, because each read assigns the local again.
                while (parcel.dataPosition() < j) {
                    int readInt = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt)) {
                        case 1:
                            i2 = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 2:
                            d = ParcelReader.readDouble(parcel, readInt);
                            break;
                        case 3:
                            i = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 4:
                            i3 = ParcelReader.readInt(parcel, readInt);
                            break;
                        case 5:
                            str = ParcelReader.createString(parcel, readInt);
                            break;
                        // Unknown ids are skipped, not rejected, so extra fields do not stop
                        // decoding and the known fields keep their values or defaults.
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                // Runs with the same end offset the loop stopped at, and before the constructor
                // call, so the object is built only after this check returns.
                ParcelReader.ensureAtEnd(parcel, j);
                // Arguments follow field ids 1 to 5 in order; a parcel with only field 2 gives a
                // SamplerConfigParcelable with all three ints at 0 and a null string.
                return new SamplerConfigParcelable(i2, d, i, i3, str);
            }
            case 1: {
                int j2 = ParcelReader.validateObjectHeader(parcel);
                String str2 = null;
                String str3 = null;
                String str4 = null;
                Integer num = null;
                int i4 = 0;
                int i5 = 0;
                int i6 = 0;
                int i7 = 0;
                boolean z = false;
                boolean z2 = false;
                // Field 7 defaults to true, unlike the other booleans here, so a parcel without it
                // passes true to PlayLoggerContext.
                boolean z3 = true;
                while (parcel.dataPosition() < j2) {
                    int readInt2 = parcel.readInt();
                    // Ids 1 and 6 have no case and are skipped like any unknown id.
                    switch (ParcelReader.getFieldId(readInt2)) {
                        case 2:
                            str2 = ParcelReader.createString(parcel, readInt2);
                            break;
                        case 3:
                            i4 = ParcelReader.readInt(parcel, readInt2);
                            break;
                        case 4:
                            i5 = ParcelReader.readInt(parcel, readInt2);
                            break;
                        case 5:
                            str3 = ParcelReader.createString(parcel, readInt2);
                            break;
                        case 7:
                            z3 = ParcelReader.readBoolean(parcel, readInt2);
                            break;
                        case 8:
                            str4 = ParcelReader.createString(parcel, readInt2);
                            break;
                        case 9:
                            z2 = ParcelReader.readBoolean(parcel, readInt2);
                            break;
                        case 10:
                            i6 = ParcelReader.readInt(parcel, readInt2);
                            break;
                        case 11:
                            // num stays null unless field 11 is read, so a missing value stays
                            // distinct from 0.
                            num = ParcelReader.readIntegerObject(parcel, readInt2);
                            break;
                        case 12:
                            z = ParcelReader.readBoolean(parcel, readInt2);
                            break;
                        case 13:
                            i7 = ParcelReader.readInt(parcel, readInt2);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt2);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, j2);
                // Arguments are ordered by field id: 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13.
                return new PlayLoggerContext(str2, i4, i5, str3, z3, str4, z2, i6, num, z, i7);
            }
            case 2: {
                int j3 = ParcelReader.validateObjectHeader(parcel);
                boolean z4 = false;
                long j4 = 0;
                while (parcel.dataPosition() < j3) {
                    int readInt3 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt3)) {
                        case 1:
                            // A boolean in field 1 and a long in field 2; absent fields leave
                            // false and 0.
                            z4 = ParcelReader.readBoolean(parcel, readInt3);
                            break;
                        case 2:
                            j4 = ParcelReader.readLong(parcel, readInt3);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt3);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, j3);
                return new SamplerDecisionParcelable(z4, j4);
            }
            case 3: {
                int j5 = ParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < j5) {
                    int readInt4 = parcel.readInt();
                    // Only field 1 is recognised and is decoded through Intent.CREATOR; if it is
                    // missing, CloudMessage receives null.
                    if (ParcelReader.getFieldId(readInt4) != 1) {
                        ParcelReader.skipUnknownField(parcel, readInt4);
                    } else {
                        intent = (Intent) ParcelReader.createParcelable(parcel, readInt4, Intent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, j5);
                return new CloudMessage(intent);
            }
            case 4: {
                // Unlike the other codes, this reads no object header and no field ids. The value
                // is one strong binder read straight from the current position, so whatever writes
                // it must put a bare binder at that spot.
                return new CloudMessagingMessengerCompat(parcel.readStrongBinder());
            }
            case 5: {
                int j6 = ParcelReader.validateObjectHeader(parcel);
                String str5 = null;
                String str6 = null;
                String str7 = null;
                String str8 = null;
                String str9 = null;
                String str10 = null;
                int i8 = 0;
                while (parcel.dataPosition() < j6) {
                    int readInt5 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt5)) {
                        // Six strings and one int; id 6 is the int, and ids 1 to 5 and 7 are the
                        // strings.
                        case 1:
                            str5 = ParcelReader.createString(parcel, readInt5);
                            break;
                        case 2:
                            str6 = ParcelReader.createString(parcel, readInt5);
                            break;
                        case 3:
                            str7 = ParcelReader.createString(parcel, readInt5);
                            break;
                        case 4:
                            str8 = ParcelReader.createString(parcel, readInt5);
                            break;
                        case 5:
                            str9 = ParcelReader.createString(parcel, readInt5);
                            break;
                        case 6:
                            i8 = ParcelReader.readInt(parcel, readInt5);
                            break;
                        case 7:
                            str10 = ParcelReader.createString(parcel, readInt5);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt5);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, j6);
                // The strings from ids 1 to 5 come first, then the int from id 6, then the string
                // from id 7.
                return new RegisterRequest(str5, str6, str7, str8, str9, i8, str10);
            }
            case 6: {
                int j7 = ParcelReader.validateObjectHeader(parcel);
                String str11 = null;
                String str12 = null;
                String str13 = null;
                String str14 = null;
                while (parcel.dataPosition() < j7) {
                    int readInt6 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt6)) {
                        case 1:
                            str11 = ParcelReader.createString(parcel, readInt6);
                            break;
                        case 2:
                            str12 = ParcelReader.createString(parcel, readInt6);
                            break;
                        case 3:
                            str13 = ParcelReader.createString(parcel, readInt6);
                            break;
                        case 4:
                            str14 = ParcelReader.createString(parcel, readInt6);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt6);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, j7);
                // Four string fields, ids 1 to 4 in order; any that are missing stay null.
                return new UnregisterRequest(str11, str12, str13, str14);
            }
            case 7: {
                int j8 = ParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                Integer num2 = null;
                String str15 = null;
                int i9 = 0;
                int i10 = 0;
                while (parcel.dataPosition() < j8) {
                    int readInt7 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt7)) {
                        case 1:
                            i10 = ParcelReader.readInt(parcel, readInt7);
                            break;
                        case 2:
                            i9 = ParcelReader.readInt(parcel, readInt7);
                            break;
                        case 3:
                            // The PendingIntent is decoded through its own CREATOR and stays null
                            // when field 3 is absent.
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, readInt7, PendingIntent.CREATOR);
                            break;
                        case 4:
                            str15 = ParcelReader.createString(parcel, readInt7);
                            break;
                        case 5:
                            num2 = ParcelReader.readIntegerObject(parcel, readInt7);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt7);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, j8);
                // Arguments are ordered by field id 1 to 5, so i10 from field 1 comes before i9
                // from field 2, despite their names.
                return new ConnectionResult(i10, i9, pendingIntent, str15, num2);
            }
            case 8: {
                int j9 = ParcelReader.validateObjectHeader(parcel);
                String str16 = null;
                int i11 = 0;
                // Field 3 defaults to -1, not 0, so Feature receives -1 when the parcel lacks it.
                long j10 = -1;
                boolean z5 = false;
                while (parcel.dataPosition() < j9) {
                    int readInt8 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt8)) {
                        case 1:
                            str16 = ParcelReader.createString(parcel, readInt8);
                            break;
                        case 2:
                            i11 = ParcelReader.readInt(parcel, readInt8);
                            break;
                        case 3:
                            j10 = ParcelReader.readLong(parcel, readInt8);
                            break;
                        case 4:
                            z5 = ParcelReader.readBoolean(parcel, readInt8);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt8);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, j9);
                // Arguments follow field ids 1 to 4; for example, a parcel with only field 1
                // yields Feature(str16, 0, -1, false).
                return new Feature(str16, i11, j10, z5);
            }
            case 9: {
                int j11 = ParcelReader.validateObjectHeader(parcel);
                String str17 = null;
                IBinder iBinder = null;
                boolean z6 = false;
                boolean z7 = false;
                boolean z8 = false;
                boolean z9 = false;
                boolean z10 = false;
                while (parcel.dataPosition() < j11) {
                    int readInt9 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt9)) {
                        case 1:
                            str17 = ParcelReader.createString(parcel, readInt9);
                            break;
                        case 2:
                            z6 = ParcelReader.readBoolean(parcel, readInt9);
                            break;
                        case 3:
                            z7 = ParcelReader.readBoolean(parcel, readInt9);
                            break;
                        case 4:
                            // The binder in field 4 is read with readIBinder inside the field
                            // framing, unlike code 4, which reads a bare binder.
                            iBinder = ParcelReader.readIBinder(parcel, readInt9);
                            break;
                        case 5:
                            z8 = ParcelReader.readBoolean(parcel, readInt9);
                            break;
                        case 6:
                            z9 = ParcelReader.readBoolean(parcel, readInt9);
                            break;
                        // Id 7 has no case and is skipped; the fifth boolean comes from id 8.
                        case 8:
                            z10 = ParcelReader.readBoolean(parcel, readInt9);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt9);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, j11);
                // Arguments: field 1, then fields 2, 3, 4, 5, 6 and 8.
                return new GoogleCertificatesLookupQuery(str17, z6, z7, iBinder, z8, z9, z10);
            }
            case 10: {
                int j12 = ParcelReader.validateObjectHeader(parcel);
                String str18 = null;
                boolean z11 = false;
                int i12 = 0;
                int i13 = 0;
                // Field 5 defaults to -1 when absent, like the long in code 8.
                long j13 = -1;
                while (parcel.dataPosition() < j12) {
                    int readInt10 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt10)) {
                        case 1:
                            z11 = ParcelReader.readBoolean(parcel, readInt10);
                            break;
                        case 2:
                            str18 = ParcelReader.createString(parcel, readInt10);
                            break;
                        case 3:
                            i12 = ParcelReader.readInt(parcel, readInt10);
                            break;
                        case 4:
                            i13 = ParcelReader.readInt(parcel, readInt10);
                            break;
                        case 5:
                            j13 = ParcelReader.readLong(parcel, readInt10);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt10);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, j12);
                // Arguments follow field ids 1 to 5: the boolean first, then the string, the two
                // ints and the long.
                return new GoogleCertificatesLookupResponse(z11, str18, i12, i13, j13);
            }
            case 11: {
                int j14 = ParcelReader.validateObjectHeader(parcel);
                String str19 = null;
                IBinder iBinder2 = null;
                boolean z12 = false;
                boolean z13 = false;
                while (parcel.dataPosition() < j14) {
                    int readInt11 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt11)) {
                        case 1:
                            str19 = ParcelReader.createString(parcel, readInt11);
                            break;
                        case 2:
                            // The binder in field 2 stays null if that field is absent.
                            iBinder2 = ParcelReader.readIBinder(parcel, readInt11);
                            break;
                        case 3:
                            z12 = ParcelReader.readBoolean(parcel, readInt11);
                            break;
                        case 4:
                            z13 = ParcelReader.readBoolean(parcel, readInt11);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt11);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, j14);
                // Arguments follow field ids 1 to 4.
                return new GoogleCertificatesQuery(str19, iBinder2, z12, z13);
            }
            case 12: {
                // The position is taken before the marker int is read.
                int dataPosition = parcel.dataPosition();
                // Without the expected marker, rewind and return the default metadata instance.
                if (parcel.readInt() != -204102970) {
                    parcel.setDataPosition(dataPosition - 4);
                    return ApiMetadata.a_2;
                }
                // Header parsing starts only after the marker int has been consumed, so the header
                // is read from just past the marker.
                int j15 = ParcelReader.validateObjectHeader(parcel);
                ComplianceOptions complianceOptions = null;
                boolean z14 = false;
                while (parcel.dataPosition() < j15) {
                    int readInt12 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt12)) {
                        case 1:
                            // ComplianceOptions is a nested object decoded through its own CREATOR
                            // within this object's field range; it stays null when field 1 is
                            // absent.
                            complianceOptions = (ComplianceOptions) ParcelReader.createParcelable(parcel, readInt12, ComplianceOptions.CREATOR);
                            break;
                        case 2:
                            z14 = ParcelReader.readBoolean(parcel, readInt12);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt12);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, j15);
                // Arguments follow field ids 1 and 2; a parcel with only field 2 gives
                // ApiMetadata(null, that boolean).
                return new ApiMetadata(complianceOptions, z14);
            }
            case 13: {
                int j16 = ParcelReader.validateObjectHeader(parcel);
                // Field 4 defaults to true when absent, so ComplianceOptions receives true unless
                // the parcel says otherwise.
                boolean z15 = true;
                int i14 = 0;
                int i15 = 0;
                int i16 = 0;
                while (parcel.dataPosition() < j16) {
                    int readInt13 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt13)) {
                        case 1:
                            i16 = ParcelReader.readInt(parcel, readInt13);
                            break;
                        case 2:
                            i15 = ParcelReader.readInt(parcel, readInt13);
                            break;
                        case 3:
                            i14 = ParcelReader.readInt(parcel, readInt13);
                            break;
                        case 4:
                            z15 = ParcelReader.readBoolean(parcel, readInt13);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt13);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, j16);
                // Arguments follow field ids 1 to 4: i16, i15 and i14, then the boolean.
                return new ComplianceOptions(i16, i15, i14, z15);
            }
            case 14: {
                int j17 = ParcelReader.validateObjectHeader(parcel);
                String str20 = null;
                int i17 = 0;
                while (parcel.dataPosition() < j17) {
                    int readInt14 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt14)) {
                        case 1:
                            i17 = ParcelReader.readInt(parcel, readInt14);
                            break;
                        case 2:
                            str20 = ParcelReader.createString(parcel, readInt14);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt14);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, j17);
                // Field 1 gives the int and field 2 the string; a parcel without field 2 yields
                // Scope(i17, null).
                return new Scope(i17, str20);
            }
            case 15: {
                int j18 = ParcelReader.validateObjectHeader(parcel);
                int i18 = 0;
                String str21 = null;
                PendingIntent pendingIntent2 = null;
                ConnectionResult connectionResult = null;
                while (parcel.dataPosition() < j18) {
                    int readInt15 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt15)) {
                        case 1:
                            i18 = ParcelReader.readInt(parcel, readInt15);
                            break;
                        case 2:
                            str21 = ParcelReader.createString(parcel, readInt15);
                            break;
                        case 3:
                            pendingIntent2 = (PendingIntent) ParcelReader.createParcelable(parcel, readInt15, PendingIntent.CREATOR);
                            break;
                        case 4:
                            // The nested ConnectionResult is decoded through
                            // ConnectionResult.CREATOR and stays null when field 4 is absent.
                            connectionResult = (ConnectionResult) ParcelReader.createParcelable(parcel, readInt15, ConnectionResult.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt15);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, j18);
                // Arguments follow field ids 1 to 4: int, string, PendingIntent, ConnectionResult.
                return new Status(i18, str21, pendingIntent2, connectionResult);
            }
            case 16: {
                int j19 = ParcelReader.validateObjectHeader(parcel);
                int i19 = 0;
                ParcelFileDescriptor parcelFileDescriptor = null;
                int i20 = 0;
                while (parcel.dataPosition() < j19) {
                    int readInt16 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt16)) {
                        case 1:
                            i20 = ParcelReader.readInt(parcel, readInt16);
                            break;
                        case 2:
                            // The descriptor in field 2 is decoded through
                            // ParcelFileDescriptor.CREATOR and is null when that field is absent.
                            parcelFileDescriptor = (ParcelFileDescriptor) ParcelReader.createParcelable(parcel, readInt16, ParcelFileDescriptor.CREATOR);
                            break;
                        case 3:
                            i19 = ParcelReader.readInt(parcel, readInt16);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt16);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, j19);
                // Field 1 comes first, the descriptor from field 2 second and field 3 last, so i20
                // leads despite its name.
                return new BitmapTeleporter(i20, parcelFileDescriptor, i19);
            }
            case 17: {
                int j20 = ParcelReader.validateObjectHeader(parcel);
                String[] strArr = null;
                Bundle bundle = null;
                CursorWindow[] cursorWindowArr = null;
                int i21 = 0;
                int i22 = 0;
                while (parcel.dataPosition() < j20) {
                    int readInt17 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt17)) {
                        case 1:
                            // Field 1 is a string array and field 2 a typed CursorWindow array;
                            // both stay null when absent.
                            strArr = ParcelReader.createStringArray(parcel, readInt17);
                            break;
                        case 2:
                            cursorWindowArr = (CursorWindow[]) ParcelReader.createTypedArray(parcel, readInt17, CursorWindow.CREATOR);
                            break;
                        case 3:
                            i21 = ParcelReader.readInt(parcel, readInt17);
                            break;
                        case 4:
                            bundle = ParcelReader.createBundle(parcel, readInt17);
                            break;
                        // Field 1000 is handled alongside the low ids; a parcel without it passes
                        // 0 as the first constructor argument.
                        case 1000:
                            i22 = ParcelReader.readInt(parcel, readInt17);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt17);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, j20);
                // Arguments: field 1000, then fields 1, 2, 3 and 4.
                DataHolder dataHolder = new DataHolder(i22, strArr, cursorWindowArr, i21, bundle);
                // Map each column name to its index.
                dataHolder.c = new Bundle();
                // Each entry of b is stored with its position, and putInt overwrites, so a
                // repeated name keeps its last index: b = {x, y, x} maps x to 2. An empty b leaves
                // the Bundle empty.
                int i23 = 0;
                while (i23 < dataHolder.b.length) {
                    dataHolder.c.putInt(dataHolder.b[i23], i23);
                    i23++;
                }
                // Record the starting row of each cursor window.
                dataHolder.g = new int[dataHolder.d.length];
                // i25 counts the rows seen so far across windows, and each window's entry in g is
                // the count before it.
                int i25 = 0;
                for (int i26 = 0; i26 < dataHolder.d.length; i26++) {
                    dataHolder.g[i26] = i25;
                    // Worked example: window 0 starts at 0 with 10 rows, window 1 starts at 8 with
                    // 5 rows. g[0] = 0, offset 0 - 0 = 0, i25 becomes 10. g[1] = 10, offset 10 - 8
                    // = 2, i25 becomes 10 + 5 - 2 = 13, so the two shared rows are counted once.
                    int startPosition = i25 - dataHolder.d[i26].getStartPosition();
                    i25 += dataHolder.d[i26].getNumRows() - startPosition;
                }
                // With an empty d, g is a zero-length array and no rows are counted.
                return dataHolder;
            }
            case 18: {
                int j21 = ParcelReader.validateObjectHeader(parcel);
                int i27 = 0;
                Uri uri = null;
                int i28 = 0;
                int i29 = 0;
                while (parcel.dataPosition() < j21) {
                    int readInt18 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt18)) {
                        case 1:
                            i27 = ParcelReader.readInt(parcel, readInt18);
                            break;
                        case 2:
                            // The Uri in field 2 is decoded through Uri.CREATOR; the three ints
                            // around it default to 0.
                            uri = (Uri) ParcelReader.createParcelable(parcel, readInt18, Uri.CREATOR);
                            break;
                        case 3:
                            i28 = ParcelReader.readInt(parcel, readInt18);
                            break;
                        case 4:
                            i29 = ParcelReader.readInt(parcel, readInt18);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt18);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, j21);
                // Arguments follow field ids 1 to 4: int, Uri, int, int.
                return new WebImage(i27, uri, i28, i29);
            }
            case 19: {
                int j22 = ParcelReader.validateObjectHeader(parcel);
                Account account = null;
                // num3 and num4 stay null when fields 4 and 5 are absent, so a missing value stays
                // distinct from 0.
                Integer num3 = null;
                Integer num4 = null;
                Scope[] scopeArr = null;
                IBinder iBinder3 = null;
                int i30 = 0;
                boolean z16 = false;
                while (parcel.dataPosition() < j22) {
                    int readInt19 = parcel.readInt();
                    switch (ParcelReader.getFieldId(readInt19)) {
                        case 1:
                            i30 = ParcelReader.readInt(parcel, readInt19);
                            break;
                        case 2:
                            iBinder3 = ParcelReader.readIBinder(parcel, readInt19);
                            break;
                        case 3:
                            // Field 3 is a typed Scope array decoded through Scope.CREATOR; it
                            // stays null when absent.
                            scopeArr = (Scope[]) ParcelReader.createTypedArray(parcel, readInt19, Scope.CREATOR);
                            break;
                        case 4:
                            num3 = ParcelReader.readIntegerObject(parcel, readInt19);
                            break;
                        case 5:
                            num4 = ParcelReader.readIntegerObject(parcel, readInt19);
                            break;
                        case 6:
                            account = (Account) ParcelReader.createParcelable(parcel, readInt19, Account.CREATOR);
                            break;
                        case 7:
                            z16 = ParcelReader.readBoolean(parcel, readInt19);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, readInt19);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, j22);
                // Arguments follow field ids 1 to 7: int, binder, scopes, the two Integers,
                // account, boolean.
                return new AuthAccountRequest(i30, iBinder3, scopeArr, num3, num4, account, z16);
            }
            default: {
                // Any code outside 0 to 19 hands the whole parcel to BinderWrapper's constructor,
                // with no header or end check made here.
                return new BinderWrapper(parcel);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of length i, with every slot null, whose element type matches what
        // createFromParcel builds for the same code; a negative i throws
        // NegativeArraySizeException.
        switch (this.type) {
            case 0:
                return new SamplerConfigParcelable[i];
            case 1:
                return new PlayLoggerContext[i];
            case 2:
                return new SamplerDecisionParcelable[i];
            case 3:
                return new CloudMessage[i];
            case 4:
                return new CloudMessagingMessengerCompat[i];
            case 5:
                return new RegisterRequest[i];
            case 6:
                return new UnregisterRequest[i];
            case 7:
                return new ConnectionResult[i];
            case 8:
                return new Feature[i];
            case 9:
                return new GoogleCertificatesLookupQuery[i];
            case 10:
                return new GoogleCertificatesLookupResponse[i];
            case 11:
                return new GoogleCertificatesQuery[i];
            case 12:
                return new ApiMetadata[i];
            case 13:
                return new ComplianceOptions[i];
            case 14:
                return new Scope[i];
            case 15:
                return new Status[i];
            case 16:
                return new BitmapTeleporter[i];
            case 17:
                return new DataHolder[i];
            case 18:
                return new WebImage[i];
            case 19:
                return new AuthAccountRequest[i];
            default:
                // Unknown codes get BinderWrapper arrays, matching the default branch of
                // createFromParcel.
                return new BinderWrapper[i];
        }
    }
}
