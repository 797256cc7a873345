/*
 * Builds objects of twenty-one classes from the Nearby messages and presence packages out of a
 * Parcel, and allocates arrays of them, with an int fixed at construction choosing the class for
 * both methods. newArray turns that int into a typed array of the requested size. createFromParcel
 * decodes a tagged-field layout: ParcelReader.validateObjectHeader yields the position where the
 * object's fields stop, and each pass of the loop reads an int header and switches on
 * ParcelReader.getFieldId to store one value in a local. Ids a branch does not list go to
 * skipUnknownField, and after the loop ensureAtEnd gets the same bound before the locals go to the
 * class constructor. The only state is the immutable type code, so one instance can be reused for
 * any number of parcels.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.Strategy;
import com.google.android.gms.nearby.messages.ble.BleFilter;
import com.google.android.gms.nearby.messages.devices.NearbyDevice;
import com.google.android.gms.nearby.messages.devices.NearbyDeviceFilter;
import com.google.android.gms.nearby.messages.internal.BleSignalImpl;
import com.google.android.gms.nearby.messages.internal.ClientAppContext;
import com.google.android.gms.nearby.messages.internal.DistanceImpl;
import com.google.android.gms.nearby.messages.internal.GetPermissionStatusRequest;
import com.google.android.gms.nearby.messages.internal.HandleClientLifecycleEventRequest;
import com.google.android.gms.nearby.messages.internal.MessageType;
import com.google.android.gms.nearby.messages.internal.MessageWrapper;
import com.google.android.gms.nearby.messages.internal.PublishRequest;
import com.google.android.gms.nearby.messages.internal.RegisterStatusCallbackRequest;
import com.google.android.gms.nearby.messages.internal.UnpublishRequest;
import com.google.android.gms.nearby.messages.internal.UnsubscribeRequest;
import com.google.android.gms.nearby.messages.internal.Update;
import com.google.android.gms.nearby.presence.BroadcastRequest;
import com.google.android.gms.nearby.presence.CastIdentity;
import com.google.android.gms.nearby.presence.Contact;
import com.google.android.gms.nearby.presence.ContactIdentifier;
import com.google.android.gms.nearby.presence.DataElementCollection;
import com.google.android.gms.nearby.presence.PresenceAction;
import com.google.android.gms.nearby.presence.PresenceIdentity;
import com.google.android.gms.nearby.presence.PresenceZone;
import com.google.android.gms.nearby.presence.RangingData;

import java.util.ArrayList;

/**
 * Implements the raw Parcelable.Creator, so newArray returns Object[] and createFromParcel returns
 * Object; callers cast the result to the class matching the type code they passed in.
 */
public final class ParcelableTypeCreator implements Parcelable.Creator {
    /**
     * Type code set once in the constructor: 0 to 19 each pick one class, and every other value,
     * negatives included, picks Contact in both methods.
     */
    private final int type;

    /**
     * Any int is accepted without a range check, so an unexpected code does not fail here; it
     * yields the Contact creator instead.
     */
    public ParcelableTypeCreator(final int type) {
        this.type = type;
    }

    /**
     * Returns an array of the selected class with every element null, for example type 6 with size
     * 3 gives a DistanceImpl[3]; a negative size throws NegativeArraySizeException as Java array
     * creation does. The case table has to stay in step with createFromParcel, or arrays would be
     * typed differently from the objects built for the same code.
     */
    @Override
    public final Object[] newArray(final int size) {
        return switch (this.type) {
            case 0 -> new BleFilter[size];
            case 1 -> new Strategy[size];
            case 2 -> new NearbyDevice[size];
            case 3 -> new NearbyDeviceFilter[size];
            case 4 -> new BleSignalImpl[size];
            case 5 -> new ClientAppContext[size];
            case 6 -> new DistanceImpl[size];
            case 7 -> new GetPermissionStatusRequest[size];
            case 8 -> new HandleClientLifecycleEventRequest[size];
            case 9 -> new MessageType[size];
            case 10 -> new MessageWrapper[size];
            case 11 -> new PublishRequest[size];
            case 12 -> new RegisterStatusCallbackRequest[size];
            case 13 -> new UnpublishRequest[size];
            case 14 -> new UnsubscribeRequest[size];
            case 15 -> new Update[size];
            case 16 -> new PresenceZone.AngleOfArrivalBoundary[size];
            case 17 -> new RangingData.AngleOfArrival[size];
            case 18 -> new BroadcastRequest[size];
            case 19 -> new CastIdentity[size];
            // Default branch covers all codes outside 0 to 19, the same set that reaches the
            // Contact branch of createFromParcel.
            default -> new Contact[size];
        };
    }

