/*
 * Rebuilds Nearby Presence value objects from an Android Parcel, with one creator class serving
 * twenty types picked by an integer kind fixed at construction. Each branch of createFromParcel
 * reads the end position of a tagged object, then loops reading one int header per field,
 * dispatches on the field id that ParcelReader extracts from it, and skips ids it does not know.
 * After the loop, ParcelReader.ensureAtEnd is called with that same end position, and the
 * collected values, left at their defaults where a field never appeared, go to the target type's
 * constructor. newArray switches on the same kind, so single objects and arrays match in type, and
 * nested values are handed to other types' CREATOR fields.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.nearby.connection.BleConnectivityInfo;
import com.google.android.gms.nearby.connection.BluetoothConnectivityInfo;
import com.google.android.gms.nearby.connection.WifiLanConnectivityInfo;
import com.google.android.gms.nearby.presence.CastIdentity;
import com.google.android.gms.nearby.presence.ContactIdentifier;
import com.google.android.gms.nearby.presence.DataElementCollection;
import com.google.android.gms.nearby.presence.DeviceCapability;
import com.google.android.gms.nearby.presence.DeviceMotion;
import com.google.android.gms.nearby.presence.DeviceName;
import com.google.android.gms.nearby.presence.DeviceType;
import com.google.android.gms.nearby.presence.DiscoveryDevice;
import com.google.android.gms.nearby.presence.DiscoveryFilter;
import com.google.android.gms.nearby.presence.DiscoveryOptions;
import com.google.android.gms.nearby.presence.DiscoveryRequest;
import com.google.android.gms.nearby.presence.DiscoveryType;
import com.google.android.gms.nearby.presence.PresenceAction;
import com.google.android.gms.nearby.presence.PresenceIdentity;
import com.google.android.gms.nearby.presence.PresenceZone;
import com.google.android.gms.nearby.presence.PresenceZone.AngleOfArrivalBoundary;
import com.google.android.gms.nearby.presence.PresenceZone.DistanceBoundary;
import com.google.android.gms.nearby.presence.RangingData;
import com.google.android.gms.nearby.presence.RangingData.AngleOfArrival;
import com.google.android.gms.nearby.presence.RangingData.Distance;
import com.google.android.gms.nearby.presence.Salt;
import com.google.android.gms.nearby.presence.SequenceNumber;
import com.google.android.gms.nearby.presence.ServerSyncParam;
import com.google.android.gms.nearby.presence.ServerSyncResult;
import com.google.android.gms.nearby.presence.UwbConnectivityCapability;
import com.google.android.gms.nearby.presence.ZoneTransition;
import com.google.android.gms.nearby.presence.log.NearbyPresenceDiscoveryRequestAttribution;

import java.util.ArrayList;

/**
 * A Parcelable.Creator shared by many types, where instances differ only in kind; kinds 0 to 19
 * each name one type, and every other value, negative ones included, falls through to
 * ServerSyncResult in both methods.
 */
