/*
 * Serves as the Parcelable.Creator for eight Presence data classes, choosing the class from the
 * int given to the constructor. createFromParcel and newArray switch on that same value, and both
 * switches must keep the same mapping, or an array of one class would be paired with objects of
 * another. Every private reader follows one pattern: get the end offset from the object header,
 * loop over tagged fields dispatching on field id, skip unknown ids, check the final position,
 * then call the target constructor. Locals keep their declared defaults for any field the parcel
 * lacks.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.presence.DeviceMotion;
import com.google.android.gms.nearby.presence.PresenceAction;
import com.google.android.gms.nearby.presence.PresenceIdentity;
import com.google.android.gms.nearby.presence.Salt;
import com.google.android.gms.nearby.presence.UwbConnectivityCapability;
import com.google.android.gms.nearby.presence.ZoneTransition;
import com.google.android.gms.nearby.presence.identity.BroadcastCredential;
import com.google.android.gms.nearby.presence.identity.DiscoveryCredential;
import com.google.android.gms.nearby.presence.identity.EncryptedIdentityMetadata;
import com.google.android.gms.nearby.presence.identity.IdentityToken;
import com.google.android.gms.nearby.presence.identity.IdentityTokenTag;
import com.google.android.gms.nearby.presence.internal.BroadcastParams;

import java.util.ArrayList;

/**
 * Custom Parcelable.Creator implementation used for several Presence API data classes.
 * The {@code type} field selects which class this creator handles.
 */
public final class PresenceParcelCreator2 implements Parcelable.Creator {

    /**
     * Fixed at construction. Values 0 to 6 select a specific class, and any other value, including
     * negatives, selects BroadcastParams.
     */
    private final int type;

