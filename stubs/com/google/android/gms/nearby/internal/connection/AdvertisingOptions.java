// Stand-in for the Play services Nearby client class com.google.android.gms.nearby.internal.connection.AdvertisingOptions (outside library, not rebuilt here).
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.Strategy;
import com.google.android.gms.nearby.connection.UwbSenderInfo;
import com.google.android.gms.nearby.connection.v3.SafeParcelableDataElements;

import java.util.Arrays;
import java.util.Objects;

import unnamed.AdvertisingOptionsCreator2;
import unnamed.ParcelReader;

/**
 * Advertising options as the service receives them: the public options' fields 1 to 35, then a
 * string, the data elements and two late flags (ids 36 to 39). Every field is public and mutable,
 * so the caller fills a default instance field by field.
 */
public class AdvertisingOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AdvertisingOptionsCreator2();
    public Strategy strategy;
    public boolean autoUpgradeBandwidth;
    public boolean enforceTopologyConstraints;
    public boolean enableBluetooth;
    public boolean enableBle;
    public byte[] nearbyNotificationsBeaconData;
    public boolean lowPower;
    public ParcelUuid fastAdvertisementServiceUuid;
    public boolean enableWifiLan;
    public boolean enableNfc;
    public boolean enableWifiAware;
    public boolean enableBluetoothListening;
    public boolean enableWebRtcListening;
    public boolean enableUwbRanging;
    public int uwbChannel;
    public int uwbPreambleIndex;
    public byte[] remoteUwbAddress;
    public long flowId;
    public UwbSenderInfo[] uwbSenderInfo;
    public boolean enableOutOfBandConnection;
    public boolean disruptiveUpgrade;
    public boolean enableWifiDirect;
    public boolean useStableIdentifiers;
    public int[] allowedChannels;
    public int[] allowedMediums;
    public boolean enableAutoReconnect;
    public int maxConnections;
    public byte[] deviceInfo;
    public boolean allowGattConnections;
    public int connectionType;
    public boolean enableLegacyConnection;
    public boolean enableEncryption;
    public boolean enableAdvertisingPrivacy;
    public boolean enableBleL2capListening;
    public long upgradeBandwidthTimeoutMillis;
    public String extraText;
    public SafeParcelableDataElements dataElements;
    public boolean skipPayloadInProgressUpdate;
    public boolean allowWifiLanBlockList;

    /** The same defaults the creator starts from when a field is absent. */
    public AdvertisingOptions() {
        this.strategy = null;
        this.autoUpgradeBandwidth = true;
        this.enforceTopologyConstraints = true;
        this.enableBluetooth = true;
        this.enableBle = true;
        this.nearbyNotificationsBeaconData = null;
        this.lowPower = false;
        this.fastAdvertisementServiceUuid = null;
        this.enableWifiLan = true;
        this.enableNfc = true;
        this.enableWifiAware = true;
        this.enableBluetoothListening = false;
        this.enableWebRtcListening = false;
        this.enableUwbRanging = false;
        this.uwbChannel = 0;
        this.uwbPreambleIndex = 0;
        this.remoteUwbAddress = null;
        this.flowId = 0;
        this.uwbSenderInfo = null;
        this.enableOutOfBandConnection = false;
        this.disruptiveUpgrade = true;
        this.enableWifiDirect = false;
        this.useStableIdentifiers = true;
        this.allowedChannels = null;
        this.allowedMediums = null;
        this.enableAutoReconnect = true;
        this.maxConnections = 0;
        this.deviceInfo = null;
        this.allowGattConnections = true;
        this.connectionType = 0;
        this.enableLegacyConnection = false;
        this.enableEncryption = true;
        this.enableAdvertisingPrivacy = true;
        this.enableBleL2capListening = true;
        this.upgradeBandwidthTimeoutMillis = 0;
        this.extraText = null;
        this.dataElements = null;
        this.skipPayloadInProgressUpdate = false;
        this.allowWifiLanBlockList = true;
    }

    public AdvertisingOptions(Strategy strategy, boolean autoUpgradeBandwidth, boolean enforceTopologyConstraints, boolean enableBluetooth, boolean enableBle, byte[] nearbyNotificationsBeaconData, boolean lowPower, ParcelUuid fastAdvertisementServiceUuid, boolean enableWifiLan, boolean enableNfc, boolean enableWifiAware, boolean enableBluetoothListening, boolean enableWebRtcListening, boolean enableUwbRanging, int uwbChannel, int uwbPreambleIndex, byte[] remoteUwbAddress, long flowId, UwbSenderInfo[] uwbSenderInfo, boolean enableOutOfBandConnection, boolean disruptiveUpgrade, boolean enableWifiDirect, boolean useStableIdentifiers, int[] allowedChannels, int[] allowedMediums, boolean enableAutoReconnect, int maxConnections, byte[] deviceInfo, boolean allowGattConnections, int connectionType, boolean enableLegacyConnection, boolean enableEncryption, boolean enableAdvertisingPrivacy, boolean enableBleL2capListening, long upgradeBandwidthTimeoutMillis, String extraText, SafeParcelableDataElements dataElements, boolean skipPayloadInProgressUpdate, boolean allowWifiLanBlockList) {
        this.strategy = strategy;
        this.autoUpgradeBandwidth = autoUpgradeBandwidth;
        this.enforceTopologyConstraints = enforceTopologyConstraints;
        this.enableBluetooth = enableBluetooth;
        this.enableBle = enableBle;
        this.nearbyNotificationsBeaconData = nearbyNotificationsBeaconData;
        this.lowPower = lowPower;
        this.fastAdvertisementServiceUuid = fastAdvertisementServiceUuid;
        this.enableWifiLan = enableWifiLan;
        this.enableNfc = enableNfc;
        this.enableWifiAware = enableWifiAware;
        this.enableBluetoothListening = enableBluetoothListening;
        this.enableWebRtcListening = enableWebRtcListening;
        this.enableUwbRanging = enableUwbRanging;
        this.uwbChannel = uwbChannel;
        this.uwbPreambleIndex = uwbPreambleIndex;
        this.remoteUwbAddress = remoteUwbAddress;
        this.flowId = flowId;
        this.uwbSenderInfo = uwbSenderInfo;
        this.enableOutOfBandConnection = enableOutOfBandConnection;
        this.disruptiveUpgrade = disruptiveUpgrade;
        this.enableWifiDirect = enableWifiDirect;
        this.useStableIdentifiers = useStableIdentifiers;
        this.allowedChannels = allowedChannels;
        this.allowedMediums = allowedMediums;
        this.enableAutoReconnect = enableAutoReconnect;
        this.maxConnections = maxConnections;
        this.deviceInfo = deviceInfo;
        this.allowGattConnections = allowGattConnections;
        this.connectionType = connectionType;
        this.enableLegacyConnection = enableLegacyConnection;
        this.enableEncryption = enableEncryption;
        this.enableAdvertisingPrivacy = enableAdvertisingPrivacy;
        this.enableBleL2capListening = enableBleL2capListening;
        this.upgradeBandwidthTimeoutMillis = upgradeBandwidthTimeoutMillis;
        this.extraText = extraText;
        this.dataElements = dataElements;
        this.skipPayloadInProgressUpdate = skipPayloadInProgressUpdate;
        this.allowWifiLanBlockList = allowWifiLanBlockList;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AdvertisingOptions)) {
            return false;
        }
        AdvertisingOptions other = (AdvertisingOptions) o;
        return Objects.equals(this.strategy, other.strategy) &&
                this.autoUpgradeBandwidth == other.autoUpgradeBandwidth &&
                this.enforceTopologyConstraints == other.enforceTopologyConstraints &&
                this.enableBluetooth == other.enableBluetooth &&
                this.enableBle == other.enableBle &&
                Arrays.equals(this.nearbyNotificationsBeaconData, other.nearbyNotificationsBeaconData) &&
                this.lowPower == other.lowPower &&
                Objects.equals(this.fastAdvertisementServiceUuid, other.fastAdvertisementServiceUuid) &&
                this.enableWifiLan == other.enableWifiLan &&
                this.enableNfc == other.enableNfc &&
                this.enableWifiAware == other.enableWifiAware &&
                this.enableBluetoothListening == other.enableBluetoothListening &&
                this.enableWebRtcListening == other.enableWebRtcListening &&
                this.enableUwbRanging == other.enableUwbRanging &&
                this.uwbChannel == other.uwbChannel &&
                this.uwbPreambleIndex == other.uwbPreambleIndex &&
                Arrays.equals(this.remoteUwbAddress, other.remoteUwbAddress) &&
                this.flowId == other.flowId &&
                Arrays.deepEquals(this.uwbSenderInfo, other.uwbSenderInfo) &&
                this.enableOutOfBandConnection == other.enableOutOfBandConnection &&
                this.disruptiveUpgrade == other.disruptiveUpgrade &&
                this.enableWifiDirect == other.enableWifiDirect &&
                this.useStableIdentifiers == other.useStableIdentifiers &&
                Arrays.equals(this.allowedChannels, other.allowedChannels) &&
                Arrays.equals(this.allowedMediums, other.allowedMediums) &&
                this.enableAutoReconnect == other.enableAutoReconnect &&
                this.maxConnections == other.maxConnections &&
                Arrays.equals(this.deviceInfo, other.deviceInfo) &&
                this.allowGattConnections == other.allowGattConnections &&
                this.connectionType == other.connectionType &&
                this.enableLegacyConnection == other.enableLegacyConnection &&
                this.enableEncryption == other.enableEncryption &&
                this.enableAdvertisingPrivacy == other.enableAdvertisingPrivacy &&
                this.enableBleL2capListening == other.enableBleL2capListening &&
                this.upgradeBandwidthTimeoutMillis == other.upgradeBandwidthTimeoutMillis &&
                Objects.equals(this.extraText, other.extraText) &&
                Objects.equals(this.dataElements, other.dataElements) &&
                this.skipPayloadInProgressUpdate == other.skipPayloadInProgressUpdate &&
                this.allowWifiLanBlockList == other.allowWifiLanBlockList;
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{this.strategy, this.autoUpgradeBandwidth, this.enforceTopologyConstraints, this.enableBluetooth, this.enableBle, this.nearbyNotificationsBeaconData, this.lowPower, this.fastAdvertisementServiceUuid, this.enableWifiLan, this.enableNfc, this.enableWifiAware, this.enableBluetoothListening, this.enableWebRtcListening, this.enableUwbRanging, this.uwbChannel, this.uwbPreambleIndex, this.remoteUwbAddress, this.flowId, this.uwbSenderInfo, this.enableOutOfBandConnection, this.disruptiveUpgrade, this.enableWifiDirect, this.useStableIdentifiers, this.allowedChannels, this.allowedMediums, this.enableAutoReconnect, this.maxConnections, this.deviceInfo, this.allowGattConnections, this.connectionType, this.enableLegacyConnection, this.enableEncryption, this.enableAdvertisingPrivacy, this.enableBleL2capListening, this.upgradeBandwidthTimeoutMillis, this.extraText, this.dataElements, this.skipPayloadInProgressUpdate, this.allowWifiLanBlockList});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.strategy, flags, false);
        ParcelReader.writeBoolean(parcel, 2, this.autoUpgradeBandwidth);
        ParcelReader.writeBoolean(parcel, 3, this.enforceTopologyConstraints);
        ParcelReader.writeBoolean(parcel, 4, this.enableBluetooth);
        ParcelReader.writeBoolean(parcel, 5, this.enableBle);
        ParcelReader.writeByteArray(parcel, 6, this.nearbyNotificationsBeaconData, false);
        ParcelReader.writeBoolean(parcel, 7, this.lowPower);
        ParcelReader.writeParcelable(parcel, 8, this.fastAdvertisementServiceUuid, flags, false);
        ParcelReader.writeBoolean(parcel, 9, this.enableWifiLan);
        ParcelReader.writeBoolean(parcel, 10, this.enableNfc);
        ParcelReader.writeBoolean(parcel, 11, this.enableWifiAware);
        ParcelReader.writeBoolean(parcel, 12, this.enableBluetoothListening);
        ParcelReader.writeBoolean(parcel, 13, this.enableWebRtcListening);
        ParcelReader.writeBoolean(parcel, 14, this.enableUwbRanging);
        ParcelReader.writeInt(parcel, 15, this.uwbChannel);
        ParcelReader.writeInt(parcel, 16, this.uwbPreambleIndex);
        ParcelReader.writeByteArray(parcel, 17, this.remoteUwbAddress, false);
        ParcelReader.writeLong(parcel, 18, this.flowId);
        ParcelReader.writeTypedArray(parcel, 19, this.uwbSenderInfo, flags);
        ParcelReader.writeBoolean(parcel, 20, this.enableOutOfBandConnection);
        ParcelReader.writeBoolean(parcel, 21, this.disruptiveUpgrade);
        ParcelReader.writeBoolean(parcel, 22, this.enableWifiDirect);
        ParcelReader.writeBoolean(parcel, 23, this.useStableIdentifiers);
        ParcelReader.writeIntArray(parcel, 24, this.allowedChannels);
        ParcelReader.writeIntArray(parcel, 25, this.allowedMediums);
        ParcelReader.writeBoolean(parcel, 26, this.enableAutoReconnect);
        ParcelReader.writeInt(parcel, 27, this.maxConnections);
        ParcelReader.writeByteArray(parcel, 28, this.deviceInfo, false);
        ParcelReader.writeBoolean(parcel, 29, this.allowGattConnections);
        ParcelReader.writeInt(parcel, 30, this.connectionType);
        ParcelReader.writeBoolean(parcel, 31, this.enableLegacyConnection);
        ParcelReader.writeBoolean(parcel, 32, this.enableEncryption);
        ParcelReader.writeBoolean(parcel, 33, this.enableAdvertisingPrivacy);
        ParcelReader.writeBoolean(parcel, 34, this.enableBleL2capListening);
        ParcelReader.writeLong(parcel, 35, this.upgradeBandwidthTimeoutMillis);
        ParcelReader.writeString(parcel, 36, this.extraText, false);
        ParcelReader.writeParcelable(parcel, 37, this.dataElements, flags, false);
        ParcelReader.writeBoolean(parcel, 38, this.skipPayloadInProgressUpdate);
        ParcelReader.writeBoolean(parcel, 39, this.allowWifiLanBlockList);
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