    /**
     * Every branch follows one pattern: take the end bound, loop over field headers until
     * dataPosition reaches it, then build the object. Fields can arrive in any order, a repeated
     * id overwrites the earlier value so the last one wins, and a field absent from the parcel
     * leaves the default set before the loop.
     */
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return switch (this.type) {
            case 0 -> {
                // The return value is compared with dataPosition below, so it marks where this
                // object's fields stop; the loop never reads beyond it into whatever follows in
                // the parcel.
                final int end = ParcelReader.validateObjectHeader(parcel);
                // versionCode and manufacturerId stay 0, and the three UUIDs and four byte arrays
                // stay null, whenever the parcel does not carry their ids.
                int versionCode = 0;
                int manufacturerId = 0;
                ParcelUuid uuid = null;
                ParcelUuid uuid1 = null;
                ParcelUuid uuid2 = null;
                byte[] bytes = null;
                byte[] bytes1 = null;
                byte[] bytes2 = null;
                byte[] bytes3 = null;
                // One iteration handles one field: readInt takes the header, and the chosen branch
                // reads the value using that same header.
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    // Ids 1 and 4 to 11 are read; ids 2 and 3 have no branch here, so they go to
                    // skipUnknownField like any other unlisted id.
                    switch (ParcelReader.getFieldId(header)) {
                        case 1 -> versionCode = ParcelReader.readInt(parcel, header);
                        case 4 -> uuid = ParcelReader.createParcelable(parcel, header, ParcelUuid.CREATOR);
                        case 5 -> uuid1 = ParcelReader.createParcelable(parcel, header, ParcelUuid.CREATOR);
                        case 6 -> uuid2 = ParcelReader.createParcelable(parcel, header, ParcelUuid.CREATOR);
                        case 7 -> bytes = ParcelReader.createByteArray(parcel, header);
                        case 8 -> bytes1 = ParcelReader.createByteArray(parcel, header);
                        case 9 -> manufacturerId = ParcelReader.readInt(parcel, header);
                        case 10 -> bytes2 = ParcelReader.createByteArray(parcel, header);
                        case 11 -> bytes3 = ParcelReader.createByteArray(parcel, header);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Given the same bound after the last field, before any object is created, so
                // construction happens only once the reader has finished with this object's range.
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field id order 1, 4, 5, 6, 7, 8, 9, 10, 11, so manufacturerId
                // (id 9) sits between the id 8 and id 10 byte arrays rather than next to
                // versionCode.
                yield new BleFilter(versionCode, uuid, uuid1, uuid2, bytes, bytes1, manufacturerId, bytes2, bytes3);
            }
            // Strategy keeps its version under id 1000, leaving ids 1 to 7 for the strategy
            // values; a version written under id 1 would land in value1 instead.
            case 1 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                int value1 = 0;
                int value2 = 0;
                int value3 = 0;
                boolean flag = false;
                int value5 = 0;
                int value6 = 0;
                int value7 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1000 -> versionCode = ParcelReader.readInt(parcel, header);
                        case 1 -> value1 = ParcelReader.readInt(parcel, header);
                        case 2 -> value2 = ParcelReader.readInt(parcel, header);
                        case 3 -> value3 = ParcelReader.readInt(parcel, header);
                        // Id 4 is the only boolean; ids 1 to 3 and 5 to 7 are ints that default to
                        // 0.
                        case 4 -> flag = ParcelReader.readBoolean(parcel, header);
                        case 5 -> value5 = ParcelReader.readInt(parcel, header);
                        case 6 -> value6 = ParcelReader.readInt(parcel, header);
                        case 7 -> value7 = ParcelReader.readInt(parcel, header);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments go in id order 1000, then 1 to 7, with the boolean from id 4 in fifth
                // place.
                yield new Strategy(versionCode, value1, value2, value3, flag, value5, value6, value7);
            }
            // Only ids 3, 6 and 1000 are read; ids 1, 2, 4, 5 and any others are skipped, and both
            // strings stay null when missing.
            case 2 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                String string3 = null;
                String string6 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 3 -> string3 = ParcelReader.createString(parcel, header);
                        case 6 -> string6 = ParcelReader.createString(parcel, header);
                        case 1000 -> versionCode = ParcelReader.readInt(parcel, header);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                yield new NearbyDevice(versionCode, string3, string6);
            }
            // Version again uses id 1000, while the filter type, bytes and flag use ids 1 to 3;
            // the constructor takes the version first regardless of where it appears in the
            // parcel.
            case 3 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                int filterType = 0;
                byte[] bytes = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1 -> filterType = ParcelReader.readInt(parcel, header);
                        case 2 -> bytes = ParcelReader.createByteArray(parcel, header);
                        case 3 -> flag = ParcelReader.readBoolean(parcel, header);
                        case 1000 -> versionCode = ParcelReader.readInt(parcel, header);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                yield new NearbyDeviceFilter(versionCode, filterType, bytes, flag);
            }
            // Version is id 1 here, unlike the id 1000 branches, followed by two ints at ids 2 and
            // 3.
            case 4 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                int value2 = 0;
                int value3 = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1 -> versionCode = ParcelReader.readInt(parcel, header);
                        case 2 -> value2 = ParcelReader.readInt(parcel, header);
                        case 3 -> value3 = ParcelReader.readInt(parcel, header);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                yield new BleSignalImpl(versionCode, value2, value3);
            }
            // Ids 1 to 6 map in order onto the constructor, with id 4 the boolean and id 5 an int
            // between the strings at ids 3 and 6.
            case 5 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                boolean flag = false;
                int value5 = 0;
                String string2 = null;
                String string3 = null;
                String string6 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1 -> versionCode = ParcelReader.readInt(parcel, header);
                        case 2 -> string2 = ParcelReader.createString(parcel, header);
                        case 3 -> string3 = ParcelReader.createString(parcel, header);
                        case 4 -> flag = ParcelReader.readBoolean(parcel, header);
                        case 5 -> value5 = ParcelReader.readInt(parcel, header);
                        case 6 -> string6 = ParcelReader.createString(parcel, header);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                yield new ClientAppContext(versionCode, string2, string3, flag, value5, string6);
            }
            // Field 2 is the int accuracy and field 3 the double meters, and the constructor takes
            // them in id order; a parcel with id 2 = 1 and id 3 = 2.5 gives
            // DistanceImpl(versionCode, 1, 2.5) though meters is declared first here.
            case 6 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                // Defaults to 0.0 when id 3 is absent, with accuracy then also 0 if id 2 is
                // missing.
                double meters = 0.0;
                int accuracy = 0;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1 -> versionCode = ParcelReader.readInt(parcel, header);
                        case 2 -> accuracy = ParcelReader.readInt(parcel, header);
                        case 3 -> meters = ParcelReader.readDouble(parcel, header);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                yield new DistanceImpl(versionCode, accuracy, meters);
            }
            // Field 2 is a binder read by readIBinder, and field 4 a nested ClientAppContext read
            // inside this object's range through ClientAppContext.CREATOR before the loop moves to
            // the next outer header.
            case 7 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                IBinder binder = null;
                String string3 = null;
                ClientAppContext clientAppContext = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1 -> versionCode = ParcelReader.readInt(parcel, header);
                        case 2 -> binder = ParcelReader.readIBinder(parcel, header);
                        case 3 -> string3 = ParcelReader.createString(parcel, header);
                        // The nested object is read with this loop's header, so it must lie wholly
                        // before the outer end bound for the loop to resume at the next field.
                        case 4 -> clientAppContext = ParcelReader.createParcelable(parcel, header, ClientAppContext.CREATOR);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                yield new GetPermissionStatusRequest(versionCode, binder, string3, clientAppContext);
            }
            // The context is id 2 and the event int id 3; event defaults to 0 and the context to
            // null when omitted.
            case 8 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                int event = 0;
                ClientAppContext clientAppContext = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1 -> versionCode = ParcelReader.readInt(parcel, header);
                        case 2 -> clientAppContext = ParcelReader.createParcelable(parcel, header, ClientAppContext.CREATOR);
                        case 3 -> event = ParcelReader.readInt(parcel, header);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                yield new HandleClientLifecycleEventRequest(versionCode, clientAppContext, event);
            }
            // Two strings at ids 1 and 2 and the version at id 1000; both strings stay null if
            // absent.
            case 9 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                String string1 = null;
                String string2 = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1 -> string1 = ParcelReader.createString(parcel, header);
                        case 2 -> string2 = ParcelReader.createString(parcel, header);
                        case 1000 -> versionCode = ParcelReader.readInt(parcel, header);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                yield new MessageType(versionCode, string1, string2);
            }
            // A single nested Message at id 1 read through Message.CREATOR, plus the version at id
            // 1000; without id 1 the wrapper is built around null.
            case 10 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                Message message = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1 -> message = ParcelReader.createParcelable(parcel, header, Message.CREATOR);
                        case 1000 -> versionCode = ParcelReader.readInt(parcel, header);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                yield new MessageWrapper(versionCode, message);
            }
            // Eleven ids map one-to-one onto the constructor in id order, and each local's suffix
            // names its id, so binder8 is field 8 and flag9 field 9; the nested MessageWrapper and
            // Strategy come through their own CREATOR fields.
            case 11 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                boolean flag7 = false;
                boolean flag9 = false;
                int value11 = 0;
                MessageWrapper messageWrapper = null;
                Strategy strategy = null;
                IBinder binder4 = null;
                String string5 = null;
                String string6 = null;
                IBinder binder8 = null;
                ClientAppContext clientAppContext = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1 -> versionCode = ParcelReader.readInt(parcel, header);
                        // Reads the wrapper with MessageWrapper.CREATOR within this object's
                        // range; the wrapper's own fields are consumed before the next
                        // PublishRequest header is read.
                        case 2 -> messageWrapper = ParcelReader.createParcelable(parcel, header, MessageWrapper.CREATOR);
                        case 3 -> strategy = ParcelReader.createParcelable(parcel, header, Strategy.CREATOR);
                        case 4 -> binder4 = ParcelReader.readIBinder(parcel, header);
                        case 5 -> string5 = ParcelReader.createString(parcel, header);
                        case 6 -> string6 = ParcelReader.createString(parcel, header);
                        case 7 -> flag7 = ParcelReader.readBoolean(parcel, header);
                        case 8 -> binder8 = ParcelReader.readIBinder(parcel, header);
                        case 9 -> flag9 = ParcelReader.readBoolean(parcel, header);
                        case 10 -> clientAppContext = ParcelReader.createParcelable(parcel, header, ClientAppContext.CREATOR);
                        case 11 -> value11 = ParcelReader.readInt(parcel, header);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Argument order is ids 1 to 11; reordering these arguments would pass a value to
                // the wrong constructor parameter without any compile error wherever two adjacent
                // types match, such as the two strings at ids 5 and 6.
                yield new PublishRequest(versionCode, messageWrapper, strategy, binder4, string5, string6, flag7, binder8, flag9, clientAppContext, value11);
            }
            // Two binders at ids 2 and 3, a boolean at id 4, a string at id 5 and a nested context
            // at id 6, all passed in id order after the version.
            case 12 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                boolean flag = false;
                IBinder binder2 = null;
                IBinder binder3 = null;
                String string5 = null;
                ClientAppContext clientAppContext = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1 -> versionCode = ParcelReader.readInt(parcel, header);
                        case 2 -> binder2 = ParcelReader.readIBinder(parcel, header);
                        case 3 -> binder3 = ParcelReader.readIBinder(parcel, header);
                        case 4 -> flag = ParcelReader.readBoolean(parcel, header);
                        case 5 -> string5 = ParcelReader.createString(parcel, header);
                        case 6 -> clientAppContext = ParcelReader.createParcelable(parcel, header, ClientAppContext.CREATOR);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                yield new RegisterStatusCallbackRequest(versionCode, binder2, binder3, flag, string5, clientAppContext);
            }
            // Ids 1 to 7 in order: version, nested wrapper, binder, two strings, boolean, then the
            // nested context.
            case 13 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                boolean flag = false;
                MessageWrapper messageWrapper = null;
                IBinder binder = null;
                String string4 = null;
                String string5 = null;
                ClientAppContext clientAppContext = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1 -> versionCode = ParcelReader.readInt(parcel, header);
                        case 2 -> messageWrapper = ParcelReader.createParcelable(parcel, header, MessageWrapper.CREATOR);
                        case 3 -> binder = ParcelReader.readIBinder(parcel, header);
                        case 4 -> string4 = ParcelReader.createString(parcel, header);
                        case 5 -> string5 = ParcelReader.createString(parcel, header);
                        case 6 -> flag = ParcelReader.readBoolean(parcel, header);
                        case 7 -> clientAppContext = ParcelReader.createParcelable(parcel, header, ClientAppContext.CREATOR);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                yield new UnpublishRequest(versionCode, messageWrapper, binder, string4, string5, flag, clientAppContext);
            }
            // Nine ids in constructor order; id 4 is a PendingIntent read through
            // PendingIntent.CREATOR and stays null when absent, as do both binders.
            case 14 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                int value5 = 0;
                boolean flag = false;
                IBinder binder2 = null;
                IBinder binder3 = null;
                PendingIntent pendingIntent = null;
                String string6 = null;
                String string7 = null;
                ClientAppContext clientAppContext = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1 -> versionCode = ParcelReader.readInt(parcel, header);
                        case 2 -> binder2 = ParcelReader.readIBinder(parcel, header);
                        case 3 -> binder3 = ParcelReader.readIBinder(parcel, header);
                        case 4 -> pendingIntent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                        // Id 5 is the lone int apart from the version and defaults to 0.
                        case 5 -> value5 = ParcelReader.readInt(parcel, header);
                        case 6 -> string6 = ParcelReader.createString(parcel, header);
                        case 7 -> string7 = ParcelReader.createString(parcel, header);
                        case 8 -> flag = ParcelReader.readBoolean(parcel, header);
                        case 9 -> clientAppContext = ParcelReader.createParcelable(parcel, header, ClientAppContext.CREATOR);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                yield new UnsubscribeRequest(versionCode, binder2, binder3, pendingIntent, value5, string6, string7, flag, clientAppContext);
            }
            // Each nested object at ids 3 to 6 is read through its class's CREATOR and stays null
            // if absent, so a parcel holding only ids 1 and 2 yields an Update with null message,
            // distance, signal and device.
            case 15 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                int updateType = 0;
                Message message = null;
                DistanceImpl distance = null;
                BleSignalImpl bleSignal = null;
                NearbyDevice nearbyDevice = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1 -> versionCode = ParcelReader.readInt(parcel, header);
                        // updateType defaults to 0 when id 2 is missing.
                        case 2 -> updateType = ParcelReader.readInt(parcel, header);
                        case 3 -> message = ParcelReader.createParcelable(parcel, header, Message.CREATOR);
                        case 4 -> distance = ParcelReader.createParcelable(parcel, header, DistanceImpl.CREATOR);
                        case 5 -> bleSignal = ParcelReader.createParcelable(parcel, header, BleSignalImpl.CREATOR);
                        case 6 -> nearbyDevice = ParcelReader.createParcelable(parcel, header, NearbyDevice.CREATOR);
                        case 7 -> bytes = ParcelReader.createByteArray(parcel, header);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                yield new Update(versionCode, updateType, message, distance, bleSignal, nearbyDevice, bytes);
            }
            // No version field: two floats at ids 1 and 2, each 0.0f when absent, passed in id
            // order.
            case 16 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                float float1 = 0.0f;
                float float2 = 0.0f;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1 -> float1 = ParcelReader.readFloat(parcel, header);
                        case 2 -> float2 = ParcelReader.readFloat(parcel, header);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                yield new PresenceZone.AngleOfArrivalBoundary(float1, float2);
            }
            // Same two-float layout as type 16, kept as a separate code so that newArray and this
            // method both produce RangingData.AngleOfArrival rather than the boundary class.
            case 17 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                float float1 = 0.0f;
                float float2 = 0.0f;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1 -> float1 = ParcelReader.readFloat(parcel, header);
                        case 2 -> float2 = ParcelReader.readFloat(parcel, header);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                yield new RangingData.AngleOfArrival(float1, float2);
            }
            // Unlike the other branches, the int arrays start as empty arrays and the work source
            // as a new empty WorkSource, so a parcel missing ids 4, 7 or 9 still passes non-null
            // values; the identity, actions and data elements stay null.
            case 18 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                int[] intArray4 = new int[0];
                int[] intArray7 = new int[0];
                // Created even when id 9 is present, in which case the parsed WorkSource replaces
                // it.
                WorkSource workSource = new WorkSource();
                boolean flag3 = false;
                boolean flag6 = false;
                int value8 = 0;
                PresenceIdentity presenceIdentity = null;
                PresenceAction[] actions = null;
                DataElementCollection dataElementCollection = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1 -> presenceIdentity = ParcelReader.createParcelable(parcel, header, PresenceIdentity.CREATOR);
                        // Id 2 is a typed array decoded through PresenceAction.CREATOR, and
                        // remains null rather than empty when the id is absent.
                        case 2 -> actions = ParcelReader.createTypedArray(parcel, header, PresenceAction.CREATOR);
                        case 3 -> flag3 = ParcelReader.readBoolean(parcel, header);
                        case 4 -> intArray4 = ParcelReader.createIntArray(parcel, header);
                        case 5 -> dataElementCollection = ParcelReader.createParcelable(parcel, header, DataElementCollection.CREATOR);
                        case 6 -> flag6 = ParcelReader.readBoolean(parcel, header);
                        case 7 -> intArray7 = ParcelReader.createIntArray(parcel, header);
                        case 8 -> value8 = ParcelReader.readInt(parcel, header);
                        case 9 -> workSource = ParcelReader.createParcelable(parcel, header, WorkSource.CREATOR);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 9 in order, with no version code in this layout.
                yield new BroadcastRequest(presenceIdentity, actions, flag3, intArray4, dataElementCollection, flag6, intArray7, value8, workSource);
            }
            // A one-field layout written with if and else: id 1 is the string and every other id
            // is skipped. A repeated id 1 keeps the last value, and an object with no fields
            // yields CastIdentity(null).
            case 19 -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                String id = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    if (ParcelReader.getFieldId(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                    else {
                        id = ParcelReader.createString(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                yield new CastIdentity(id);
            }
            // Reached for every type code other than 0 to 19, matching the newArray default.
            default -> {
                final int end = ParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                int value2 = 0;
                String string1 = null;
                String string3 = null;
                String string4 = null;
                // Raw ArrayList locals, both null unless ids 5 or 6 appear.
                ArrayList list = null;
                ArrayList identifiers = null;
                while (parcel.dataPosition() < end) {
                    final int header = parcel.readInt();
                    switch (ParcelReader.getFieldId(header)) {
                        case 1 -> string1 = ParcelReader.createString(parcel, header);
                        case 2 -> value2 = ParcelReader.readInt(parcel, header);
                        case 3 -> string3 = ParcelReader.createString(parcel, header);
                        case 4 -> string4 = ParcelReader.createString(parcel, header);
                        // Id 5 goes through createList with no creator, while id 6 uses
                        // createTypedList with ContactIdentifier.CREATOR.
                        case 5 -> list = ParcelReader.createList(parcel, header);
                        case 6 -> identifiers = ParcelReader.createTypedList(parcel, header, ContactIdentifier.CREATOR);
                        case 7 -> flag = ParcelReader.readBoolean(parcel, header);
                        default -> ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow ids 1 to 7 in order, with the boolean from id 7 last even
                // though it is declared first above.
                yield new Contact(string1, value2, string3, string4, list, identifiers, flag);
            }
        };
    }
}