    public PresenceParcelCreator2(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // type is not validated: for example, new PresenceParcelCreator2(42) reads a
        // BroadcastParams through the default branch.
        switch (type) {
            case 0:
                return readZoneTransition(parcel);
            case 1:
                return readUwbConnectivityCapability(parcel);
            case 2:
                return readBroadcastCredential(parcel);
            case 3:
                return readDiscoveryCredential(parcel);
            case 4:
                return readEncryptedIdentityMetadata(parcel);
            case 5:
                return readIdentityToken(parcel);
            case 6:
                return readIdentityTokenTag(parcel);
            default:
                return readBroadcastParams(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must mirror the mapping in createFromParcel. Type 3, for instance, yields
        // DiscoveryCredential objects there and DiscoveryCredential arrays here.
        switch (type) {
            case 0:
                return new ZoneTransition[size];
            case 1:
                return new UwbConnectivityCapability[size];
            case 2:
                return new BroadcastCredential[size];
            case 3:
                return new DiscoveryCredential[size];
            case 4:
                return new EncryptedIdentityMetadata[size];
            case 5:
                return new IdentityToken[size];
            case 6:
                return new IdentityTokenTag[size];
            default:
                return new BroadcastParams[size];
        }
    }

    /** Reads a {@link ZoneTransition} from a parcel. */
    private static ZoneTransition readZoneTransition(Parcel parcel) {
        // Fields are consumed until the parcel position reaches this offset.
        int position = ParcelReader.validateObjectHeader(parcel);
        // The three int fields default to 0 and the motion list to null when the writer omits
        // them.
        int fromZone = 0, toZone = 0, duration = 0;
        ArrayList deviceMotionList = null;
        while (parcel.dataPosition() < position) {
            int fieldIndicator = parcel.readInt();
            switch (ParcelReader.getFieldId(fieldIndicator)) {
                case 1:
                    fromZone = ParcelReader.readInt(parcel, fieldIndicator);
                    break;
                case 2:
                    toZone = ParcelReader.readInt(parcel, fieldIndicator);
                    break;
                case 3:
                    duration = ParcelReader.readInt(parcel, fieldIndicator);
                    break;
                case 4:
                    // Each list element is built through DeviceMotion.CREATOR.
                    deviceMotionList = ParcelReader.createTypedList(parcel, fieldIndicator, DeviceMotion.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldIndicator);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, position);
        // Constructor arguments follow field ids 1 to 4.
        return new ZoneTransition(fromZone, toZone, duration, deviceMotionList);
    }

    /** Reads a {@link UwbConnectivityCapability} from a parcel. */
    private static UwbConnectivityCapability readUwbConnectivityCapability(Parcel parcel) {
        int position = ParcelReader.validateObjectHeader(parcel);
        // Both flags default to false, so an omitted field is read as false.
        boolean uwbSupported = false;
        boolean uwbAngleSupported = false;
        while (parcel.dataPosition() < position) {
            int fieldIndicator = parcel.readInt();
            switch (ParcelReader.getFieldId(fieldIndicator)) {
                case 1:
                    // Field 1 fills the first constructor argument, field 2 the second.
                    uwbSupported = ParcelReader.readBoolean(parcel, fieldIndicator);
                    break;
                case 2:
                    uwbAngleSupported = ParcelReader.readBoolean(parcel, fieldIndicator);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldIndicator);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, position);
        return new UwbConnectivityCapability(uwbSupported, uwbAngleSupported);
    }

    /** Reads a {@link BroadcastCredential} from a parcel. */
    private static BroadcastCredential readBroadcastCredential(Parcel parcel) {
        int position = ParcelReader.validateObjectHeader(parcel);
        long startTime = 0L;
        long endTime = 0L;
        // refreshVersion defaults to 2 rather than 0, so a parcel without field 6 still yields 2.
        // The time fields default to 0 and the references to null.
        long refreshVersion = 2L;
        byte[] encryptedKey = null;
        PresenceIdentity data = null;
        IdentityToken identityToken = null;
        ArrayList salts = null;
        while (parcel.dataPosition() < position) {
            int fieldIndicator = parcel.readInt();
            switch (ParcelReader.getFieldId(fieldIndicator)) {
                case 1:
                    encryptedKey = ParcelReader.createByteArray(parcel, fieldIndicator);
                    break;
                case 2:
                    // Nested objects are built through their own CREATOR. If the field is absent,
                    // the local stays null.
                    data = (PresenceIdentity) ParcelReader.createParcelable(parcel, fieldIndicator, PresenceIdentity.CREATOR);
                    break;
                case 3:
                    identityToken = (IdentityToken) ParcelReader.createParcelable(parcel, fieldIndicator, IdentityToken.CREATOR);
                    break;
                case 4:
                    startTime = ParcelReader.readLong(parcel, fieldIndicator);
                    break;
                case 5:
                    endTime = ParcelReader.readLong(parcel, fieldIndicator);
                    break;
                case 6:
                    refreshVersion = ParcelReader.readLong(parcel, fieldIndicator);
                    break;
                case 7:
                    // Salts arrive as a typed list built through Salt.CREATOR.
                    salts = ParcelReader.createTypedList(parcel, fieldIndicator, Salt.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldIndicator);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, position);
        // Arguments follow field ids 1 to 7, so startTime (field 4) comes after identityToken
        // (field 3) even though it is declared first.
        return new BroadcastCredential(encryptedKey, data, identityToken, startTime, endTime, refreshVersion, salts);
    }

    /** Reads a {@link DiscoveryCredential} from a parcel. */
    private static DiscoveryCredential readDiscoveryCredential(Parcel parcel) {
        int position = ParcelReader.validateObjectHeader(parcel);
        long startTime = 0L;
        long endTime = 0L;
        // Same default of 2 as in readBroadcastCredential, but here refreshVersion is field 7,
        // because fields 3 and 4 carry the tag and the encrypted metadata.
        long refreshVersion = 2L;
        byte[] encryptedKey = null;
        PresenceIdentity data = null;
        IdentityTokenTag identityTokenTag = null;
        EncryptedIdentityMetadata encryptedMetadata = null;
        while (parcel.dataPosition() < position) {
            int fieldIndicator = parcel.readInt();
            switch (ParcelReader.getFieldId(fieldIndicator)) {
                case 1:
                    encryptedKey = ParcelReader.createByteArray(parcel, fieldIndicator);
                    break;
                case 2:
                    data = (PresenceIdentity) ParcelReader.createParcelable(parcel, fieldIndicator, PresenceIdentity.CREATOR);
                    break;
                case 3:
                    identityTokenTag = (IdentityTokenTag) ParcelReader.createParcelable(parcel, fieldIndicator, IdentityTokenTag.CREATOR);
                    break;
                case 4:
                    // Encrypted metadata is parsed through its own CREATOR, which this class also
                    // provides when type is 4.
                    encryptedMetadata = (EncryptedIdentityMetadata) ParcelReader.createParcelable(parcel, fieldIndicator, EncryptedIdentityMetadata.CREATOR);
                    break;
                case 5:
                    startTime = ParcelReader.readLong(parcel, fieldIndicator);
                    break;
                case 6:
                    endTime = ParcelReader.readLong(parcel, fieldIndicator);
                    break;
                case 7:
                    refreshVersion = ParcelReader.readLong(parcel, fieldIndicator);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldIndicator);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, position);
        // Arguments follow field ids 1 to 7 in order.
        return new DiscoveryCredential(encryptedKey, data, identityTokenTag, encryptedMetadata, startTime, endTime, refreshVersion);
    }

    /** Reads an {@link EncryptedIdentityMetadata} from a parcel. */
    private static EncryptedIdentityMetadata readEncryptedIdentityMetadata(Parcel parcel) {
        int position = ParcelReader.validateObjectHeader(parcel);
        // Any of the three arrays the parcel lacks reaches the constructor as null.
        byte[] encryptedAesKey = null, ciphertext = null, mac = null;
        while (parcel.dataPosition() < position) {
            int fieldIndicator = parcel.readInt();
            switch (ParcelReader.getFieldId(fieldIndicator)) {
                case 1:
                    encryptedAesKey = ParcelReader.createByteArray(parcel, fieldIndicator);
                    break;
                case 2:
                    ciphertext = ParcelReader.createByteArray(parcel, fieldIndicator);
                    break;
                case 3:
                    mac = ParcelReader.createByteArray(parcel, fieldIndicator);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldIndicator);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, position);
        // Arguments follow field ids 1 to 3 in order.
        return new EncryptedIdentityMetadata(encryptedAesKey, ciphertext, mac);
    }

    /** Reads an {@link IdentityToken} from a parcel. */
    private static IdentityToken readIdentityToken(Parcel parcel) {
        int position = ParcelReader.validateObjectHeader(parcel);
        // Both arrays stay null if their fields are absent.
        byte[] salt = null;
        byte[] mac = null;
        while (parcel.dataPosition() < position) {
            int fieldIndicator = parcel.readInt();
            switch (ParcelReader.getFieldId(fieldIndicator)) {
                case 1:
                    salt = ParcelReader.createByteArray(parcel, fieldIndicator);
                    break;
                case 2:
                    mac = ParcelReader.createByteArray(parcel, fieldIndicator);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldIndicator);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, position);
        // Argument order matches field ids 1 and 2.
        return new IdentityToken(salt, mac);
    }

    /** Reads an {@link IdentityTokenTag} from a parcel. */
    private static IdentityTokenTag readIdentityTokenTag(Parcel parcel) {
        int position = ParcelReader.validateObjectHeader(parcel);
        // All three arrays default to null. A repeated field id overwrites the earlier array.
        byte[] hmacTag = null;
        byte[] baseIv = null;
        byte[] aad = null;
        while (parcel.dataPosition() < position) {
            int fieldIndicator = parcel.readInt();
            switch (ParcelReader.getFieldId(fieldIndicator)) {
                case 1:
                    hmacTag = ParcelReader.createByteArray(parcel, fieldIndicator);
                    break;
                case 2:
                    baseIv = ParcelReader.createByteArray(parcel, fieldIndicator);
                    break;
                case 3:
                    aad = ParcelReader.createByteArray(parcel, fieldIndicator);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldIndicator);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, position);
        // Arguments follow field ids 1 to 3 in order.
        return new IdentityTokenTag(hmacTag, baseIv, aad);
    }

    /** Reads a {@link BroadcastParams} from a parcel. */
    private static BroadcastParams readBroadcastParams(Parcel parcel) {
        int position = ParcelReader.validateObjectHeader(parcel);
        // The binders are passed to the constructor as plain IBinder values and stay null when
        // absent.
        IBinder advertisingCallback = null;
        IBinder scanningCallback = null;
        PresenceIdentity presenceIdentity = null;
        PresenceAction[] actions = null;
        while (parcel.dataPosition() < position) {
            int fieldIndicator = parcel.readInt();
            switch (ParcelReader.getFieldId(fieldIndicator)) {
                case 1:
                    // Fields 1 and 2 use the same reader and differ only in which local they fill.
                    advertisingCallback = ParcelReader.readIBinder(parcel, fieldIndicator);
                    break;
                case 2:
                    scanningCallback = ParcelReader.readIBinder(parcel, fieldIndicator);
                    break;
                case 3:
                    presenceIdentity = (PresenceIdentity) ParcelReader.createParcelable(parcel, fieldIndicator, PresenceIdentity.CREATOR);
                    break;
                case 4:
                    // Unlike the list fields in the other readers, actions is read as an array and
                    // cast to PresenceAction[], with its elements built through
                    // PresenceAction.CREATOR.
                    actions = (PresenceAction[]) ParcelReader.createTypedArray(parcel, fieldIndicator, PresenceAction.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldIndicator);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, position);
        // Arguments follow field ids 1 to 4 in order.
        return new BroadcastParams(advertisingCallback, scanningCallback, presenceIdentity, actions);
    }
}
