/*
 * Rebuilds one of twenty-one Nearby presence and sharing parameter types from a Parcel, with the
 * int given at construction choosing the type. Every branch of createFromParcel follows the same
 * pattern. It asks ParcelReader.validateObjectHeader for the position where the object's fields
 * end, then reads int field headers until that position. It sends each header to a typed
 * ParcelReader call chosen by field id and skips ids it does not know. Last, it calls ensureAtEnd
 * and passes the collected values to the type's constructor. newArray uses the same type numbers
 * to allocate arrays, so the two switches must map every number to the same class.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.presence.Contact;
import com.google.android.gms.nearby.presence.DiscoveryFilter;
import com.google.android.gms.nearby.presence.DiscoveryOptions;
import com.google.android.gms.nearby.presence.PresenceAction;
import com.google.android.gms.nearby.presence.PresenceDevice;
import com.google.android.gms.nearby.presence.PresenceIdentity;
import com.google.android.gms.nearby.presence.internal.BroadcastWithIntentParams;
import com.google.android.gms.nearby.presence.internal.ConfigParams;
import com.google.android.gms.nearby.presence.internal.DiscoveryParams;
import com.google.android.gms.nearby.presence.internal.DiscoveryWithIntentParams;
import com.google.android.gms.nearby.presence.internal.GetDevicesParams;
import com.google.android.gms.nearby.presence.internal.RegisterDeviceMetadataParams;
import com.google.android.gms.nearby.presence.internal.RegisterIdentityProviderParams;
import com.google.android.gms.nearby.presence.internal.RetrieveDeviceMetadataParams;
import com.google.android.gms.nearby.presence.internal.Version;
import com.google.android.gms.nearby.presence.log.DtdiAttribution;
import com.google.android.gms.nearby.presence.log.NearbyPresenceDiscoveryRequestAttribution;
import com.google.android.gms.nearby.sharing.AdvertisingOptions;
import com.google.android.gms.nearby.sharing.AppAttachment;
import com.google.android.gms.nearby.sharing.AppInfo;
import com.google.android.gms.nearby.sharing.AppInstallMetadata;
import com.google.android.gms.nearby.sharing.ContactFilter;
import com.google.android.gms.nearby.sharing.ContactInfo;
import com.google.android.gms.nearby.sharing.DeviceAccountId;
import com.google.android.gms.nearby.sharing.DeviceVisibility;

import java.util.ArrayList;

/**
 * One instance serves one type number, and the same number drives both createFromParcel and
 * newArray. Types 0 to 19 each have their own branch, and every other value falls to the default
 * branches.
 */
public final class TypedParcelCreator3 implements Parcelable.Creator {
    // Selects which parcelable class this creator reads and builds.
    private final int type;

    /**
     * The value is not range-checked. Any number outside 0 to 19, negatives included, selects the
     * sharing DiscoveryOptions branches in both methods rather than failing.
     */
    public TypedParcelCreator3(int i) {
        this.type = i;
    }

