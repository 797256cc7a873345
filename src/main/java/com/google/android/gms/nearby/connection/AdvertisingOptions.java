/*
 * Holds the full set of advertising options, 37 values in all, and carries them across a Parcel.
 * The no-arg constructor supplies defaults, and the long constructor sets every field directly.
 * equals and hashCode cover all 37 fields, comparing and hashing the six array fields by content.
 * toString prints a subset, with byte arrays rendered as hex. writeToParcel writes every field
 * under numbers 1 to 37 in the same order as the long constructor's parameters.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Locale;

import unnamed.AdvertisingOptionsCreator;
import unnamed.ByteArrayUtils;
import unnamed.CommonUtils;
import unnamed.ParcelReader;

public final class AdvertisingOptions extends AbstractSafeParcelable {
  public static final Parcelable.Creator CREATOR = new AdvertisingOptionsCreator();
  /**
   * Fields marked final are fixed once constructed. The others, including strategy, several medium
   * flags, the arrays, maxConnections and connectionType, can be reassigned later. Because equals
   * and hashCode read current values, changing one moves an instance already stored as a hash key.
   */
  public final boolean autoUpgradeBandwidth;
  public final boolean enforceTopologyConstraints;
  public final boolean enableBleL2capListening;
  public final boolean enableBluetoothListening;
  public final boolean enableUwbRanging;
  /**
   * The UWB channel and preamble index default to 0, are printed with %d and are written as int
   * fields 15 and 16.
   */
  public final int uwbChannel;
  public final int uwbPreambleIndex;
  /**
   * flowId is a long that defaults to 0 and is written with writeLong as field 18.
   */
  public final long flowId;
  public boolean enableWifiDirect;
  public final boolean useStableIdentifiers;
  public final boolean enableAutoReconnect;
  /**
   * maxConnections defaults to 0, is written as field 27 and is left out of toString.
   */
  public int maxConnections;
  public final boolean allowGattConnections;
  /**
   * connectionType defaults to 0 and is written as field 30. It is compared by value, so a
   * different code makes two options unequal.
   */
  public int connectionType;
  /**
   * Though deprecated, enableLegacyConnection is still compared, hashed and written as field 31;
   * toString does not print it.
   */
  @Deprecated
  public final boolean enableLegacyConnection;
  public final boolean enableEncryption;
  public final boolean enableAdvertisingPrivacy;
  /**
   * upgradeBandwidthTimeoutMillis defaults to 0 and is written as long field 35.
   */
  public final long upgradeBandwidthTimeoutMillis;
  public final boolean skipPayloadInProgressUpdate;
  public final boolean allowWifiLanBlockList;
  /**
   * strategy is compared through CommonUtils.equal and hashed through its own hashCode. It starts
   * null after the no-arg constructor and is written as parcelable field 1.
   */
  public Strategy strategy;
  public boolean enableBluetooth;
  public boolean enableBle;
  /**
   * nearbyNotificationsBeaconData, remoteUwbAddress and deviceInfo are compared with Arrays.equals
   * and hashed with Arrays.hashCode, so content counts, not identity. They are stored as given, so
   * later writes into the caller's array change this object's equality and hash.
   */
  public byte[] nearbyNotificationsBeaconData;
  public boolean lowPower;
  /**
   * The UUID is compared through CommonUtils.equal, printed as is, and written as parcelable field
   * 8.
   */
  public ParcelUuid fastAdvertisementServiceUuid;
  public boolean enableWifiLan;
  public boolean enableNfc;
  public boolean enableWifiAware;
  public boolean enableWebRtcListening;
  public byte[] remoteUwbAddress;
  /**
   * The uwbSenderInfo array is compared element by element, so UwbSenderInfo's own equals decides
   * each slot. toString prints it through Arrays.toString.
   */
  public UwbSenderInfo[] uwbSenderInfo;
  public final boolean enableOutOfBandConnection;
  /**
   * The deprecated disruptiveUpgrade is non-final, defaults to true and is still written as field
   * 21.
   */
  @Deprecated
  public boolean disruptiveUpgrade;
  /**
   * allowedChannels and allowedMediums are int arrays written as fields 24 and 25. Both are left
   * null by the no-arg constructor and are absent from toString.
   */
  public int[] allowedChannels;
  public int[] allowedMediums;
  public byte[] deviceInfo;

  /**
   * Defaults: the Bluetooth, BLE, Wi-Fi LAN, NFC and Wi-Fi Aware flags start true. Bluetooth
   * listening, WebRTC listening, UWB ranging, out-of-band, Wi-Fi Direct and low power start false.
   * Every numeric field starts at 0. Every object and array field, strategy included, is left
   * null.
   */
  public AdvertisingOptions() {
    this.autoUpgradeBandwidth = true;
    this.enforceTopologyConstraints = true;
    this.enableBluetooth = true;
    this.enableBle = true;
    this.lowPower = false;
    this.enableWifiLan = true;
    this.enableNfc = true;
    this.enableWifiAware = true;
    this.enableBluetoothListening = false;
    this.enableWebRtcListening = false;
    this.enableUwbRanging = false;
    this.uwbChannel = 0;
    this.uwbPreambleIndex = 0;
    this.flowId = 0L;
    this.enableOutOfBandConnection = false;
    // The deprecated disruptiveUpgrade still defaults to true, so a default instance writes true
    // as field 21.
    this.disruptiveUpgrade = true;
    this.enableWifiDirect = false;
    this.useStableIdentifiers = true;
    this.enableAutoReconnect = true;
    this.maxConnections = 0;
    this.allowGattConnections = true;
    this.connectionType = 0;
    this.enableLegacyConnection = false;
    this.enableEncryption = true;
    this.enableAdvertisingPrivacy = true;
    // BLE L2CAP listening is the one listening flag that defaults to true, unlike Bluetooth and
    // WebRTC listening.
    this.enableBleL2capListening = true;
    this.upgradeBandwidthTimeoutMillis = 0L;
    this.skipPayloadInProgressUpdate = false;
    this.allowWifiLanBlockList = true;
  }

  /**
   * Assigns every argument directly, with no checks and no copies, so the arrays and the UUID stay
   * shared with the caller. Parameter k is parcel field k: strategy is field 1, enableWifiDirect
   * (22nd) is field 22 and allowGattConnections (29th) is field 29.
   */
  public AdvertisingOptions(
      Strategy strategy,
      boolean autoUpgradeBandwidth,
      boolean enforceTopologyConstraints,
      boolean enableBluetooth,
      boolean enableBle,
      byte[] nearbyNotificationsBeaconData,
      boolean lowPower,
      ParcelUuid fastAdvertisementServiceUuid,
      boolean enableWifiLan,
      boolean enableNfc,
      boolean enableWifiAware,
      boolean enableBluetoothListening,
      boolean enableWebRtcListening,
      boolean enableUwbRanging,
      int uwbChannel,
      int uwbPreambleIndex,
      byte[] remoteUwbAddress,
      long flowId,
      UwbSenderInfo[] uwbSenderInfo,
      boolean enableOutOfBandConnection,
      boolean disruptiveUpgrade,
      boolean enableWifiDirect,
      boolean useStableIdentifiers,
      int[] allowedChannels,
      int[] allowedMediums,
      boolean enableAutoReconnect,
      int maxConnections,
      byte[] deviceInfo,
      boolean allowGattConnections,
      int connectionType,
      boolean enableLegacyConnection,
      boolean enableEncryption,
      boolean enableAdvertisingPrivacy,
      boolean enableBleL2capListening,
      long upgradeBandwidthTimeoutMillis,
      boolean skipPayloadInProgressUpdate,
      boolean allowWifiLanBlockList) {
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
    this.skipPayloadInProgressUpdate = skipPayloadInProgressUpdate;
    this.allowWifiLanBlockList = allowWifiLanBlockList;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o instanceof AdvertisingOptions) {
      AdvertisingOptions other = (AdvertisingOptions) o;
      // Walks the fields in parcel order and returns false at the first mismatch; the final
      // comparison decides only after all 36 earlier checks pass. Primitives are boxed for
      // CommonUtils.equal. Arrays go to Arrays.equals, so separate arrays with identical bytes
      // match, and so do two null arrays.
      return !CommonUtils.equal(this.strategy, other.strategy) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.autoUpgradeBandwidth),
              Boolean.valueOf(other.autoUpgradeBandwidth)) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.enforceTopologyConstraints),
              Boolean.valueOf(other.enforceTopologyConstraints)) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.enableBluetooth),
              Boolean.valueOf(other.enableBluetooth)) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.enableBle),
              Boolean.valueOf(other.enableBle)) ? false
          : !Arrays.equals(
              this.nearbyNotificationsBeaconData,
              other.nearbyNotificationsBeaconData) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.lowPower),
              Boolean.valueOf(other.lowPower)) ? false
          : !CommonUtils.equal(
              this.fastAdvertisementServiceUuid,
              other.fastAdvertisementServiceUuid) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.enableWifiLan),
              Boolean.valueOf(other.enableWifiLan)) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.enableNfc),
              Boolean.valueOf(other.enableNfc)) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.enableWifiAware),
              Boolean.valueOf(other.enableWifiAware)) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.enableBluetoothListening),
              Boolean.valueOf(other.enableBluetoothListening)) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.enableWebRtcListening),
              Boolean.valueOf(other.enableWebRtcListening)) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.enableUwbRanging),
              Boolean.valueOf(other.enableUwbRanging)) ? false
          : !CommonUtils.equal(
              Integer.valueOf(this.uwbChannel),
              Integer.valueOf(other.uwbChannel)) ? false
          : !CommonUtils.equal(
              Integer.valueOf(this.uwbPreambleIndex),
              Integer.valueOf(other.uwbPreambleIndex)) ? false
          : !Arrays.equals(
              this.remoteUwbAddress,
              other.remoteUwbAddress) ? false
          : !CommonUtils.equal(
              Long.valueOf(this.flowId),
              Long.valueOf(other.flowId)) ? false
          : !Arrays.equals(
              this.uwbSenderInfo,
              other.uwbSenderInfo) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.enableOutOfBandConnection),
              Boolean.valueOf(other.enableOutOfBandConnection)) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.disruptiveUpgrade),
              Boolean.valueOf(other.disruptiveUpgrade)) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.enableWifiDirect),
              Boolean.valueOf(other.enableWifiDirect)) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.useStableIdentifiers),
              Boolean.valueOf(other.useStableIdentifiers)) ? false
          : !Arrays.equals(
              this.allowedChannels,
              other.allowedChannels) ? false
          : !Arrays.equals(
              this.allowedMediums,
              other.allowedMediums) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.enableAutoReconnect),
              Boolean.valueOf(other.enableAutoReconnect)) ? false
          : !CommonUtils.equal(
              Integer.valueOf(this.maxConnections),
              Integer.valueOf(other.maxConnections)) ? false
          : !Arrays.equals(
              this.deviceInfo,
              other.deviceInfo) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.allowGattConnections),
              Boolean.valueOf(other.allowGattConnections)) ? false
          : !CommonUtils.equal(
              Integer.valueOf(this.connectionType),
              Integer.valueOf(other.connectionType)) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.enableLegacyConnection),
              Boolean.valueOf(other.enableLegacyConnection)) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.enableEncryption),
              Boolean.valueOf(other.enableEncryption)) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.enableAdvertisingPrivacy),
              Boolean.valueOf(other.enableAdvertisingPrivacy)) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.enableBleL2capListening),
              Boolean.valueOf(other.enableBleL2capListening)) ? false
          : !CommonUtils.equal(
              Long.valueOf(this.upgradeBandwidthTimeoutMillis),
              Long.valueOf(other.upgradeBandwidthTimeoutMillis)) ? false
          : !CommonUtils.equal(
              Boolean.valueOf(this.skipPayloadInProgressUpdate),
              Boolean.valueOf(other.skipPayloadInProgressUpdate)) ? false
          : CommonUtils.equal(
              Boolean.valueOf(this.allowWifiLanBlockList),
              Boolean.valueOf(other.allowWifiLanBlockList));
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Lists the same 37 values in the same order as equals. Each array is reduced to a boxed
    // Arrays.hashCode, so content decides, matching how equals compares arrays. A null array
    // contributes 0.
    return Arrays.hashCode(
        new Object[] {
            this.strategy,
            Boolean.valueOf(this.autoUpgradeBandwidth),
            Boolean.valueOf(this.enforceTopologyConstraints), Boolean.valueOf(this.enableBluetooth),
            Boolean.valueOf(this.enableBle),
            Integer.valueOf(Arrays.hashCode(this.nearbyNotificationsBeaconData)),
            Boolean.valueOf(this.lowPower), this.fastAdvertisementServiceUuid,
            Boolean.valueOf(this.enableWifiLan), Boolean.valueOf(this.enableNfc),
            Boolean.valueOf(this.enableWifiAware), Boolean.valueOf(this.enableBluetoothListening),
            Boolean.valueOf(this.enableWebRtcListening), Boolean.valueOf(this.enableUwbRanging),
            Integer.valueOf(this.uwbChannel), Integer.valueOf(this.uwbPreambleIndex),
            Integer.valueOf(Arrays.hashCode(this.remoteUwbAddress)), Long.valueOf(this.flowId),
            Integer.valueOf(Arrays.hashCode(this.uwbSenderInfo)),
            Boolean.valueOf(this.enableOutOfBandConnection), Boolean.valueOf(this.disruptiveUpgrade),
            Boolean.valueOf(this.enableWifiDirect), Boolean.valueOf(this.useStableIdentifiers),
            Integer.valueOf(Arrays.hashCode(this.allowedChannels)),
            Integer.valueOf(Arrays.hashCode(this.allowedMediums)),
            Boolean.valueOf(this.enableAutoReconnect), Integer.valueOf(this.maxConnections),
            Integer.valueOf(Arrays.hashCode(this.deviceInfo)),
            Boolean.valueOf(this.allowGattConnections), Integer.valueOf(this.connectionType),
            Boolean.valueOf(this.enableLegacyConnection), Boolean.valueOf(this.enableEncryption),
            Boolean.valueOf(this.enableAdvertisingPrivacy),
            Boolean.valueOf(this.enableBleL2capListening),
            Long.valueOf(this.upgradeBandwidthTimeoutMillis),
            Boolean.valueOf(this.skipPayloadInProgressUpdate),
            Boolean.valueOf(this.allowWifiLanBlockList)});
  }

  @Override
  public String toString() {
    // Locale.US makes the %d values print as ASCII digits whatever the device's default locale is.
    Locale locale = Locale.US;
    Strategy strategy = this.strategy;
    Boolean autoUpgrade = Boolean.valueOf(this.autoUpgradeBandwidth);
    Boolean enforceTopology = Boolean.valueOf(this.enforceTopologyConstraints);
    Boolean bluetooth = Boolean.valueOf(this.enableBluetooth);
    Boolean ble = Boolean.valueOf(this.enableBle);
    byte[] beaconData = this.nearbyNotificationsBeaconData;
    String beaconDataHex;
    // A null beacon array becomes a null String, which %s prints as "null", the same text the
    // literal below gives for a null UWB address.
    if (beaconData == null) {
      beaconDataHex = null;
    } else {
      beaconDataHex = ByteArrayUtils.toHexString(beaconData);
    }

    Boolean lowPowerValue = Boolean.valueOf(this.lowPower);
    ParcelUuid serviceUuid = this.fastAdvertisementServiceUuid;
    Boolean wifiLan = Boolean.valueOf(this.enableWifiLan);
    Boolean nfc = Boolean.valueOf(this.enableNfc);
    Boolean wifiAware = Boolean.valueOf(this.enableWifiAware);
    Boolean bluetoothListening = Boolean.valueOf(this.enableBluetoothListening);
    Boolean webRtcListening = Boolean.valueOf(this.enableWebRtcListening);
    Boolean uwbRanging = Boolean.valueOf(this.enableUwbRanging);
    Integer channel = Integer.valueOf(this.uwbChannel);
    Integer preambleIndex = Integer.valueOf(this.uwbPreambleIndex);
    byte[] uwbAddress = this.remoteUwbAddress;
    String uwbAddressHex;
    if (uwbAddress == null) {
      uwbAddressHex = "null";
    } else {
      uwbAddressHex = ByteArrayUtils.toHexString(uwbAddress);
    }

    Long flow = Long.valueOf(this.flowId);
    // Arrays.toString yields "null" for a null array; otherwise it gives each UwbSenderInfo's
    // toString inside brackets.
    String senderInfo = Arrays.toString(this.uwbSenderInfo);
    Boolean outOfBandConnection = Boolean.valueOf(this.enableOutOfBandConnection);
    Boolean disruptive = Boolean.valueOf(this.disruptiveUpgrade);
    Boolean stableIdentifiers = Boolean.valueOf(this.useStableIdentifiers);
    byte[] info = this.deviceInfo;
    String infoHex;
    if (info == null) {
      infoHex = null;
    } else {
      infoHex = ByteArrayUtils.toHexString(info);
    }

    // Prints 29 of the 37 fields. enableWifiDirect, allowedChannels, allowedMediums,
    // enableAutoReconnect, maxConnections, enableLegacyConnection, enableEncryption and
    // enableAdvertisingPrivacy are left out, so instances that differ only there print alike. A
    // default instance shows "uwbChannel: 0" and "remoteUwbAddress: null".
    return String.format(
        locale,
        "AdvertisingOptions{strategy: %s, autoUpgradeBandwidth: %s, enforceTopologyConstraints: %s, enableBluetooth: %s, enableBle: %s, nearbyNotificationsBeaconData: %s, lowPower: %s, fastAdvertisementServiceUuid: %s, enableWifiLan: %s, enableNfc: %s, enableWifiAware: %s, enableBluetoothListening: %s, enableWebRtcListening: %s, enableUwbRanging: %s, uwbChannel: %d, uwbPreambleIndex: %d, remoteUwbAddress: %s, flowId: %d, uwbSenderInfo: %s, enableOutOfBandConnection: %s, disruptiveUpgrade: %s, useStableIdentifiers: %s, deviceInfo: %s,allowGattConnections: %s, connectionType: %d, enableBleL2capListening: %s, upgradeBandwidthTimeoutMillis: %d,skipPayloadInProgressUpdate: %s,allowWifiLanBlockList: %s}",
        new Object[] {
            strategy,
            autoUpgrade,
            enforceTopology,
            bluetooth,
            ble,
            beaconDataHex,
            lowPowerValue,
            serviceUuid,
            wifiLan,
            nfc,
            wifiAware,
            bluetoothListening,
            webRtcListening,
            uwbRanging,
            channel,
            preambleIndex,
            uwbAddressHex,
            flow,
            senderInfo,
            outOfBandConnection,
            disruptive,
            stableIdentifiers,
            infoHex,
            Boolean.valueOf(this.allowGattConnections),
            Integer.valueOf(this.connectionType),
            Boolean.valueOf(this.enableBleL2capListening),
            Long.valueOf(this.upgradeBandwidthTimeoutMillis),
            Boolean.valueOf(this.skipPayloadInProgressUpdate),
            Boolean.valueOf(this.allowWifiLanBlockList)});
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The value returned by beginObjectHeader is handed back to finishObjectHeader after field 37.
    // Every field is written between those two calls, tagged with its number.
    int header = ParcelReader.beginObjectHeader(parcel);
    // Strategy and the UUID go through writeParcelable with the caller's flags.
    ParcelReader.writeParcelable(parcel, 1, this.strategy, flags, false);
    ParcelReader.writeBoolean(parcel, 2, this.autoUpgradeBandwidth);
    ParcelReader.writeBoolean(parcel, 3, this.enforceTopologyConstraints);
    ParcelReader.writeBoolean(parcel, 4, this.enableBluetooth);
    ParcelReader.writeBoolean(parcel, 5, this.enableBle);
    // Byte arrays go through writeByteArray as stored, without copying, unlike
    // BleConnectivityInfo, which writes clones.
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
    // The sender info array is passed to writeTypedArray as field 19 together with the caller's
    // flags.
    ParcelReader.writeTypedArray(parcel, 19, this.uwbSenderInfo, flags);
    ParcelReader.writeBoolean(parcel, 20, this.enableOutOfBandConnection);
    ParcelReader.writeBoolean(parcel, 21, this.disruptiveUpgrade);
    ParcelReader.writeBoolean(parcel, 22, this.enableWifiDirect);
    ParcelReader.writeBoolean(parcel, 23, this.useStableIdentifiers);
    // Both int arrays go through writeIntArray, as fields 24 and 25, whatever they hold, including
    // null.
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
    ParcelReader.writeBoolean(parcel, 36, this.skipPayloadInProgressUpdate);
    ParcelReader.writeBoolean(parcel, 37, this.allowWifiLanBlockList);
    ParcelReader.finishObjectHeader(parcel, header);
  }
}
