/*
 * Holds the settings for one discovery request in public mutable fields and writes them to a
 * Parcel. writeToParcel tags each of the 22 fields with a fixed numeric id, and equals, hashCode
 * and toString cover the same 22 fields. Adding or removing a field therefore means changing all
 * four methods and both constructors together. The no-argument constructor supplies defaults that
 * turn most mediums on, and the full constructor takes every field in the order writeToParcel
 * writes them. Arrays and objects are stored by reference, so a caller that later changes an array
 * it passed in also changes this object's equality and hash.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.Strategy;
import com.google.android.gms.nearby.connection.v3.SafeParcelableDataElements;

import java.util.Arrays;
import java.util.Locale;

import unnamed.BytesFormatter;
import unnamed.DiscoveryOptionsCreator2;
import unnamed.CommonUtils;
import unnamed.ParcelReader;

public final class DiscoveryOptions extends AbstractSafeParcelable {
    /**
     * The Parcelable contract requires a public static field with this exact name, which the
     * platform uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new DiscoveryOptionsCreator2();
    public boolean allowBluetoothRadioToggling;
    public boolean allowGattConnections;
    public boolean allowWifiLanBlockList;
    public boolean allowWifiRadioToggling;
    public SafeParcelableDataElements dataElementsFilters;
    public boolean enableBle;
    public boolean enableBluetooth;
    public boolean enableNfc;
    public boolean enableUwbRanging;
    /**
     * Although deprecated, this flag is still compared, hashed, printed and written under id 18,
     * so it still affects equality and what goes into the Parcel.
     */
    @Deprecated
    public boolean enableV3Options;
    public boolean enableWifiAware;
    public boolean enableWifiLan;
    public ParcelUuid fastAdvertisementServiceUuid;
    public boolean forwardUnrecognizedBluetoothDevices;
    public long flowId;
    /**
     * A null array and an empty array are not interchangeable here. Arrays.equals treats null as
     * equal only to null, and Arrays.hashCode gives 0 for null but 1 for an empty array.
     */
    public int[] discoveryMediums;
    public boolean lowPower;
    public int powerLevel;
    public Strategy strategy;
    /**
     * Compared and hashed by content. toString prints "null" when it is unset and otherwise passes
     * the bytes through BytesFormatter.
     */
    public byte[] uwbAddress;
    public int uwbChannel;
    public int uwbPreambleIndex;

    @Override
    public final boolean equals(Object obj) {
        // When obj is this object, the method returns true at once. Otherwise a null or foreign
        // obj fails the instanceof test and gives false.
        if (this != obj) {
            if (!(obj instanceof DiscoveryOptions)) {
                return false;
            }
            DiscoveryOptions discoveryOptions = (DiscoveryOptions) obj;
            // The chain stops at the first field that differs. The two arrays go through
            // Arrays.equals, so their contents decide the result rather than their identity. The
            // set of fields matches hashCode exactly, which is what keeps equal objects hashing
            // alike.
            if (!CommonUtils.equal(this.strategy, discoveryOptions.strategy) || !CommonUtils.equal(this.forwardUnrecognizedBluetoothDevices, discoveryOptions.forwardUnrecognizedBluetoothDevices) || !CommonUtils.equal(this.enableBluetooth, discoveryOptions.enableBluetooth) || !CommonUtils.equal(this.enableBle, discoveryOptions.enableBle) || !CommonUtils.equal(this.lowPower, discoveryOptions.lowPower) || !CommonUtils.equal(this.fastAdvertisementServiceUuid, discoveryOptions.fastAdvertisementServiceUuid) || !CommonUtils.equal(this.enableWifiLan, discoveryOptions.enableWifiLan) || !CommonUtils.equal(this.enableNfc, discoveryOptions.enableNfc) || !CommonUtils.equal(this.enableWifiAware, discoveryOptions.enableWifiAware) || !CommonUtils.equal(this.enableUwbRanging, discoveryOptions.enableUwbRanging) || !CommonUtils.equal(this.uwbChannel, discoveryOptions.uwbChannel) || !CommonUtils.equal(this.uwbPreambleIndex, discoveryOptions.uwbPreambleIndex) || !Arrays.equals(this.uwbAddress, discoveryOptions.uwbAddress) || !CommonUtils.equal(Long.valueOf(this.flowId), Long.valueOf(discoveryOptions.flowId)) || !Arrays.equals(this.discoveryMediums, discoveryOptions.discoveryMediums) || !CommonUtils.equal(this.allowGattConnections, discoveryOptions.allowGattConnections) || !CommonUtils.equal(this.enableV3Options, discoveryOptions.enableV3Options) || !CommonUtils.equal(this.allowBluetoothRadioToggling, discoveryOptions.allowBluetoothRadioToggling) || !CommonUtils.equal(this.allowWifiRadioToggling, discoveryOptions.allowWifiRadioToggling) || !CommonUtils.equal(Integer.valueOf(this.powerLevel), Integer.valueOf(discoveryOptions.powerLevel)) || !CommonUtils.equal(this.dataElementsFilters, discoveryOptions.dataElementsFilters) || !CommonUtils.equal(Boolean.valueOf(this.allowWifiLanBlockList), Boolean.valueOf(discoveryOptions.allowWifiLanBlockList))) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each array is reduced to its content hash before it goes into the Object[], because a
        // raw int[] or byte[] there would contribute only its identity hash. For example, two
        // separate uwbAddress arrays holding {1, 2} both contribute 31 * (31 * 1 + 1) + 2 = 994.
        return Arrays.hashCode(new Object[]{this.strategy, Boolean.valueOf(this.forwardUnrecognizedBluetoothDevices), Boolean.valueOf(this.enableBluetooth), Boolean.valueOf(this.enableBle), Boolean.valueOf(this.lowPower), this.fastAdvertisementServiceUuid, Boolean.valueOf(this.enableWifiLan), Boolean.valueOf(this.enableNfc), Boolean.valueOf(this.enableWifiAware), Boolean.valueOf(this.enableUwbRanging), Integer.valueOf(this.uwbChannel), Integer.valueOf(this.uwbPreambleIndex), Integer.valueOf(Arrays.hashCode(this.uwbAddress)), Long.valueOf(this.flowId), Integer.valueOf(Arrays.hashCode(this.discoveryMediums)), Boolean.valueOf(this.allowGattConnections), Boolean.valueOf(this.enableV3Options), Boolean.valueOf(this.allowBluetoothRadioToggling), Boolean.valueOf(this.allowWifiRadioToggling), Integer.valueOf(this.powerLevel), this.dataElementsFilters, Boolean.valueOf(this.allowWifiLanBlockList)});
    }

    @Override
    public final String toString() {
        // Locale.US keeps the %d output free of locale-specific digits, so the text reads the same
        // on every device.
        Locale locale = Locale.US;
        // The placeholders must stay in step, in both count and type, with the 22 entries of args.
        // For example, passing a Boolean where a %d is expected throws
        // IllegalFormatConversionException at runtime.
        String format = "DiscoveryOptions{strategy: %s, forwardUnrecognizedBluetoothDevices: %s, enableBluetooth: %s, enableBle: %s, lowPower: %s, fastAdvertisementServiceUuid: %s, enableWifiLan: %s, enableNfc: %s, enableWifiAware: %s, enableUwbRanging: %s, uwbChannel: %d, uwbPreambleIndex: %d, uwbAddress: %s, flowId: %d, discoveryMediums: %s, allowGattConnections: %s, enableV3Options: %s, allowBluetoothRadioToggling: %s, allowWifiRadioToggling: %s, powerLevel : %d, dataElementsFilters: %s,allowWifiLanBlockList: %s}";
        // uwbAddress is null-checked before formatting. Arrays.toString and String.valueOf already
        // render null as "null" for discoveryMediums and dataElementsFilters.
        Object[] args = {this.strategy, this.forwardUnrecognizedBluetoothDevices, this.enableBluetooth, this.enableBle, this.lowPower, this.fastAdvertisementServiceUuid, this.enableWifiLan, this.enableNfc, this.enableWifiAware, this.enableUwbRanging, this.uwbChannel, this.uwbPreambleIndex, this.uwbAddress == null ? "null" : BytesFormatter.format(this.uwbAddress), Long.valueOf(this.flowId), Arrays.toString(this.discoveryMediums), Boolean.valueOf(this.allowGattConnections), Boolean.valueOf(this.enableV3Options), Boolean.valueOf(this.allowBluetoothRadioToggling), Boolean.valueOf(this.allowWifiRadioToggling), Integer.valueOf(this.powerLevel), String.valueOf(this.dataElementsFilters), Boolean.valueOf(this.allowWifiLanBlockList)};
        return String.format(locale, format, args);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by beginHeader is passed back to finishHeader after the last field,
        // so every field write has to sit between these two calls.
        int beginHeader = ParcelReader.beginHeader(parcel);
        ParcelReader.writeParcelable(parcel, 1, this.strategy, i, false);
        ParcelReader.writeBoolean(parcel, 2, this.forwardUnrecognizedBluetoothDevices);
        ParcelReader.writeBoolean(parcel, 3, this.enableBluetooth);
        ParcelReader.writeBoolean(parcel, 4, this.enableBle);
        ParcelReader.writeBoolean(parcel, 5, this.lowPower);
        ParcelReader.writeParcelable(parcel, 6, this.fastAdvertisementServiceUuid, i, false);
        // The ids jump from 6 to 8, so nothing is written under id 7.
        ParcelReader.writeBoolean(parcel, 8, this.enableWifiLan);
        ParcelReader.writeBoolean(parcel, 9, this.enableNfc);
        ParcelReader.writeBoolean(parcel, 10, this.enableWifiAware);
        ParcelReader.writeBoolean(parcel, 11, this.enableUwbRanging);
        ParcelReader.writeInt(parcel, 12, this.uwbChannel);
        ParcelReader.writeInt(parcel, 13, this.uwbPreambleIndex);
        ParcelReader.writeByteArray(parcel, 14, this.uwbAddress, false);
        ParcelReader.writeLong(parcel, 15, this.flowId);
        ParcelReader.writeIntArray(parcel, 16, this.discoveryMediums);
        ParcelReader.writeBoolean(parcel, 17, this.allowGattConnections);
        ParcelReader.writeBoolean(parcel, 18, this.enableV3Options);
        ParcelReader.writeBoolean(parcel, 19, this.allowBluetoothRadioToggling);
        ParcelReader.writeBoolean(parcel, 20, this.allowWifiRadioToggling);
        ParcelReader.writeInt(parcel, 21, this.powerLevel);
        ParcelReader.writeParcelable(parcel, 22, this.dataElementsFilters, i, false);
        ParcelReader.writeBoolean(parcel, 23, this.allowWifiLanBlockList);
        ParcelReader.finishHeader(parcel, beginHeader);
    }

    /**
     * In this default state, Bluetooth, BLE, Wi-Fi LAN, NFC and Wi-Fi Aware are enabled. Both
     * radio-toggling flags, GATT connections and the LAN block list are allowed. lowPower, UWB
     * ranging, forwarding of unrecognized Bluetooth devices and the V3 flag are off. strategy, the
     * service UUID, uwbAddress, discoveryMediums and dataElementsFilters stay null.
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

    /**
     * Assigns every field exactly as given, with no null or range checks. Arrays and objects are
     * kept by reference, not copied.
     */
    public DiscoveryOptions(Strategy strategy, boolean forwardUnrecognizedBluetoothDevices, boolean enableBluetooth, boolean enableBle, boolean lowPower, ParcelUuid fastAdvertisementServiceUuid, boolean enableWifiLan, boolean enableNfc, boolean enableWifiAware, boolean enableUwbRanging, int uwbChannel, int uwbPreambleIndex, byte[] uwbAddress, long flowId, int[] discoveryMediums, boolean allowGattConnections, boolean enableV3Options, boolean allowBluetoothRadioToggling, boolean allowWifiRadioToggling, int powerLevel, SafeParcelableDataElements dataElementsFilters, boolean allowWifiLanBlockList) {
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
        this.dataElementsFilters = dataElementsFilters;
        this.allowWifiLanBlockList = allowWifiLanBlockList;
    }
}