public final class PresenceParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and never changed, so one instance always produces the same
     * type; the two switches must keep the same kind-to-type pairing or a typed array would not
     * match the objects put into it.
     */
    private final int kind;

    /**
     * No range check is made on i: new PresenceParcelCreator(13) yields PresenceAction objects,
     * while new PresenceParcelCreator(42) reaches the default branches and yields ServerSyncResult
     * objects.
     */
    public PresenceParcelCreator(int i) {
        this.kind = i;
    }

    /**
     * Reads one object from the parcel's current position. The locals of each branch start at the
     * values the constructor receives when a field is absent, and a field id that appears twice
     * keeps its last value because each read simply overwrites the local.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case reads its own end position first, so the parcel must sit at the start of an
        // object written in the layout that matches this creator's kind.
        switch (this.kind) {
            case 0:
                // The result is compared with dataPosition in the loop below, so it is an absolute
                // position inside the parcel, not a length.
                int collectionEnd = ParcelReader.readObjectEnd(parcel);
                // Object, array and list fields stay null, and the boolean stays false, when the
                // sender left them out.
                SequenceNumber sequenceNumber = null;
                CastIdentity castIdentity = null;
                byte[] bytesField3 = null;
                ArrayList bleInfos = null;
                ArrayList wifiLanInfos = null;
                ArrayList bluetoothInfos = null;
                UwbConnectivityCapability uwbConnectivityCapability = null;
                DeviceType deviceType = null;
                byte[] bytesField10 = null;
                ArrayList capabilitiesField11 = null;
                ArrayList capabilitiesField12 = null;
                DiscoveryType discoveryType = null;
                boolean flagField4 = false;
                // Fields may arrive in any order. The loop stops once the position reaches the
                // end, so it does not go on to consume fields of an object that follows in the
                // same parcel.
                while (parcel.dataPosition() < collectionEnd) {
                    // The same header is handed to every reader below; the readSize call in the
                    // DeviceMotion branch shows it carries the field's size as well as its id.
                    int collectionHeader = parcel.readInt();
                    switch (ParcelReader.getFieldId(collectionHeader)) {
                        case 1:
                            // A nested object is decoded by the target type's own CREATOR from
                            // inside this field, rather than by this branch.
                            sequenceNumber = (SequenceNumber) ParcelReader.createParcelable(parcel, collectionHeader, SequenceNumber.CREATOR);
                            break;
                        case 2:
                            castIdentity = (CastIdentity) ParcelReader.createParcelable(parcel, collectionHeader, CastIdentity.CREATOR);
                            break;
                        // Ids 3 and 10 both hold raw byte arrays, and ids 11 and 12 both hold
                        // DeviceCapability lists; only the id decides which constructor slot each
                        // value lands in, so the two must not be swapped.
                        case 3:
                            bytesField3 = ParcelReader.createByteArray(parcel, collectionHeader);
                            break;
                        // Id 4 is a boolean and is passed fourth to the constructor, after the
                        // first byte array, so the argument order follows the field ids rather
                        // than grouping values by type.
                        case 4:
                            flagField4 = ParcelReader.readBoolean(parcel, collectionHeader);
                            break;
                        // Ids 5 to 7 hold one list per transport, each decoded with its own
                        // element CREATOR, and each stays null rather than empty when absent.
                        case 5:
                            bleInfos = ParcelReader.createTypedList(parcel, collectionHeader, BleConnectivityInfo.CREATOR);
                            break;
                        case 6:
                            wifiLanInfos = ParcelReader.createTypedList(parcel, collectionHeader, WifiLanConnectivityInfo.CREATOR);
                            break;
                        case 7:
                            bluetoothInfos = ParcelReader.createTypedList(parcel, collectionHeader, BluetoothConnectivityInfo.CREATOR);
                            break;
                        case 8:
                            uwbConnectivityCapability = (UwbConnectivityCapability) ParcelReader.createParcelable(parcel, collectionHeader, UwbConnectivityCapability.CREATOR);
                            break;
                        case 9:
                            deviceType = (DeviceType) ParcelReader.createParcelable(parcel, collectionHeader, DeviceType.CREATOR);
                            break;
                        case 10:
                            bytesField10 = ParcelReader.createByteArray(parcel, collectionHeader);
                            break;
                        case 11:
                            capabilitiesField11 = ParcelReader.createTypedList(parcel, collectionHeader, DeviceCapability.CREATOR);
                            break;
                        case 12:
                            capabilitiesField12 = ParcelReader.createTypedList(parcel, collectionHeader, DeviceCapability.CREATOR);
                            break;
                        case 13:
                            discoveryType = (DiscoveryType) ParcelReader.createParcelable(parcel, collectionHeader, DiscoveryType.CREATOR);
                            break;
                        default:
                            // An unknown id is passed over by its size, so a sender that writes
                            // more fields can still be read; without this the next header would be
                            // taken from inside that field's value.
                            ParcelReader.skipUnknownField(parcel, collectionHeader);
                            break;
                    }
                }
                // Called with the end position read at the start, once the loop has left the
                // position at or past it; every branch below makes the same call before building
                // its result.
                ParcelReader.ensureAtEnd(parcel, collectionEnd);
                // Argument order follows field ids 1 to 13, with the flag from id 4 in fourth
                // place.
                return new DataElementCollection(sequenceNumber, castIdentity, bytesField3, flagField4, bleInfos, wifiLanInfos, bluetoothInfos, uwbConnectivityCapability, deviceType, bytesField10, capabilitiesField11, capabilitiesField12, discoveryType);
            case 1:
                // Two fields: id 1 is an int type and id 2 a string. A parcel holding only id 2
                // gives identifierType 0 with the string set, and an empty object gives 0 and
                // null.
                int contactEnd = ParcelReader.readObjectEnd(parcel);
                String identifierValue = null;
                int identifierType = 0;
                while (parcel.dataPosition() < contactEnd) {
                    int contactHeader = parcel.readInt();
                    int contactField = ParcelReader.getFieldId(contactHeader);
                    // The if-else chains here and below do the same dispatch as the switch above.
                    // The last known id sits in the final else, so every id outside 1 and 2
                    // reaches the skip.
                    if (contactField == 1) {
                        identifierType = ParcelReader.readInt(parcel, contactHeader);
                    } else if (contactField != 2) {
                        ParcelReader.skipUnknownField(parcel, contactHeader);
                    } else {
                        identifierValue = ParcelReader.createString(parcel, contactHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, contactEnd);
                return new ContactIdentifier(identifierType, identifierValue);
            case 2:
                // One int at id 1, left at 0 when absent.
                int capabilityEnd = ParcelReader.readObjectEnd(parcel);
                int capability = 0;
                while (parcel.dataPosition() < capabilityEnd) {
                    int capabilityHeader = parcel.readInt();
                    if (ParcelReader.getFieldId(capabilityHeader) != 1) {
                        ParcelReader.skipUnknownField(parcel, capabilityHeader);
                    } else {
                        capability = ParcelReader.readInt(parcel, capabilityHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, capabilityEnd);
                return new DeviceCapability(capability);
            case 3:
                // An int type at id 1 and an optional float at id 2, read through a size check
                // instead of a plain float reader.
                int motionEnd = ParcelReader.readObjectEnd(parcel);
                // A boxed Float, so a missing value stays null and is not confused with 0.0f.
                Float motionValue = null;
                int motionType = 0;
                while (parcel.dataPosition() < motionEnd) {
                    int motionHeader = parcel.readInt();
                    int motionField = ParcelReader.getFieldId(motionHeader);
                    if (motionField == 1) {
                        motionType = ParcelReader.readInt(parcel, motionHeader);
                    } else if (motionField != 2) {
                        ParcelReader.skipUnknownField(parcel, motionHeader);
                    } else {
                        // A zero-sized field stands for an absent value.
                        int valueSize = ParcelReader.readSize(parcel, motionHeader);
                        // For a non-zero size, ensureSize is given 4, the byte width of a float,
                        // before readFloat consumes those four bytes.
                        if (valueSize != 0) {
                            ParcelReader.ensureSize(parcel, valueSize, 4);
                            motionValue = Float.valueOf(parcel.readFloat());
                        } else {
                            // Resets to null even if an earlier copy of id 2 set a value, so the
                            // last copy wins here as it does for other fields.
                            motionValue = null;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, motionEnd);
                return new DeviceMotion(motionType, motionValue);
            case 4:
                // One string at id 1; an empty object gives a DeviceName built with null.
                int nameEnd = ParcelReader.readObjectEnd(parcel);
                String deviceName = null;
                while (parcel.dataPosition() < nameEnd) {
                    int nameHeader = parcel.readInt();
                    if (ParcelReader.getFieldId(nameHeader) != 1) {
                        ParcelReader.skipUnknownField(parcel, nameHeader);
                    } else {
                        deviceName = ParcelReader.createString(parcel, nameHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, nameEnd);
                return new DeviceName(deviceName);
            case 5:
                // One int at id 1, the same layout as the DeviceCapability and DiscoveryType
                // branches, but built into DeviceType.
                int typeEnd = ParcelReader.readObjectEnd(parcel);
                int deviceTypeValue = 0;
                while (parcel.dataPosition() < typeEnd) {
                    int typeHeader = parcel.readInt();
                    if (ParcelReader.getFieldId(typeHeader) != 1) {
                        ParcelReader.skipUnknownField(parcel, typeHeader);
                    } else {
                        deviceTypeValue = ParcelReader.readInt(parcel, typeHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, typeEnd);
                return new DeviceType(deviceTypeValue);
            case 6:
                // A long at id 1, a typed array of PresenceAction at id 2 and an int at id 3,
                // passed to the constructor in that same order.
                int deviceEnd = ParcelReader.readObjectEnd(parcel);
                long deviceId = 0;
                int deviceField3 = 0;
                PresenceAction[] deviceActions = null;
                while (parcel.dataPosition() < deviceEnd) {
                    int deviceHeader = parcel.readInt();
                    int deviceField = ParcelReader.getFieldId(deviceHeader);
                    if (deviceField == 1) {
                        deviceId = ParcelReader.readLong(parcel, deviceHeader);
                    } else if (deviceField == 2) {
                        // Elements are decoded by PresenceAction.CREATOR; the array stays null
                        // when id 2 is absent.
                        deviceActions = (PresenceAction[]) ParcelReader.createTypedArray(parcel, deviceHeader, PresenceAction.CREATOR);
                    } else if (deviceField != 3) {
                        ParcelReader.skipUnknownField(parcel, deviceHeader);
                    } else {
                        deviceField3 = ParcelReader.readInt(parcel, deviceHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, deviceEnd);
                return new DiscoveryDevice(deviceId, deviceActions, deviceField3);
            case 7:
                // Three typed lists at ids 1 to 3 and an int at id 4; each list stays null when
                // its id is missing.
                int filterEnd = ParcelReader.readObjectEnd(parcel);
                ArrayList filterActions = null;
                ArrayList filterZones = null;
                ArrayList filterIdentities = null;
                int filterField4 = 0;
                while (parcel.dataPosition() < filterEnd) {
                    int filterHeader = parcel.readInt();
                    int filterField = ParcelReader.getFieldId(filterHeader);
                    if (filterField == 1) {
                        filterActions = ParcelReader.createTypedList(parcel, filterHeader, PresenceAction.CREATOR);
                    } else if (filterField == 2) {
                        filterZones = ParcelReader.createTypedList(parcel, filterHeader, PresenceZone.CREATOR);
                    } else if (filterField == 3) {
                        filterIdentities = ParcelReader.createTypedList(parcel, filterHeader, PresenceIdentity.CREATOR);
                    } else if (filterField != 4) {
                        ParcelReader.skipUnknownField(parcel, filterHeader);
                    } else {
                        filterField4 = ParcelReader.readInt(parcel, filterHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, filterEnd);
                return new DiscoveryFilter(filterActions, filterZones, filterIdentities, filterField4);
            case 8:
                int optionsEnd = ParcelReader.readObjectEnd(parcel);
                // Starts as a fresh empty WorkSource rather than null, so DiscoveryOptions gets
                // that empty instance when id 5 is missing; only an explicit id 5 replaces it.
                WorkSource optionsWorkSource = new WorkSource();
                int[] optionsArray4 = null;
                long optionsLong2 = 0;
                boolean optionsFlag1 = false;
                boolean optionsFlag3 = false;
                while (parcel.dataPosition() < optionsEnd) {
                    int optionsHeader = parcel.readInt();
                    int optionsField = ParcelReader.getFieldId(optionsHeader);
                    if (optionsField == 1) {
                        optionsFlag1 = ParcelReader.readBoolean(parcel, optionsHeader);
                    } else if (optionsField == 2) {
                        optionsLong2 = ParcelReader.readLong(parcel, optionsHeader);
                    } else if (optionsField == 3) {
                        optionsFlag3 = ParcelReader.readBoolean(parcel, optionsHeader);
                    } else if (optionsField == 4) {
                        // Id 4 is an int array and stays null when absent.
                        optionsArray4 = ParcelReader.createIntArray(parcel, optionsHeader);
                    } else if (optionsField != 5) {
                        ParcelReader.skipUnknownField(parcel, optionsHeader);
                    } else {
                        optionsWorkSource = (WorkSource) ParcelReader.createParcelable(parcel, optionsHeader, WorkSource.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, optionsEnd);
                return new DiscoveryOptions(optionsFlag1, optionsLong2, optionsFlag3, optionsArray4, optionsWorkSource);
            case 9:
                // Ids 1 to 4 have the same types as in the DiscoveryOptions branch (boolean, long,
                // boolean, int array); it adds a nested DiscoveryFilter at 5, an attribution at 6,
                // a second long at 7 and the WorkSource at 8 instead of 5.
                int requestEnd = ParcelReader.readObjectEnd(parcel);
                // Same empty default as in the options branch, so the request gets an empty
                // WorkSource unless id 8 is present.
                WorkSource requestWorkSource = new WorkSource();
                DiscoveryFilter discoveryFilter = null;
                NearbyPresenceDiscoveryRequestAttribution attribution = null;
                int[] requestArray4 = null;
                long requestLong2 = 0;
                long requestLong7 = 0;
                boolean requestFlag1 = false;
                boolean requestFlag3 = false;
                while (parcel.dataPosition() < requestEnd) {
                    int requestHeader = parcel.readInt();
                    switch (ParcelReader.getFieldId(requestHeader)) {
                        case 1:
                            requestFlag1 = ParcelReader.readBoolean(parcel, requestHeader);
                            break;
                        case 2:
                            requestLong2 = ParcelReader.readLong(parcel, requestHeader);
                            break;
                        case 3:
                            requestFlag3 = ParcelReader.readBoolean(parcel, requestHeader);
                            break;
                        case 4:
                            requestArray4 = ParcelReader.createIntArray(parcel, requestHeader);
                            break;
                        case 5:
                            // The nested filter and the attribution below are each decoded by
                            // their own type's CREATOR and stay null when absent.
                            discoveryFilter = (DiscoveryFilter) ParcelReader.createParcelable(parcel, requestHeader, DiscoveryFilter.CREATOR);
                            break;
                        case 6:
                            attribution = (NearbyPresenceDiscoveryRequestAttribution) ParcelReader.createParcelable(parcel, requestHeader, NearbyPresenceDiscoveryRequestAttribution.CREATOR);
                            break;
                        case 7:
                            requestLong7 = ParcelReader.readLong(parcel, requestHeader);
                            break;
                        case 8:
                            requestWorkSource = (WorkSource) ParcelReader.createParcelable(parcel, requestHeader, WorkSource.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, requestHeader);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, requestEnd);
                // The constructor takes the values in id order 1 to 8, with the WorkSource last.
                return new DiscoveryRequest(requestFlag1, requestLong2, requestFlag3, requestArray4, discoveryFilter, attribution, requestLong7, requestWorkSource);
            case 10:
                // One int at id 1, defaulting to 0.
                int discoveryTypeEnd = ParcelReader.readObjectEnd(parcel);
                int discoveryTypeValue = 0;
                while (parcel.dataPosition() < discoveryTypeEnd) {
                    int discoveryTypeHeader = parcel.readInt();
                    if (ParcelReader.getFieldId(discoveryTypeHeader) != 1) {
                        ParcelReader.skipUnknownField(parcel, discoveryTypeHeader);
                    } else {
                        discoveryTypeValue = ParcelReader.readInt(parcel, discoveryTypeHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, discoveryTypeEnd);
                return new DiscoveryType(discoveryTypeValue);
            case 11:
                // Two floats at ids 1 and 2 and an int at id 3, all defaulting to zero.
                int boundaryEnd = ParcelReader.readObjectEnd(parcel);
                float boundaryFloat1 = 0.0f;
                float boundaryFloat2 = 0.0f;
                int boundaryInt3 = 0;
                while (parcel.dataPosition() < boundaryEnd) {
                    int boundaryHeader = parcel.readInt();
                    int boundaryField = ParcelReader.getFieldId(boundaryHeader);
                    if (boundaryField == 1) {
                        boundaryFloat1 = ParcelReader.readFloat(parcel, boundaryHeader);
                    } else if (boundaryField == 2) {
                        boundaryFloat2 = ParcelReader.readFloat(parcel, boundaryHeader);
                    } else if (boundaryField != 3) {
                        ParcelReader.skipUnknownField(parcel, boundaryHeader);
                    } else {
                        boundaryInt3 = ParcelReader.readInt(parcel, boundaryHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, boundaryEnd);
                return new PresenceZone.DistanceBoundary(boundaryFloat1, boundaryFloat2, boundaryInt3);
            case 12:
                // The same layout as kind 11, two floats at ids 1 and 2 and an int at id 3; the
                // two branches differ only in the type they build, RangingData.Distance here.
                int distanceEnd = ParcelReader.readObjectEnd(parcel);
                float distanceFloat1 = 0.0f;
                float distanceFloat2 = 0.0f;
                int distanceInt3 = 0;
                while (parcel.dataPosition() < distanceEnd) {
                    int distanceHeader = parcel.readInt();
                    int distanceField = ParcelReader.getFieldId(distanceHeader);
                    if (distanceField == 1) {
                        distanceFloat1 = ParcelReader.readFloat(parcel, distanceHeader);
                    } else if (distanceField == 2) {
                        distanceFloat2 = ParcelReader.readFloat(parcel, distanceHeader);
                    } else if (distanceField != 3) {
                        ParcelReader.skipUnknownField(parcel, distanceHeader);
                    } else {
                        distanceInt3 = ParcelReader.readInt(parcel, distanceHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, distanceEnd);
                return new RangingData.Distance(distanceFloat1, distanceFloat2, distanceInt3);
            case 13:
                // One int at id 1, left at 0 when absent.
                int actionEnd = ParcelReader.readObjectEnd(parcel);
                int actionValue = 0;
                while (parcel.dataPosition() < actionEnd) {
                    int actionHeader = parcel.readInt();
                    if (ParcelReader.getFieldId(actionHeader) != 1) {
                        ParcelReader.skipUnknownField(parcel, actionHeader);
                    } else {
                        actionValue = ParcelReader.readInt(parcel, actionHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, actionEnd);
                return new PresenceAction(actionValue);
            case 14:
                // The same shape as the ContactIdentifier branch, an int at id 1 and a string at
                // id 2, but it builds a PresenceIdentity.
                int identityEnd = ParcelReader.readObjectEnd(parcel);
                int identityType = 0;
                String identityValue = null;
                while (parcel.dataPosition() < identityEnd) {
                    int identityHeader = parcel.readInt();
                    int identityField = ParcelReader.getFieldId(identityHeader);
                    if (identityField == 1) {
                        identityType = ParcelReader.readInt(parcel, identityHeader);
                    } else if (identityField != 2) {
                        ParcelReader.skipUnknownField(parcel, identityHeader);
                    } else {
                        identityValue = ParcelReader.createString(parcel, identityHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, identityEnd);
                return new PresenceIdentity(identityType, identityValue);
            case 15:
                // The two angle boundaries use one CREATOR and are told apart only by id 2 versus
                // id 3, which fixes their order in the constructor.
                int zoneEnd = ParcelReader.readObjectEnd(parcel);
                PresenceZone.DistanceBoundary distanceBoundary = null;
                PresenceZone.AngleOfArrivalBoundary firstAngleBoundary = null;
                PresenceZone.AngleOfArrivalBoundary secondAngleBoundary = null;
                ArrayList zoneMotions = null;
                while (parcel.dataPosition() < zoneEnd) {
                    int zoneHeader = parcel.readInt();
                    int zoneField = ParcelReader.getFieldId(zoneHeader);
                    if (zoneField == 1) {
                        distanceBoundary = (PresenceZone.DistanceBoundary) ParcelReader.createParcelable(parcel, zoneHeader, PresenceZone.DistanceBoundary.CREATOR);
                    } else if (zoneField == 2) {
                        firstAngleBoundary = (PresenceZone.AngleOfArrivalBoundary) ParcelReader.createParcelable(parcel, zoneHeader, PresenceZone.AngleOfArrivalBoundary.CREATOR);
                    } else if (zoneField == 3) {
                        secondAngleBoundary = (PresenceZone.AngleOfArrivalBoundary) ParcelReader.createParcelable(parcel, zoneHeader, PresenceZone.AngleOfArrivalBoundary.CREATOR);
                    } else if (zoneField != 4) {
                        ParcelReader.skipUnknownField(parcel, zoneHeader);
                    } else {
                        // Id 4 is a list of DeviceMotion, each element read by
                        // DeviceMotion.CREATOR.
                        zoneMotions = ParcelReader.createTypedList(parcel, zoneHeader, DeviceMotion.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, zoneEnd);
                return new PresenceZone(distanceBoundary, firstAngleBoundary, secondAngleBoundary, zoneMotions);
            case 16:
                // Nested objects take ids 1 to 4 and the scalars come last at ids 5 and 6, which
                // is also their constructor order.
                int rangingEnd = ParcelReader.readObjectEnd(parcel);
                long rangingLong5 = 0;
                int rangingInt6 = 0;
                RangingData.Distance rangingDistance = null;
                ZoneTransition zoneTransition = null;
                RangingData.AngleOfArrival firstAngleOfArrival = null;
                RangingData.AngleOfArrival secondAngleOfArrival = null;
                while (parcel.dataPosition() < rangingEnd) {
                    int rangingHeader = parcel.readInt();
                    switch (ParcelReader.getFieldId(rangingHeader)) {
                        case 1:
                            rangingDistance = (RangingData.Distance) ParcelReader.createParcelable(parcel, rangingHeader, RangingData.Distance.CREATOR);
                            break;
                        case 2:
                            zoneTransition = (ZoneTransition) ParcelReader.createParcelable(parcel, rangingHeader, ZoneTransition.CREATOR);
                            break;
                        case 3:
                            // Ids 3 and 4 share a type, so only the id keeps the first and second
                            // angle of arrival apart.
                            firstAngleOfArrival = (RangingData.AngleOfArrival) ParcelReader.createParcelable(parcel, rangingHeader, RangingData.AngleOfArrival.CREATOR);
                            break;
                        case 4:
                            secondAngleOfArrival = (RangingData.AngleOfArrival) ParcelReader.createParcelable(parcel, rangingHeader, RangingData.AngleOfArrival.CREATOR);
                            break;
                        case 5:
                            rangingLong5 = ParcelReader.readLong(parcel, rangingHeader);
                            break;
                        case 6:
                            rangingInt6 = ParcelReader.readInt(parcel, rangingHeader);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, rangingHeader);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, rangingEnd);
                return new RangingData(rangingDistance, zoneTransition, firstAngleOfArrival, secondAngleOfArrival, rangingLong5, rangingInt6);
            case 17:
                // One byte array at id 1, left null when absent.
                int saltEnd = ParcelReader.readObjectEnd(parcel);
                byte[] saltBytes = null;
                while (parcel.dataPosition() < saltEnd) {
                    int saltHeader = parcel.readInt();
                    if (ParcelReader.getFieldId(saltHeader) != 1) {
                        ParcelReader.skipUnknownField(parcel, saltHeader);
                    } else {
                        saltBytes = ParcelReader.createByteArray(parcel, saltHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, saltEnd);
                return new Salt(saltBytes);
            case 18:
                // One int at id 1, defaulting to 0 when absent.
                int sequenceEnd = ParcelReader.readObjectEnd(parcel);
                int sequenceValue = 0;
                while (parcel.dataPosition() < sequenceEnd) {
                    int sequenceHeader = parcel.readInt();
                    if (ParcelReader.getFieldId(sequenceHeader) != 1) {
                        ParcelReader.skipUnknownField(parcel, sequenceHeader);
                    } else {
                        sequenceValue = ParcelReader.readInt(parcel, sequenceHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, sequenceEnd);
                return new SequenceNumber(sequenceValue);
            case 19:
                // An int, a boolean, a list of android.accounts.Account and two strings at ids 1
                // to 5. Ids 4 and 5 are both strings, so swapping them on either side would not
                // fail; it would only mix up the values.
                int paramEnd = ParcelReader.readObjectEnd(parcel);
                int paramInt1 = 0;
                boolean paramFlag2 = false;
                ArrayList paramAccounts = null;
                String paramString4 = null;
                String paramString5 = null;
                while (parcel.dataPosition() < paramEnd) {
                    int paramHeader = parcel.readInt();
                    int paramField = ParcelReader.getFieldId(paramHeader);
                    if (paramField == 1) {
                        paramInt1 = ParcelReader.readInt(parcel, paramHeader);
                    } else if (paramField == 2) {
                        paramFlag2 = ParcelReader.readBoolean(parcel, paramHeader);
                    } else if (paramField == 3) {
                        paramAccounts = ParcelReader.createTypedList(parcel, paramHeader, Account.CREATOR);
                    } else if (paramField == 4) {
                        paramString4 = ParcelReader.createString(parcel, paramHeader);
                    } else if (paramField != 5) {
                        ParcelReader.skipUnknownField(parcel, paramHeader);
                    } else {
                        paramString5 = ParcelReader.createString(parcel, paramHeader);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, paramEnd);
                return new ServerSyncParam(paramInt1, paramFlag2, paramAccounts, paramString4, paramString5);
            default:
                // Reached for kind 19's neighbour values and any other kind outside 0 to 19, so an
                // unexpected kind reads the parcel as a ServerSyncResult.
                int resultEnd = ParcelReader.readObjectEnd(parcel);
                ArrayList resultAccounts = null;
                String resultString6 = null;
                int resultInt1 = 0;
                int resultInt2 = 0;
                int resultInt3 = 0;
                int resultInt4 = 0;
                // Id 7 defaults to -1, not 0, so a parcel without it differs from one that sent 0;
                // ids 1 to 4 default to 0 and the list and string to null.
                int resultInt7 = -1;
                while (parcel.dataPosition() < resultEnd) {
                    int resultHeader = parcel.readInt();
                    switch (ParcelReader.getFieldId(resultHeader)) {
                        case 1:
                            resultInt1 = ParcelReader.readInt(parcel, resultHeader);
                            break;
                        case 2:
                            resultInt2 = ParcelReader.readInt(parcel, resultHeader);
                            break;
                        case 3:
                            resultInt3 = ParcelReader.readInt(parcel, resultHeader);
                            break;
                        case 4:
                            resultInt4 = ParcelReader.readInt(parcel, resultHeader);
                            break;
                        case 5:
                            // Id 5 is a list of android.accounts.Account read with its platform
                            // CREATOR.
                            resultAccounts = ParcelReader.createTypedList(parcel, resultHeader, Account.CREATOR);
                            break;
                        case 6:
                            resultString6 = ParcelReader.createString(parcel, resultHeader);
                            break;
                        case 7:
                            resultInt7 = ParcelReader.readInt(parcel, resultHeader);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, resultHeader);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, resultEnd);
                // The constructor takes the four ints from ids 1 to 4, then the list, the string
                // and the id 7 int, in id order.
                return new ServerSyncResult(resultInt1, resultInt2, resultInt3, resultInt4, resultAccounts, resultString6, resultInt7);
        }
    }

    /**
     * Returns an array of the type createFromParcel builds for the same kind; for kind 17 with i =
     * 4 it gives a Salt array of four nulls, and a negative i throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new DataElementCollection[i];
            case 1:
                return new ContactIdentifier[i];
            case 2:
                return new DeviceCapability[i];
            case 3:
                return new DeviceMotion[i];
            case 4:
                return new DeviceName[i];
            case 5:
                return new DeviceType[i];
            case 6:
                return new DiscoveryDevice[i];
            case 7:
                return new DiscoveryFilter[i];
            case 8:
                return new DiscoveryOptions[i];
            case 9:
                return new DiscoveryRequest[i];
            case 10:
                return new DiscoveryType[i];
            case 11:
                return new PresenceZone.DistanceBoundary[i];
            case 12:
                return new RangingData.Distance[i];
            case 13:
                return new PresenceAction[i];
            case 14:
                return new PresenceIdentity[i];
            case 15:
                return new PresenceZone[i];
            case 16:
                return new RangingData[i];
            case 17:
                return new Salt[i];
            case 18:
                return new SequenceNumber[i];
            case 19:
                return new ServerSyncParam[i];
            default:
                // Matches the default of createFromParcel, so any kind outside 0 to 19 gets
                // ServerSyncResult arrays as well.
                return new ServerSyncResult[i];
        }
    }
}
