/*
 * Carries the options for requesting a connection: eight medium switches, a remote Bluetooth MAC
 * address, durations, medium arrays, a device-info blob, a Strategy and several flags. equals and
 * hashCode span all twenty-five fields, using content comparison and content hashing for the byte
 * and int arrays. toString prints a subset of the fields, with the byte arrays shown as hex.
 * writeToParcel emits every field with ids 1 to 25 in constructor order. The private no-arg
 * constructor gives the scalar fields their default values.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Locale;

import unnamed.BluetoothAddressUtils;
import unnamed.CommonUtils;
import unnamed.ConnectionOptionsCreator;
import unnamed.ParcelReader;

public final class ConnectionOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ConnectionOptionsCreator();

    public final boolean lowPower;
    public final boolean enableBluetooth;
    public final boolean enableBle;
    public final boolean enableWifiLan;
    public final boolean enableNfc;
    public final boolean enableWifiAware;
    public final boolean enableWifiHotspot;
    public final boolean enableWifiDirect;
    /**
     * remoteBluetoothMacAddress, upgradeMediums, connectionMediums, deviceInfo and strategy are
     * the only non-final fields. They can be replaced after construction, which also changes
     * equals and hashCode results for the instance.
     */
    public byte[] remoteBluetoothMacAddress;
    public final boolean enableWebRtc;
    public final boolean enforceTopologyConstraints;
    /**
     * Both deprecated flags, disruptiveUpgrade and enableL2Cap, are still stored, compared, hashed
     * and written like every other field.
     */
    @Deprecated
    public final boolean disruptiveUpgrade;
    public final int advertisingDuration;
    public final int discoveryDuration;
    public int[] upgradeMediums;
    public int[] connectionMediums;
    public byte[] deviceInfo;
    public Strategy strategy;
    public final int connectionType;
    public final long flowId;
    @Deprecated
    public final boolean enableL2Cap;
    public final boolean allowBluetoothRadioToggling;
    public final boolean allowWifiRadioToggling;
    public final boolean allowBleRadioToggling;
    public final boolean allowWifiLanBlockList;

    /**
     * Parameters follow field declaration order, and writeToParcel assigns ids 1 to 25 in this
     * same order. The two lists have to be kept in step whenever an option is added or moved.
     */
    public ConnectionOptions(boolean lowPower, boolean enableBluetooth, boolean enableBle,
                             boolean enableWifiLan, boolean enableNfc, boolean enableWifiAware,
                             boolean enableWifiHotspot, boolean enableWifiDirect,
                             byte[] remoteBluetoothMacAddress, boolean enableWebRtc,
                             boolean enforceTopologyConstraints, boolean disruptiveUpgrade,
                             int advertisingDuration, int discoveryDuration, int[] upgradeMediums,
                             int[] connectionMediums, byte[] deviceInfo, Strategy strategy,
                             int connectionType, long flowId, boolean enableL2Cap,
                             boolean allowBluetoothRadioToggling,
                             boolean allowWifiRadioToggling, boolean allowBleRadioToggling,
                             boolean allowWifiLanBlockList) {
        this.lowPower = lowPower;
        this.enableBluetooth = enableBluetooth;
        this.enableBle = enableBle;
        this.enableWifiLan = enableWifiLan;
        this.enableNfc = enableNfc;
        this.enableWifiAware = enableWifiAware;
        this.enableWifiHotspot = enableWifiHotspot;
        this.enableWifiDirect = enableWifiDirect;
        // The byte and int arrays are kept by reference rather than copied.
        this.remoteBluetoothMacAddress = remoteBluetoothMacAddress;
        this.enableWebRtc = enableWebRtc;
        this.enforceTopologyConstraints = enforceTopologyConstraints;
        this.disruptiveUpgrade = disruptiveUpgrade;
        this.advertisingDuration = advertisingDuration;
        this.discoveryDuration = discoveryDuration;
        this.upgradeMediums = upgradeMediums;
        this.connectionMediums = connectionMediums;
        this.deviceInfo = deviceInfo;
        this.strategy = strategy;
        this.connectionType = connectionType;
        this.flowId = flowId;
        this.enableL2Cap = enableL2Cap;
        this.allowBluetoothRadioToggling = allowBluetoothRadioToggling;
        this.allowWifiRadioToggling = allowWifiRadioToggling;
        this.allowBleRadioToggling = allowBleRadioToggling;
        this.allowWifiLanBlockList = allowWifiLanBlockList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectionOptions)) {
            return false;
        }
        ConnectionOptions connectionOptions = (ConnectionOptions) o;
        // Booleans, ints, the long and strategy go through CommonUtils.equal. The three kinds of
        // array fields use Arrays.equals, so content decides, and null equals only null.
        return CommonUtils.equal(this.lowPower, connectionOptions.lowPower) &&
                CommonUtils.equal(this.enableBluetooth, connectionOptions.enableBluetooth) &&
                CommonUtils.equal(this.enableBle, connectionOptions.enableBle) &&
                CommonUtils.equal(this.enableWifiLan, connectionOptions.enableWifiLan) &&
                CommonUtils.equal(this.enableNfc, connectionOptions.enableNfc) &&
                CommonUtils.equal(this.enableWifiAware, connectionOptions.enableWifiAware) &&
                CommonUtils.equal(this.enableWifiHotspot, connectionOptions.enableWifiHotspot) &&
                CommonUtils.equal(this.enableWifiDirect, connectionOptions.enableWifiDirect) &&
                Arrays.equals(this.remoteBluetoothMacAddress,
                        connectionOptions.remoteBluetoothMacAddress) &&
                CommonUtils.equal(this.enableWebRtc, connectionOptions.enableWebRtc) &&
                CommonUtils.equal(this.enforceTopologyConstraints,
                        connectionOptions.enforceTopologyConstraints) &&
                CommonUtils.equal(this.disruptiveUpgrade, connectionOptions.disruptiveUpgrade) &&
                CommonUtils.equal(this.advertisingDuration, connectionOptions.advertisingDuration) &&
                CommonUtils.equal(this.discoveryDuration, connectionOptions.discoveryDuration) &&
                Arrays.equals(this.upgradeMediums, connectionOptions.upgradeMediums) &&
                Arrays.equals(this.connectionMediums, connectionOptions.connectionMediums) &&
                Arrays.equals(this.deviceInfo, connectionOptions.deviceInfo) &&
                CommonUtils.equal(this.strategy, connectionOptions.strategy) &&
                CommonUtils.equal(this.connectionType, connectionOptions.connectionType) &&
                CommonUtils.equal(this.flowId, connectionOptions.flowId) &&
                CommonUtils.equal(this.enableL2Cap, connectionOptions.enableL2Cap) &&
                CommonUtils.equal(this.allowBluetoothRadioToggling,
                        connectionOptions.allowBluetoothRadioToggling) &&
                CommonUtils.equal(this.allowWifiRadioToggling, connectionOptions.allowWifiRadioToggling) &&
                CommonUtils.equal(this.allowBleRadioToggling, connectionOptions.allowBleRadioToggling) &&
                CommonUtils.equal(this.allowWifiLanBlockList, connectionOptions.allowWifiLanBlockList);
    }

    @Override
    public final int hashCode() {
        // Hashes the same twenty-five fields that equals compares. The four arrays are first
        // turned into content hashes (0 for null), so two instances with equal array contents get
        // the same hash.
        return Arrays.hashCode(new Object[]{
                this.lowPower, this.enableBluetooth, this.enableBle, this.enableWifiLan,
                this.enableNfc, this.enableWifiAware, this.enableWifiHotspot, this.enableWifiDirect,
                Arrays.hashCode(this.remoteBluetoothMacAddress), this.enableWebRtc,
                this.enforceTopologyConstraints, this.disruptiveUpgrade, this.advertisingDuration,
                this.discoveryDuration, Arrays.hashCode(this.upgradeMediums),
                Arrays.hashCode(this.connectionMediums), Arrays.hashCode(this.deviceInfo),
                this.strategy, this.connectionType, this.flowId, this.enableL2Cap,
                this.allowBluetoothRadioToggling, this.allowWifiRadioToggling,
                this.allowBleRadioToggling, this.allowWifiLanBlockList});
    }

    @Override
    public final String toString() {
        // The MAC address and deviceInfo are rendered as hex through BluetoothAddressUtils.toHex,
        // and a null array is passed through so %s prints "null". advertisingDuration,
        // discoveryDuration, enableL2Cap and the three radio-toggling flags are not printed.
        // connectionType and flowId sit under %d and must stay integral.
        return String.format(Locale.US, "ConnectionOptions{lowPower: %s, enableBluetooth: %s, " +
                        "enableBle: %s, enableWifiLan: %s, enableNfc: %s, enableWifiAware: %s, " +
                        "enableWifiHotspot: %s, " + "enableWifiDirect: %s, " +
                        "remoteBluetoothMacAddress: %s, enableWebRtc: %s, " +
                        "enforceTopologyConstraints: %s, disruptiveUpgrade: %s, deviceInfo: %s, " +
                        "strategy: %s, connectionType: %d, flowId: %d, connection mediums %s, " +
                        "upgrade mediums %s,allowWifiLanBlockList: %s}",
                this.lowPower,
                this.enableBluetooth,
                this.enableBle,
                this.enableWifiLan,
                this.enableNfc,
                this.enableWifiAware,
                this.enableWifiHotspot,
                this.enableWifiDirect,
                this.remoteBluetoothMacAddress == null ? null
                        : BluetoothAddressUtils.toHex(this.remoteBluetoothMacAddress),
                this.enableWebRtc,
                this.enforceTopologyConstraints,
                this.disruptiveUpgrade,
                this.deviceInfo == null ? null : BluetoothAddressUtils.toHex(this.deviceInfo),
                this.strategy,
                this.connectionType,
                this.flowId,
                Arrays.toString(this.connectionMediums),
                Arrays.toString(this.upgradeMediums),
                this.allowWifiLanBlockList);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Every value lies between the header calls, with a numeric id as its tag. Changing an id
        // alters the serialized layout.
        int header = ParcelReader.beginObjectHeader(dest);
        ParcelReader.writeBoolean(dest, 1, this.lowPower);
        ParcelReader.writeBoolean(dest, 2, this.enableBluetooth);
        ParcelReader.writeBoolean(dest, 3, this.enableBle);
        ParcelReader.writeBoolean(dest, 4, this.enableWifiLan);
        ParcelReader.writeBoolean(dest, 5, this.enableNfc);
        ParcelReader.writeBoolean(dest, 6, this.enableWifiAware);
        ParcelReader.writeBoolean(dest, 7, this.enableWifiHotspot);
        ParcelReader.writeBoolean(dest, 8, this.enableWifiDirect);
        // Unlike BluetoothConnectivityInfo and ConnectionsDevice, the byte arrays here are written
        // directly without being cloned.
        ParcelReader.writeByteArray(dest, 9, this.remoteBluetoothMacAddress, false);
        ParcelReader.writeBoolean(dest, 10, this.enableWebRtc);
        ParcelReader.writeBoolean(dest, 11, this.enforceTopologyConstraints);
        ParcelReader.writeBoolean(dest, 12, this.disruptiveUpgrade);
        ParcelReader.writeInt(dest, 13, this.advertisingDuration);
        ParcelReader.writeInt(dest, 14, this.discoveryDuration);
        ParcelReader.writeIntArray(dest, 15, this.upgradeMediums);
        ParcelReader.writeIntArray(dest, 16, this.connectionMediums);
        ParcelReader.writeByteArray(dest, 17, this.deviceInfo, false);
        // strategy takes id 18, near the end, whereas ConnectionListeningOptions and
        // DiscoveryOptions write it as id 1.
        ParcelReader.writeParcelable(dest, 18, this.strategy, flags, false);
        ParcelReader.writeInt(dest, 19, this.connectionType);
        ParcelReader.writeLong(dest, 20, this.flowId);
        ParcelReader.writeBoolean(dest, 21, this.enableL2Cap);
        ParcelReader.writeBoolean(dest, 22, this.allowBluetoothRadioToggling);
        ParcelReader.writeBoolean(dest, 23, this.allowWifiRadioToggling);
        ParcelReader.writeBoolean(dest, 24, this.allowBleRadioToggling);
        ParcelReader.writeBoolean(dest, 25, this.allowWifiLanBlockList);
        ParcelReader.finishObjectHeader(dest, header);
    }

    /**
     * Defaults: every medium switch is on except WebRTC, and lowPower is off. Topology enforcement
     * and disruptiveUpgrade are on, the reverse of ConnectionListeningOptions' disruptiveUpgrade
     * default. Bluetooth and Wi-Fi radio toggling and the blocklist are allowed, but BLE radio
     * toggling is not. Durations, connectionType and flowId are 0. The arrays and strategy stay
     * null.
     */
    private ConnectionOptions() {
        this.lowPower = false;
        this.enableBluetooth = true;
        this.enableBle = true;
        this.enableWifiLan = true;
        this.enableNfc = true;
        this.enableWifiAware = true;
        this.enableWifiHotspot = true;
        this.enableWifiDirect = true;
        this.enableWebRtc = false;
        this.enforceTopologyConstraints = true;
        this.disruptiveUpgrade = true;
        this.advertisingDuration = 0;
        this.discoveryDuration = 0;
        this.connectionType = 0;
        this.flowId = 0;
        this.enableL2Cap = false;
        this.allowBluetoothRadioToggling = true;
        this.allowWifiRadioToggling = true;
        this.allowBleRadioToggling = false;
        this.allowWifiLanBlockList = true;
    }
}