    /**
     * Reads one object from the parcel's current position. ensureAtEnd always runs before the
     * constructor, so whatever that call checks is done before any result object is built.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This is hoisted out of the switch because cases 2, 4, 5, 6 and 7 all store a binder
        // field in it. It is a local, so it starts as null on every call, and it stays null when
        // the parcel omits that field.
        IBinder binder = null;
        switch (this.type) {
            // Type 0 builds ConfigParams from three fields: 1 is an Account, 2 is a string and 3
            // is a list of presence Contact objects.
            case 0: {
                // The returned value is used as the end position of this object's fields. The loop
                // below stops once dataPosition reaches it.
                int end = ParcelReader.validateObjectHeader(parcel);
                Account account = null;
                String text = null;
                ArrayList contacts = null;
                // Fields may come in any order. A repeated id overwrites the earlier value,
                // because each case just assigns. An object with no fields leaves every local at
                // its initial null.
                while (parcel.dataPosition() < end) {
                    // Each field begins with an int header. getFieldId takes the dispatch id from
                    // it, and the whole header is passed to the typed reader.
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 2:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            // Elements are built with the presence Contact creator, which is the
                            // Contact this file imports. The sharing Contact is built separately
                            // in case 15.
                            contacts = ParcelReader.createTypedList(parcel, header, Contact.CREATOR);
                            break;
                        default:
                            // Unknown ids are stepped over so the next readInt lands on the
                            // following header instead of inside this field's data.
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Runs after the loop with the same end bound that validateObjectHeader returned.
                ParcelReader.ensureAtEnd(parcel, end);
                return new ConfigParams(account, text, contacts);
            }
            // Type 1 builds BroadcastWithIntentParams. Field 1 is a callback binder, 2 is a
            // PendingIntent, 3 is a PresenceIdentity and 4 is an array of PresenceAction.
            case 1: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder callback = null;
                PendingIntent pendingIntent = null;
                PresenceIdentity presenceIdentity = null;
                PresenceAction[] presenceActions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            // The binder is kept as a raw IBinder and handed to the constructor
                            // unwrapped.
                            callback = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 2:
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 3:
                            presenceIdentity = (PresenceIdentity) ParcelReader.createParcelable(parcel, header, PresenceIdentity.CREATOR);
                            break;
                        case 4:
                            // The typed array from createTypedArray is cast to PresenceAction[].
                            // It is built with PresenceAction.CREATOR, so its elements match that
                            // type.
                            presenceActions = (PresenceAction[]) ParcelReader.createTypedArray(parcel, header, PresenceAction.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new BroadcastWithIntentParams(callback, pendingIntent, presenceIdentity, presenceActions);
            }
            // Type 2 builds DiscoveryParams, which carries two binders. Field 1 goes to callback,
            // field 2 goes to the shared binder local, and fields 3 and 4 are the presence filter
            // and options.
            case 2: {
                int end = ParcelReader.validateObjectHeader(parcel);
                DiscoveryFilter discoveryFilter = null;
                DiscoveryOptions discoveryOptions = null;
                IBinder callback = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            callback = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 2:
                            // This is the second binder. It is passed to the constructor as the
                            // second argument, after callback.
                            binder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 3:
                            discoveryFilter = (DiscoveryFilter) ParcelReader.createParcelable(parcel, header, DiscoveryFilter.CREATOR);
                            break;
                        case 4:
                            discoveryOptions = (DiscoveryOptions) ParcelReader.createParcelable(parcel, header, DiscoveryOptions.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // For example, a parcel holding only field 2 with binder b gives new
                // DiscoveryParams(null, b, null, null).
                return new DiscoveryParams(callback, binder, discoveryFilter, discoveryOptions);
            }
            // Type 3 builds DiscoveryWithIntentParams. Its layout matches type 2, except that
            // field 2 is a PendingIntent instead of a second binder, so the shared binder local is
            // not used here.
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                DiscoveryFilter discoveryFilter = null;
                DiscoveryOptions discoveryOptions = null;
                IBinder callback = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            callback = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 2:
                            pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 3:
                            discoveryFilter = (DiscoveryFilter) ParcelReader.createParcelable(parcel, header, DiscoveryFilter.CREATOR);
                            break;
                        case 4:
                            discoveryOptions = (DiscoveryOptions) ParcelReader.createParcelable(parcel, header, DiscoveryOptions.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new DiscoveryWithIntentParams(callback, pendingIntent, discoveryFilter, discoveryOptions);
            }
            // Type 4 builds GetDevicesParams from field 1, a binder stored in the shared local,
            // and field 2, a presence DiscoveryFilter.
            case 4: {
                int end = ParcelReader.validateObjectHeader(parcel);
                DiscoveryFilter discoveryFilter = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            binder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 2:
                            discoveryFilter = (DiscoveryFilter) ParcelReader.createParcelable(parcel, header, DiscoveryFilter.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new GetDevicesParams(binder, discoveryFilter);
            }
            // Type 5 builds RegisterDeviceMetadataParams. Field 1 is a binder, 2 is a string and 3
            // is a byte array.
            case 5: {
                int end = ParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            binder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 2:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            // An absent field 3 leaves bytes as null, not an empty array.
                            bytes = ParcelReader.createByteArray(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the string before the bytes, which matches field ids 2 and
                // 3, not the order the locals were declared in.
                return new RegisterDeviceMetadataParams(binder, text, bytes);
            }
            // Type 6 builds RegisterIdentityProviderParams from two binders: field 1 into callback
            // and field 2 into the shared binder local.
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                IBinder callback = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            callback = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 2:
                            binder = ParcelReader.readIBinder(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RegisterIdentityProviderParams(callback, binder);
            }
            // Type 7 builds RetrieveDeviceMetadataParams. Field 1 is a binder, 2 is a string and 3
            // is a PresenceDevice.
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                PresenceDevice presenceDevice = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            binder = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 2:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            presenceDevice = (PresenceDevice) ParcelReader.createParcelable(parcel, header, PresenceDevice.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new RetrieveDeviceMetadataParams(binder, text, presenceDevice);
            }
            // Type 8 builds Version from four strings and one Integer, at field ids 1, 3, 4, 5 and
            // 2.
            case 8: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Integer number = null;
                String fifth = null;
                String fourth = null;
                String third = null;
                String first = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            first = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            // Field 2 is read as a boxed Integer. When the field is absent, number
                            // stays null, which keeps it distinct from a stored 0.
                            number = ParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 3:
                            third = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            fourth = ParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            fifth = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow field ids 1 to 5, although the locals were declared in
                // reverse order.
                return new Version(first, number, third, fourth, fifth);
            }
            // Type 9 builds DtdiAttribution. Fields 1 to 3 are byte arrays, 4 is an int and 5 is a
            // long.
            case 9: {
                int end = ParcelReader.validateObjectHeader(parcel);
                // These are primitives, so absent fields 4 and 5 reach the constructor as 0, while
                // absent byte arrays reach it as null.
                int intValue = 0;
                long longValue = 0;
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            firstBytes = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 2:
                            secondBytes = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            thirdBytes = ParcelReader.createByteArray(parcel, header);
                            break;
                        case 4:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            longValue = ParcelReader.readLong(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow field ids 1 to 5. For example, a parcel with only field 5
                // set to 7 gives DtdiAttribution(null, null, null, 0, 7).
                return new DtdiAttribution(firstBytes, secondBytes, thirdBytes, intValue, longValue);
            }
            // Type 10 builds NearbyPresenceDiscoveryRequestAttribution from a single nested
            // DtdiAttribution at field 1.
            case 10: {
                int end = ParcelReader.validateObjectHeader(parcel);
                DtdiAttribution dtdiAttribution = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // With only one known id, an if/else replaces the switch. Any id other than 1
                    // is skipped, and a repeated field 1 overwrites the earlier value.
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        dtdiAttribution = (DtdiAttribution) ParcelReader.createParcelable(parcel, header, DtdiAttribution.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // If field 1 is absent, the constructor receives null.
                return new NearbyPresenceDiscoveryRequestAttribution(dtdiAttribution);
            }
            // Type 11 builds AdvertisingOptions. Field 1 is an int, 2 is a string, and 3 and 4 are
            // booleans.
            case 11: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String text = null;
                int intValue = 0;
                boolean secondFlag = false;
                // Unlike the other flags in this file, field 3 defaults to true. For example, a
                // parcel with only fields 1 and 2 gives AdvertisingOptions(intValue, text, true,
                // false).
                boolean firstFlag = true;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            firstFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            secondFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // firstFlag is field 3 and secondFlag is field 4, in that argument order.
                return new AdvertisingOptions(intValue, text, firstFlag, secondFlag);
            }
            // Type 12 builds AppAttachment from nine fields. Fields 1 and 8 are strings, 2 and 5
            // are longs, 3 and 6 are string arrays, 4 is a Bundle, 7 is a long array and 9 is a
            // boolean.
            case 12: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String firstText = null;
                long firstLong = 0;
                String[] firstStrings = null;
                Bundle bundle = null;
                String[] secondStrings = null;
                long[] longs = null;
                long secondLong = 0;
                String secondText = null;
                boolean flag = false;
                // An empty object yields nulls for the strings, arrays and Bundle, 0 for both
                // longs and false for the flag.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            firstText = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            firstLong = ParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            firstStrings = ParcelReader.createStringArray(parcel, header);
                            break;
                        case 4:
                            bundle = ParcelReader.createBundle(parcel, header);
                            break;
                        case 5:
                            secondLong = ParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            secondStrings = ParcelReader.createStringArray(parcel, header);
                            break;
                        case 7:
                            longs = ParcelReader.createLongArray(parcel, header);
                            break;
                        case 8:
                            secondText = ParcelReader.createString(parcel, header);
                            break;
                        case 9:
                            flag = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow field ids 1 to 9 in order, not the order the locals were
                // declared in.
                return new AppAttachment(firstText, firstLong, firstStrings, bundle, secondLong, secondStrings, longs, secondText, flag);
            }
            // Type 13 builds AppInfo. Fields 1 to 3 are strings, 4 and 5 are ints, 6 is a byte and
            // 7 is a boolean.
            case 13: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int secondInt = 0;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                boolean flag = false;
                int firstInt = 0;
                byte byteValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            firstText = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            secondText = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            thirdText = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            firstInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            secondInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            // Field 6 has no byte reader here. Its size is checked as 4 bytes,
                            // then the int is narrowed, keeping only the low 8 bits. For example,
                            // a stored 300 becomes 44 (300 minus 256), while -1 stays -1.
                            ParcelReader.checkFieldSize(parcel, header, 4);
                            byteValue = (byte) parcel.readInt();
                            break;
                        case 7:
                            flag = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // firstInt is field 4 and secondInt is field 5. They are passed in that order,
                // ahead of the byte and the flag.
                return new AppInfo(firstText, secondText, thirdText, firstInt, secondInt, byteValue, flag);
            }
            // Type 14 builds AppInstallMetadata from an int at field 1 and a boolean at field 2.
            // An empty object gives (0, false).
            case 14: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            flag = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new AppInstallMetadata(intValue, flag);
            }
            // Type 15 builds the sharing Contact. Field 1 is a long, 2 and 3 are strings, 4 is a
            // Uri, 5, 7 and 8 are booleans and 6 is a nested ContactInfo.
            case 15: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long longValue = 0;
                String firstText = null;
                String secondText = null;
                Uri uri = null;
                ContactInfo contactInfo = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            longValue = ParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            firstText = ParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            secondText = ParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            firstFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            // The nested ContactInfo is read through its own CREATOR within this
                            // field's bounds. An absent field leaves it null.
                            contactInfo = (ContactInfo) ParcelReader.createParcelable(parcel, header, ContactInfo.CREATOR);
                            break;
                        case 7:
                            secondFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 8:
                            thirdFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The fully qualified name is needed because the imported name Contact already
                // refers to the presence type used in case 0.
                return new com.google.android.gms.nearby.sharing.Contact(longValue, firstText, secondText, uri, firstFlag, contactInfo, secondFlag, thirdFlag);
            }
            // Type 16 builds ContactFilter from three Boolean objects at fields 1 to 3 and a
            // string at field 4.
            case 16: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Boolean thirdBoolean = null;
                String text = null;
                Boolean secondBoolean = null;
                Boolean firstBoolean = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            // These are boxed Booleans, so each field can be true, false, or null
                            // when it is absent from the parcel.
                            firstBoolean = ParcelReader.readBooleanObject(parcel, header);
                            break;
                        case 2:
                            secondBoolean = ParcelReader.readBooleanObject(parcel, header);
                            break;
                        case 3:
                            thirdBoolean = ParcelReader.readBooleanObject(parcel, header);
                            break;
                        case 4:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow field ids 1 to 4, although the locals were declared in a
                // different order.
                return new ContactFilter(firstBoolean, secondBoolean, thirdBoolean, text);
            }
            // Type 17 builds ContactInfo from an int at field 1 and a string at field 2. An empty
            // object gives (0, null).
            case 17: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String text = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new ContactInfo(intValue, text);
            }
            // Type 18 builds DeviceAccountId from two strings. Field 1 is the first constructor
            // argument and field 2 the second.
            case 18: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String secondText = null;
                String firstText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            firstText = ParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            secondText = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new DeviceAccountId(firstText, secondText);
            }
            // Type 19 builds DeviceVisibility. Fields 1 to 3 are ints, 4 is a long, 5 is a boolean
            // and 6 is a string.
            case 19: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String text = null;
                long longValue = 0;
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            firstInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            secondInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            thirdInt = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            longValue = ParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            flag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            text = ParcelReader.createString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow field ids 1 to 6. The primitive fields default to 0 or
                // false when they are absent.
                return new DeviceVisibility(firstInt, secondInt, thirdInt, longValue, flag, text);
            }
            // This branch takes type 20 and every other number not matched above, negatives
            // included. It reads an int at field 1 and booleans at fields 2 and 3.
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1:
                            intValue = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            firstFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            secondFlag = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // The sharing DiscoveryOptions is fully qualified because the imported name
                // DiscoveryOptions already refers to the presence type used in cases 2 and 3.
                return new com.google.android.gms.nearby.sharing.DiscoveryOptions(intValue, firstFlag, secondFlag);
            }
        }
    }

    /**
     * Allocates an array of i nulls whose element class matches what createFromParcel builds for
     * the same type number.
     */
    @Override
    public final Object[] newArray(int i) {
        // This mapping must stay in step with createFromParcel. A new case added there without a
        // matching case here would make this method return a sharing DiscoveryOptions array for
        // that type.
        switch (this.type) {
            case 0:
                return new ConfigParams[i];
            case 1:
                return new BroadcastWithIntentParams[i];
            case 2:
                return new DiscoveryParams[i];
            case 3:
                return new DiscoveryWithIntentParams[i];
            case 4:
                return new GetDevicesParams[i];
            case 5:
                return new RegisterDeviceMetadataParams[i];
            case 6:
                return new RegisterIdentityProviderParams[i];
            case 7:
                return new RetrieveDeviceMetadataParams[i];
            case 8:
                return new Version[i];
            case 9:
                return new DtdiAttribution[i];
            case 10:
                return new NearbyPresenceDiscoveryRequestAttribution[i];
            case 11:
                return new AdvertisingOptions[i];
            case 12:
                return new AppAttachment[i];
            case 13:
                return new AppInfo[i];
            case 14:
                return new AppInstallMetadata[i];
            case 15:
                return new com.google.android.gms.nearby.sharing.Contact[i];
            case 16:
                return new ContactFilter[i];
            case 17:
                return new ContactInfo[i];
            case 18:
                return new DeviceAccountId[i];
            case 19:
                return new DeviceVisibility[i];
            default:
                // This matches the default branch of createFromParcel, so type 20 and any
                // out-of-range number also get sharing DiscoveryOptions arrays.
                return new com.google.android.gms.nearby.sharing.DiscoveryOptions[i];
        }
    }
}
