/*
 * Carries the settings for discovering nearby endpoints: a Strategy, medium switches, a
 * fast-advertisement service UUID, UWB ranging parameters, a medium array, a power level and
 * several permission flags. equals and hashCode cover all twenty-one fields, comparing and hashing
 * arrays by content. toString fills a fixed 21-slot argument array that must line up with its
 * format string. writeToParcel emits ids 1 to 22, with no value under id 7. A public no-arg
 * constructor sets default values, and the eleven non-final fields can be adjusted afterwards.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Locale;

import unnamed.BluetoothAddressUtils;
import unnamed.CommonUtils;
import unnamed.DiscoveryOptionsCreator;
import unnamed.ParcelReader;

public final class DiscoveryOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new DiscoveryOptionsCreator();

    /**
     * strategy, enableBluetooth, enableBle, lowPower, fastAdvertisementServiceUuid, enableWifiLan,
     * enableNfc, enableWifiAware, uwbAddress, discoveryMediums and powerLevel are non-final.
     * Changing any of them after an instance is hashed changes its hashCode.
     */
    public Strategy strategy;
    public final boolean forwardUnrecognizedBluetoothDevices;
    public boolean enableBluetooth;
    public boolean enableBle;
    public boolean lowPower;
    public ParcelUuid fastAdvertisementServiceUuid;
    public boolean enableWifiLan;
    public boolean enableNfc;
    public boolean enableWifiAware;
    public final boolean enableUwbRanging;
    public final int uwbChannel;
    public final int uwbPreambleIndex;
    public byte[] uwbAddress;
    public final long flowId;
    public int[] discoveryMediums;
    public final boolean allowGattConnections;
    @Deprecated
    public final boolean enableV3Options;
    public final boolean allowBluetoothRadioToggling;
    public final boolean allowWifiRadioToggling;
    public int powerLevel;
    public final boolean allowWifiLanBlockList;

    /**
     * The parameter order matches the serialized id order, except that ids skip 7 after
     * fastAdvertisementServiceUuid. uwbAddress and discoveryMediums are stored by reference.
     */
    public DiscoveryOptions(Strategy strategy, boolean forwardUnrecognizedBluetoothDevices, boolean enableBluetooth, boolean enableBle,
                            boolean lowPower, ParcelUuid fastAdvertisementServiceUuid, boolean enableWifiLan, boolean enableNfc,
                            boolean enableWifiAware, boolean enableUwbRanging, int uwbChannel, int uwbPreambleIndex, byte[] uwbAddress,
                            long flowId, int[] discoveryMediums, boolean allowGattConnections, boolean enableV3Options, boolean allowBluetoothRadioToggling,
                            boolean allowWifiRadioToggling, int powerLevel, boolean allowWifiLanBlockList) {
        this.strategy = strategy;
        this.forwardUnrecognizedBluetoothDevices = forwardUnrecognizedBluetoothDevices;
        this.enableBluetooth = enableBluetooth;
        this.enableBle = enableBle;
        this.lowPower = lowPower;
        this.fastAdvertisementServiceUuid = fastAdvertisementServiceUuid;
        this.enableWifiLan = enableWifiLan;
        this.enableNfc = enableNfc;
        this.enableWifiAware = enableWifiAware;
        this.enableUwbRanging = enableUwbRanging;
        this.uwbChannel = uwbChannel;
        this.uwbPreambleIndex = uwbPreambleIndex;
        this.uwbAddress = uwbAddress;
        this.flowId = flowId;
        this.discoveryMediums = discoveryMediums;
        this.allowGattConnections = allowGattConnections;
        this.enableV3Options = enableV3Options;
        this.allowBluetoothRadioToggling = allowBluetoothRadioToggling;
        this.allowWifiRadioToggling = allowWifiRadioToggling;
        this.powerLevel = powerLevel;
        this.allowWifiLanBlockList = allowWifiLanBlockList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DiscoveryOptions)) {
            return false;
        }
        DiscoveryOptions discoveryOptions = (DiscoveryOptions) o;
        // fastAdvertisementServiceUuid is compared through CommonUtils.equal as an object.
        // uwbAddress and discoveryMediums use Arrays.equals, so equal contents match, and null
        // equals only null.
        return CommonUtils.equal(this.strategy, discoveryOptions.strategy) &&
                CommonUtils.equal(this.forwardUnrecognizedBluetoothDevices,
                        discoveryOptions.forwardUnrecognizedBluetoothDevices) &&
                CommonUtils.equal(this.enableBluetooth, discoveryOptions.enableBluetooth) &&
                CommonUtils.equal(this.enableBle, discoveryOptions.enableBle) &&
                CommonUtils.equal(this.lowPower, discoveryOptions.lowPower) &&
                CommonUtils.equal(this.fastAdvertisementServiceUuid,
                        discoveryOptions.fastAdvertisementServiceUuid) &&
                CommonUtils.equal(this.enableWifiLan, discoveryOptions.enableWifiLan) &&
                CommonUtils.equal(this.enableNfc, discoveryOptions.enableNfc) &&
                CommonUtils.equal(this.enableWifiAware, discoveryOptions.enableWifiAware) &&
                CommonUtils.equal(this.enableUwbRanging, discoveryOptions.enableUwbRanging) &&
                CommonUtils.equal(this.uwbChannel, discoveryOptions.uwbChannel) &&
                CommonUtils.equal(this.uwbPreambleIndex, discoveryOptions.uwbPreambleIndex) &&
                Arrays.equals(this.uwbAddress, discoveryOptions.uwbAddress) &&
                CommonUtils.equal(this.flowId, discoveryOptions.flowId) &&
                Arrays.equals(this.discoveryMediums, discoveryOptions.discoveryMediums) &&
                CommonUtils.equal(this.allowGattConnections, discoveryOptions.allowGattConnections) &&
                CommonUtils.equal(this.enableV3Options, discoveryOptions.enableV3Options) &&
                CommonUtils.equal(this.allowBluetoothRadioToggling, discoveryOptions.allowBluetoothRadioToggling) &&
                CommonUtils.equal(this.allowWifiRadioToggling, discoveryOptions.allowWifiRadioToggling) &&
                CommonUtils.equal(this.powerLevel, discoveryOptions.powerLevel) &&
                CommonUtils.equal(this.allowWifiLanBlockList, discoveryOptions.allowWifiLanBlockList);
    }

    @Override
    public final int hashCode() {
        // Mirrors the equals field list. The two arrays enter as content hashes (0 for null), so a
        // default instance with null arrays contributes 0 for each.
        return Arrays.hashCode(new Object[]{
                this.strategy, this.forwardUnrecognizedBluetoothDevices,
                this.enableBluetooth, this.enableBle, this.lowPower,
                this.fastAdvertisementServiceUuid, this.enableWifiLan, this.enableNfc,
                this.enableWifiAware, this.enableUwbRanging, this.uwbChannel,
                this.uwbPreambleIndex, Arrays.hashCode(this.uwbAddress), this.flowId,
                Arrays.hashCode(this.discoveryMediums), this.allowGattConnections,
                this.enableV3Options, this.allowBluetoothRadioToggling, this.allowWifiRadioToggling,
                this.powerLevel, this.allowWifiLanBlockList});
    }

    @Override
    public final String toString() {
        Locale locale = Locale.US;
        // The 21 slots correspond one-to-one with the 21 specifiers below. Slots 10, 11, 13 and 19
        // (uwbChannel, uwbPreambleIndex, flowId and powerLevel) feed %d and must hold integral
        // values, or format throws.
        Object[] args = new Object[21];
        args[0] = this.strategy;
        args[1] = this.forwardUnrecognizedBluetoothDevices;
        args[2] = this.enableBluetooth;
        args[3] = this.enableBle;
        args[4] = this.lowPower;
        args[5] = this.fastAdvertisementServiceUuid;
        args[6] = this.enableWifiLan;
        args[7] = this.enableNfc;
        args[8] = this.enableWifiAware;
        args[9] = this.enableUwbRanging;
        args[10] = this.uwbChannel;
        args[11] = this.uwbPreambleIndex;
        // A null address becomes the literal string "null", which prints the same way as a null
        // argument would under %s.
        args[12] = this.uwbAddress == null ? "null" : BluetoothAddressUtils.toHex(this.uwbAddress);
        args[13] = this.flowId;
        args[14] = Arrays.toString(this.discoveryMediums);
        args[15] = this.allowGattConnections;
        args[16] = this.enableV3Options;
        args[17] = this.allowBluetoothRadioToggling;
        args[18] = this.allowWifiRadioToggling;
        args[19] = this.powerLevel;
        args[20] = this.allowWifiLanBlockList;
        return String.format(locale, "DiscoveryOptions{strategy: %s, forwardUnrecognizedBluetoothDevices: %s, " +
                "enableBluetooth: %s, enableBle: %s, lowPower: %s, " +
                "fastAdvertisementServiceUuid: %s, enableWifiLan: %s, enableNfc: %s, " +
                "enableWifiAware: %s, enableUwbRanging: %s, uwbChannel: %d, " +
                "uwbPreambleIndex: %d, uwbAddress: %s, flowId: %d, " +
                "discoveryMediums: %s, allowGattConnections: %s, enableV3Options: %s, " +
                "allowBluetoothRadioToggling: %s, allowWifiRadioToggling: %s, powerLevel : %d,allowWifiLanBlockList: %s}", args);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each value is tagged with its numeric id between the header calls. Renumbering an id
        // changes the serialized layout.
        int header = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeParcelable(dest, 1, this.strategy, flags, false);
        ParcelReader.writeBoolean(dest, 2, this.forwardUnrecognizedBluetoothDevices);
        ParcelReader.writeBoolean(dest, 3, this.enableBluetooth);
        ParcelReader.writeBoolean(dest, 4, this.enableBle);
        ParcelReader.writeBoolean(dest, 5, this.lowPower);
        ParcelReader.writeParcelable(dest, 6, this.fastAdvertisementServiceUuid, flags, false);
        // Ids jump from 6 to 8 here, so no field is written under id 7.
        ParcelReader.writeBoolean(dest, 8, this.enableWifiLan);
        ParcelReader.writeBoolean(dest, 9, this.enableNfc);
        ParcelReader.writeBoolean(dest, 10, this.enableWifiAware);
        ParcelReader.writeBoolean(dest, 11, this.enableUwbRanging);
        ParcelReader.writeInt(dest, 12, this.uwbChannel);
        ParcelReader.writeInt(dest, 13, this.uwbPreambleIndex);
        ParcelReader.writeByteArray(dest, 14, this.uwbAddress, false);
        ParcelReader.writeLong(dest, 15, this.flowId);
        ParcelReader.writeIntArray(dest, 16, this.discoveryMediums);
        ParcelReader.writeBoolean(dest, 17, this.allowGattConnections);
        ParcelReader.writeBoolean(dest, 18, this.enableV3Options);
        ParcelReader.writeBoolean(dest, 19, this.allowBluetoothRadioToggling);
        ParcelReader.writeBoolean(dest, 20, this.allowWifiRadioToggling);
        ParcelReader.writeInt(dest, 21, this.powerLevel);
        ParcelReader.writeBoolean(dest, 22, this.allowWifiLanBlockList);
        ParcelReader.finishObjectHeader(dest, header);
    }

    /**
     * Defaults: Bluetooth, BLE, Wi-Fi LAN, NFC and Wi-Fi Aware discovery are on, as are GATT
     * connections, both radio-toggling allowances and the blocklist. lowPower, forwarding of
     * unrecognized Bluetooth devices, UWB ranging and the V3 options are off. The numeric fields
     * are 0. strategy, fastAdvertisementServiceUuid, uwbAddress and discoveryMediums stay null
     * until a caller assigns them.
     */
    public DiscoveryOptions() {
        this.forwardUnrecognizedBluetoothDevices = false;
        this.enableBluetooth = true;
        this.enableBle = true;
        this.lowPower = false;
        this.enableWifiLan = true;
        this.enableNfc = true;
        this.enableWifiAware = true;
        this.enableUwbRanging = false;
        this.uwbChannel = 0;
        this.uwbPreambleIndex = 0;
        this.flowId = 0;
        this.allowGattConnections = true;
        this.enableV3Options = false;
        this.allowBluetoothRadioToggling = true;
        this.allowWifiRadioToggling = true;
        this.powerLevel = 0;
        this.allowWifiLanBlockList = true;
    }
}
