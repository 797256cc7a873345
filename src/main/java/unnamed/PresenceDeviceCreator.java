/*
 * Rebuilds a PresenceDevice from a parcel made of tagged fields. createFromParcel gets the end
 * offset of the object from its header, then loops over the fields, reading one header int per
 * field and switching on the field id taken from it to fill a local variable. Ids it does not
 * recognise are skipped. After the loop it checks the final position against the end offset and
 * passes all eighteen values to the PresenceDevice constructor, so any field never seen keeps its
 * initial default. newArray supplies typed arrays for the Parcelable.Creator contract.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.presence.DataElementCollection;
import com.google.android.gms.nearby.presence.PresenceAction;
import com.google.android.gms.nearby.presence.PresenceDevice;
import com.google.android.gms.nearby.presence.PresenceIdentity;

import java.util.ArrayList;

/**
 * Raw Parcelable.Creator, so both methods are typed as Object and callers cast; createFromParcel
 * always builds a PresenceDevice.
 */
public final class PresenceDeviceCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        PresenceIdentity presenceIdentity = null;
        // The loop below treats this value as the exclusive end of the object's fields and stops
        // once the parcel position reaches it.
        int end = ParcelReader.validateObjectHeader(parcel);

        // label and detail start as empty strings while the other references start as null, so a
        // parcel without field 16 or 17 still hands the constructor non-null values for those two.
        String label = "";
        String detail = "";
        int deviceType = 0;
        long deviceId = 0;
        long discoveryTimestamp = 0;
        String deviceName = null;
        String imageUrl = null;
        String endpointId = null;
        byte[] rawData = null;
        byte[] extraData = null;
        byte[] metadata = null;
        ArrayList actions = null;
        DataElementCollection dataElementCollection = null;
        String description = null;
        ArrayList tags = null;

        // Numeric fields default to zero when the writer omits them.
        int flags = 0;
        int state = 0;
        while (parcel.dataPosition() < end) {
            // Reading the header advances the position, and the same header is passed along with
            // the parcel to whichever reader the case chooses.
            int header = parcel.readInt();
            // Fields may arrive in any order, and an id that appears twice simply overwrites the
            // earlier value because each case only reassigns its variable.
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    deviceId = ParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    deviceName = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    deviceType = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    imageUrl = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    discoveryTimestamp = ParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    endpointId = ParcelReader.createString(parcel, header);
                    break;
                case 7:
                    rawData = ParcelReader.createByteArray(parcel, header);
                    break;
                case 8:
                    extraData = ParcelReader.createByteArray(parcel, header);
                    break;
                case 9:
                    actions = ParcelReader.createTypedList(parcel, header, PresenceAction.CREATOR);
                    break;
                case 10:
                    presenceIdentity = (PresenceIdentity) ParcelReader.createParcelable(parcel, header, PresenceIdentity.CREATOR);
                    break;
                case 11:
                    metadata = ParcelReader.createByteArray(parcel, header);
                    break;
                case 12:
                    dataElementCollection = (DataElementCollection) ParcelReader.createParcelable(parcel, header, DataElementCollection.CREATOR);
                    break;
                case 13:
                    flags = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    state = ParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    description = ParcelReader.createString(parcel, header);
                    break;
                case 16:
                    label = ParcelReader.createString(parcel, header);
                    break;
                case 17:
                    detail = ParcelReader.createString(parcel, header);
                    break;
                case 18:
                    tags = ParcelReader.createStringList(parcel, header);
                    break;
                default:
                    // An id such as 19 lands here and is skipped, so the loop continues with the
                    // next field instead of failing.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Runs only after every field has been consumed and compares the final position with end.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1 to 18 in order, so label and detail (16, 17) come after
        // description (15) even though they are declared first above.
        return new PresenceDevice(deviceId, deviceName, deviceType, imageUrl, discoveryTimestamp, endpointId, rawData, extraData, actions, presenceIdentity, metadata, dataElementCollection, flags, state, description, label, detail, tags);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Allocates only; every slot stays null until the caller fills it.
        return new PresenceDevice[size];
    }
}
