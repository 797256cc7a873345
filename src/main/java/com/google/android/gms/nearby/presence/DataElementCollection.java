/*
 * Bundles the data elements that a BroadcastRequest refers to. These are a sequence number, a cast
 * identity, two byte arrays, a flag, five lists and four single parcelable descriptors. All
 * thirteen fields are final and set once by the constructor. equals, hashCode, toString and
 * writeToParcel each visit those thirteen fields in the same order. The byte arrays are handled by
 * content through Arrays.equals, Arrays.hashCode and Arrays.toString, while lists and nested
 * objects rely on their own equals, hashCode and toString.
 */
package com.google.android.gms.nearby.presence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.CommonUtils;
import unnamed.PresenceParcelCreator;
import unnamed.ParcelReader;

public final class DataElementCollection extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PresenceParcelCreator(0);
    public final List bleGattConnectivityInfo;
    public final List bluetoothConnectivityInfoList;
    public final List capabilities;
    public final CastIdentity castId;
    public final UwbConnectivityCapability connectivityCapability;
    public final byte[] deduplicationHint;
    public final boolean deduplicationHintEnabled;
    public final DeviceType deviceType;
    public final DiscoveryType discoveryType;
    public final byte[] mediaDeduplicationId;
    public final List requirements;
    public final SequenceNumber sequenceNumber;
    public final List wifiLanConnectivityInfoList;

    /**
     * Stores every reference as passed, so the byte arrays and lists stay shared with the caller.
     * The castIdentity parameter is kept as castId, and uwbConnectivityCapability is kept as
     * connectivityCapability.
     */
    public DataElementCollection(SequenceNumber sequenceNumber, CastIdentity castIdentity, byte[] deduplicationHint, boolean deduplicationHintEnabled, List bleGattConnectivityInfo, List wifiLanConnectivityInfoList, List bluetoothConnectivityInfoList, UwbConnectivityCapability uwbConnectivityCapability, DeviceType deviceType, byte[] mediaDeduplicationId, List requirements, List capabilities, DiscoveryType discoveryType) {
        this.sequenceNumber = sequenceNumber;
        this.castId = castIdentity;
        this.deduplicationHint = deduplicationHint;
        this.deduplicationHintEnabled = deduplicationHintEnabled;
        this.bleGattConnectivityInfo = bleGattConnectivityInfo;
        this.wifiLanConnectivityInfoList = wifiLanConnectivityInfoList;
        this.bluetoothConnectivityInfoList = bluetoothConnectivityInfoList;
        this.connectivityCapability = uwbConnectivityCapability;
        this.deviceType = deviceType;
        this.mediaDeduplicationId = mediaDeduplicationId;
        this.requirements = requirements;
        this.capabilities = capabilities;
        this.discoveryType = discoveryType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DataElementCollection) {
            DataElementCollection dataElementCollection = (DataElementCollection) obj;
            // deduplicationHint and mediaDeduplicationId use Arrays.equals, so two separate arrays
            // both holding {1, 2} are equal. The flag is compared with ==, and every other field
            // goes through CommonUtils.equal.
            if (CommonUtils.equal(this.sequenceNumber, dataElementCollection.sequenceNumber) && CommonUtils.equal(this.castId, dataElementCollection.castId) && Arrays.equals(this.deduplicationHint, dataElementCollection.deduplicationHint) && this.deduplicationHintEnabled == dataElementCollection.deduplicationHintEnabled && CommonUtils.equal(this.bleGattConnectivityInfo, dataElementCollection.bleGattConnectivityInfo) && CommonUtils.equal(this.wifiLanConnectivityInfoList, dataElementCollection.wifiLanConnectivityInfoList) && CommonUtils.equal(this.bluetoothConnectivityInfoList, dataElementCollection.bluetoothConnectivityInfoList) && CommonUtils.equal(this.connectivityCapability, dataElementCollection.connectivityCapability) && CommonUtils.equal(this.deviceType, dataElementCollection.deviceType) && Arrays.equals(this.mediaDeduplicationId, dataElementCollection.mediaDeduplicationId) && CommonUtils.equal(this.requirements, dataElementCollection.requirements) && CommonUtils.equal(this.capabilities, dataElementCollection.capabilities) && CommonUtils.equal(this.discoveryType, dataElementCollection.discoveryType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each byte array is first reduced to its Arrays.hashCode and boxed, so arrays with the
        // same content add the same value. This keeps hashCode in step with the content-based
        // comparison in equals. The boolean and the remaining objects are hashed as they are.
        return Arrays.hashCode(new Object[]{this.sequenceNumber, this.castId, Integer.valueOf(Arrays.hashCode(this.deduplicationHint)), Boolean.valueOf(this.deduplicationHintEnabled), this.bleGattConnectivityInfo, this.wifiLanConnectivityInfoList, this.bluetoothConnectivityInfoList, this.connectivityCapability, this.deviceType, Integer.valueOf(Arrays.hashCode(this.mediaDeduplicationId)), this.requirements, this.capabilities, this.discoveryType});
    }

    @Override
    public final String toString() {
        SequenceNumber sequenceNumber = this.sequenceNumber;
        // Arrays.toString prints bytes as signed decimals, for example [1, -2], and prints a null
        // array as "null". The other fields use their own toString through %s.
        return String.format(Locale.US, "<DataElementCollection: sequenceNumber=%s, castId=%s, deduplicationHint=%s, deduplicationHintEnabled=%s, bleGattConnectivityInfo = %s, wifiLanConnectivityInfoList = %s, bluetoothConnectivityInfoList = %s, connectivityCapability = %s, deviceType = %s, mediaDeduplicationId = %s, requirements = %s, capabilities = %s, discoveryType = %s>", sequenceNumber, this.castId, Arrays.toString(this.deduplicationHint), Boolean.valueOf(this.deduplicationHintEnabled), this.bleGattConnectivityInfo, this.wifiLanConnectivityInfoList, this.bluetoothConnectivityInfoList, this.connectivityCapability, this.deviceType, Arrays.toString(this.mediaDeduplicationId), this.requirements, this.capabilities, this.discoveryType);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        SequenceNumber sequenceNumber = this.sequenceNumber;
        // Opens the object block whose start position is returned here and passed to
        // finishObjectHeader at the end.
        int headerStart = ParcelReader.beginObjectHeader(parcel);
        // Tags 1 to 13 follow constructor order. Parcelable fields go through writeParcelable with
        // the caller's flags, the byte arrays through writeByteArray, and the five lists through
        // writeTypedList.
        ParcelReader.writeParcelable(parcel, 1, sequenceNumber, flags, false);
        ParcelReader.writeParcelable(parcel, 2, this.castId, flags, false);
        ParcelReader.writeByteArray(parcel, 3, this.deduplicationHint, false);
        // The flag is the only primitive field and is written under tag 4, between the first byte
        // array and the lists.
        ParcelReader.writeBoolean(parcel, 4, this.deduplicationHintEnabled);
        ParcelReader.writeTypedList(parcel, 5, this.bleGattConnectivityInfo, false);
        ParcelReader.writeTypedList(parcel, 6, this.wifiLanConnectivityInfoList, false);
        ParcelReader.writeTypedList(parcel, 7, this.bluetoothConnectivityInfoList, false);
        ParcelReader.writeParcelable(parcel, 8, this.connectivityCapability, flags, false);
        ParcelReader.writeParcelable(parcel, 9, this.deviceType, flags, false);
        ParcelReader.writeByteArray(parcel, 10, this.mediaDeduplicationId, false);
        ParcelReader.writeTypedList(parcel, 11, this.requirements, false);
        ParcelReader.writeTypedList(parcel, 12, this.capabilities, false);
        // discoveryType is the last field, under tag 13. Any new field would need a tag that no
        // existing field uses.
        ParcelReader.writeParcelable(parcel, 13, this.discoveryType, flags, false);
        ParcelReader.finishObjectHeader(parcel, headerStart);
    }
}
