/*
 * Holds the settings for requesting an outgoing connection: which mediums may be used, the remote
 * Bluetooth address and device info bytes, a Strategy, connection and flow identifiers, an
 * endpoint name and several upgrade and toggling switches. All values come in through the public
 * constructor, which stores the caller's arrays as given. equals and hashCode cover all twenty-six
 * fields, comparing arrays by content. writeToParcel tags each field with ids 1 to 26 in
 * constructor order, while toString prints twenty of them and formats byte arrays with
 * BytesFormatter.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.Strategy;

import java.util.Arrays;
import java.util.Locale;

import unnamed.BytesFormatter;
import unnamed.CommonUtils;
import unnamed.ConnectionOptionsCreator2;
import unnamed.ParcelReader;

/** Storage for Nearby Connection params. */
public final class ConnectionOptions extends AbstractSafeParcelable {
    /**
     * ConnectionOptionsCreator2 rebuilds instances from a parcel and has to agree with the
     * twenty-six ids that writeToParcel uses.
     */
    public static final Parcelable.Creator CREATOR = new ConnectionOptionsCreator2();
    public final boolean allowBandwidthUpgrade;
    public final boolean allowWifiLanBlockList;
    public final boolean allowWifiRadioToggling;
    /**
     * connectionType and connectionType2 are separate ints at parcel ids 13 and 19, and the int
     * flowId2 at id 14 is separate from the long flowId at id 20. equals compares all four, but
     * toString labels connectionType2 as connectionType and shows only the long flowId.
     */
    public final int connectionType;
    public final int connectionType2;
    /**
     * Deprecated but still compared, hashed and written at id 12, so removing it would shift what
     * the parcel carries.
     */
    @Deprecated
    public final boolean disruptiveUpgrade;
    public final boolean enableBle;
    public final boolean enableBluetooth;
    public final boolean enableNfc;
    public final boolean enableWebRtc;
    public final boolean enableWifiAware;
    public final boolean enableWifiDirect;
    public final boolean enableWifiHotspot;
    public final boolean enableWifiLan;
    public final boolean enforceTopologyConstraints;
    /**
     * endpointName, strategy and the four arrays declared below are the only non-final fields.
     * Reassigning any of them after construction changes what equals and hashCode return.
     */
    public String endpointName;
    public final long flowId;
    public final int flowId2;
    public final boolean lowPower;
    public int[] connectionMediums;
    public byte[] remoteBluetoothMacAddress;
    public Strategy strategy;
    public final boolean skipPayloadInProgressUpdate;
    public byte[] deviceInfo;
    public int[] upgradeMediums;
    /**
     * Also deprecated; it is still parcelled at id 21 and part of equals and hashCode, but
     * toString does not print it.
     */
    @Deprecated
    public final boolean useLegacyMode;

    /**
     * Parameters run in parcel id order, 1 to 26. A new field needs a parameter, an assignment,
     * terms in equals and hashCode and a fresh id, all kept in step.
     */
    public ConnectionOptions(
            boolean lowPower,
            boolean enableBluetooth,
            boolean enableBle,
            boolean enableWifiLan,
            boolean enableNfc,
            boolean enableWifiAware,
            boolean enableWifiHotspot,
            boolean enableWifiDirect,
            byte[] remoteBluetoothMacAddress,
            boolean enableWebRtc,
            boolean enforceTopologyConstraints,
            boolean disruptiveUpgrade,
            int connectionType,
            int flowId2,
            int[] upgradeMediums,
            int[] connectionMediums,
            byte[] deviceInfo,
            Strategy strategy,
            int connectionType2,
            long flowId,
            boolean useLegacyMode,
            boolean allowBandwidthUpgrade,
            boolean allowWifiRadioToggling,
            String endpointName,
            boolean skipPayloadInProgressUpdate,
            boolean allowWifiLanBlockList) {
        this.lowPower = lowPower;
        this.enableBluetooth = enableBluetooth;
        this.enableBle = enableBle;
        this.enableWifiLan = enableWifiLan;
        this.enableNfc = enableNfc;
        this.enableWifiAware = enableWifiAware;
        this.enableWifiHotspot = enableWifiHotspot;
        this.enableWifiDirect = enableWifiDirect;
        // Stored by reference, so changing the caller's array later changes equals, hashCode and
        // what gets parcelled.
        this.remoteBluetoothMacAddress = remoteBluetoothMacAddress;
        this.enableWebRtc = enableWebRtc;
        this.enforceTopologyConstraints = enforceTopologyConstraints;
        this.disruptiveUpgrade = disruptiveUpgrade;
        this.connectionType = connectionType;
        this.flowId2 = flowId2;
        this.upgradeMediums = upgradeMediums;
        this.connectionMediums = connectionMediums;
        this.deviceInfo = deviceInfo;
        this.strategy = strategy;
        this.connectionType2 = connectionType2;
        this.flowId = flowId;
        this.useLegacyMode = useLegacyMode;
        this.allowBandwidthUpgrade = allowBandwidthUpgrade;
        this.allowWifiRadioToggling = allowWifiRadioToggling;
        this.endpointName = endpointName;
        this.skipPayloadInProgressUpdate = skipPayloadInProgressUpdate;
        this.allowWifiLanBlockList = allowWifiLanBlockList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ConnectionOptions) {
            ConnectionOptions o = (ConnectionOptions) other;
            // Byte and int arrays are compared by content, while endpointName and strategy go
            // through CommonUtils.equal. A null array equals only another null, never an empty
            // array.
            if (
                    CommonUtils.equal(Boolean.valueOf(this.lowPower), Boolean.valueOf(o.lowPower)) && 
                    CommonUtils.equal(Boolean.valueOf(this.enableBluetooth), Boolean.valueOf(o.enableBluetooth)) && 
                    CommonUtils.equal(Boolean.valueOf(this.enableBle), Boolean.valueOf(o.enableBle)) && 
                    CommonUtils.equal(Boolean.valueOf(this.enableWifiLan), Boolean.valueOf(o.enableWifiLan)) && 
                    CommonUtils.equal(Boolean.valueOf(this.enableNfc), Boolean.valueOf(o.enableNfc)) && 
                    CommonUtils.equal(Boolean.valueOf(this.enableWifiAware), Boolean.valueOf(o.enableWifiAware)) && 
                    CommonUtils.equal(Boolean.valueOf(this.enableWifiHotspot), Boolean.valueOf(o.enableWifiHotspot)) && 
                    CommonUtils.equal(Boolean.valueOf(this.enableWifiDirect), Boolean.valueOf(o.enableWifiDirect)) && 
                    Arrays.equals(this.remoteBluetoothMacAddress, o.remoteBluetoothMacAddress) && 
                    CommonUtils.equal(Boolean.valueOf(this.enableWebRtc), Boolean.valueOf(o.enableWebRtc)) && 
                    CommonUtils.equal(Boolean.valueOf(this.enforceTopologyConstraints), Boolean.valueOf(o.enforceTopologyConstraints)) && 
                    CommonUtils.equal(Boolean.valueOf(this.disruptiveUpgrade), Boolean.valueOf(o.disruptiveUpgrade)) && 
                    CommonUtils.equal(Integer.valueOf(this.connectionType), Integer.valueOf(o.connectionType)) && 
                    CommonUtils.equal(Integer.valueOf(this.flowId2), Integer.valueOf(o.flowId2)) && 
                    Arrays.equals(this.upgradeMediums, o.upgradeMediums) && 
                    Arrays.equals(this.connectionMediums, o.connectionMediums) && 
                    Arrays.equals(this.deviceInfo, o.deviceInfo) && 
                    CommonUtils.equal(this.strategy, o.strategy) && 
                    CommonUtils.equal(Integer.valueOf(this.connectionType2), Integer.valueOf(o.connectionType2)) && 
                    CommonUtils.equal(Long.valueOf(this.flowId), Long.valueOf(o.flowId)) && 
                    CommonUtils.equal(Boolean.valueOf(this.useLegacyMode), Boolean.valueOf(o.useLegacyMode)) && 
                    CommonUtils.equal(Boolean.valueOf(this.allowBandwidthUpgrade), Boolean.valueOf(o.allowBandwidthUpgrade)) && 
                    CommonUtils.equal(Boolean.valueOf(this.allowWifiRadioToggling), Boolean.valueOf(o.allowWifiRadioToggling)) && 
                    CommonUtils.equal(this.endpointName, o.endpointName) && 
                    CommonUtils.equal(Boolean.valueOf(this.skipPayloadInProgressUpdate), Boolean.valueOf(o.skipPayloadInProgressUpdate)) && 
                    CommonUtils.equal(Boolean.valueOf(this.allowWifiLanBlockList), Boolean.valueOf(o.allowWifiLanBlockList))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each array contributes its content hash wrapped in an Integer, so the hash agrees with
        // content-based equals. For example, a null deviceInfo contributes 0 and an empty one
        // contributes 1, and a true flag contributes 1231 while false contributes 1237.
        return Arrays.hashCode(new Object[]{
            Boolean.valueOf(this.lowPower),
            Boolean.valueOf(this.enableBluetooth),
            Boolean.valueOf(this.enableBle),
            Boolean.valueOf(this.enableWifiLan),
            Boolean.valueOf(this.enableNfc),
            Boolean.valueOf(this.enableWifiAware),
            Boolean.valueOf(this.enableWifiHotspot),
            Boolean.valueOf(this.enableWifiDirect),
            Integer.valueOf(Arrays.hashCode(this.remoteBluetoothMacAddress)),
            Boolean.valueOf(this.enableWebRtc),
            Boolean.valueOf(this.enforceTopologyConstraints),
            Boolean.valueOf(this.disruptiveUpgrade),
            Integer.valueOf(this.connectionType),
            Integer.valueOf(this.flowId2),
            Integer.valueOf(Arrays.hashCode(this.upgradeMediums)),
            Integer.valueOf(Arrays.hashCode(this.connectionMediums)),
            Integer.valueOf(Arrays.hashCode(this.deviceInfo)),
            this.strategy,
            Integer.valueOf(this.connectionType2),
            Long.valueOf(this.flowId),
            Boolean.valueOf(this.useLegacyMode),
            Boolean.valueOf(this.allowBandwidthUpgrade),
            Boolean.valueOf(this.allowWifiRadioToggling),
            this.endpointName,
            Boolean.valueOf(this.skipPayloadInProgressUpdate),
            Boolean.valueOf(this.allowWifiLanBlockList)
        });
    }

    @Override
    public final String toString() {
        // Fixing Locale.US keeps the %d numbers in ASCII digits on any device.
        Locale locale = Locale.US;
        Boolean lowPower = Boolean.valueOf(this.lowPower);
        Boolean enableBluetooth = Boolean.valueOf(this.enableBluetooth);
        Boolean enableBle = Boolean.valueOf(this.enableBle);
        Boolean enableWifiLan = Boolean.valueOf(this.enableWifiLan);
        Boolean enableNfc = Boolean.valueOf(this.enableNfc);
        Boolean enableWifiAware = Boolean.valueOf(this.enableWifiAware);
        Boolean enableWifiHotspot = Boolean.valueOf(this.enableWifiHotspot);
        Boolean enableWifiDirect = Boolean.valueOf(this.enableWifiDirect);
        byte[] macAddress = this.remoteBluetoothMacAddress;
        // The address is formatted with BytesFormatter only when present; a null stays null and
        // String.format prints it as the word null.
        String macAddressText = macAddress == null ? null : BytesFormatter.format(macAddress);
        Boolean enableWebRtc = Boolean.valueOf(this.enableWebRtc);
        Boolean enforceTopologyConstraints = Boolean.valueOf(this.enforceTopologyConstraints);
        Boolean disruptiveUpgrade = Boolean.valueOf(this.disruptiveUpgrade);
        byte[] deviceInfo = this.deviceInfo;
        // Only slots 12 to 17 of this array are read back below. The first twelve values reach
        // String.format directly from the locals.
        Object[] args = new Object[18];
        args[0] = lowPower;
        args[1] = enableBluetooth;
        args[2] = enableBle;
        args[3] = enableWifiLan;
        args[4] = enableNfc;
        args[5] = enableWifiAware;
        args[6] = enableWifiHotspot;
        args[7] = enableWifiDirect;
        args[8] = macAddressText;
        args[9] = enableWebRtc;
        args[10] = enforceTopologyConstraints;
        args[11] = disruptiveUpgrade;
        // deviceInfo gets the same treatment as the address: BytesFormatter when non-null,
        // otherwise null.
        args[12] = deviceInfo != null ? BytesFormatter.format(deviceInfo) : null;
        args[13] = this.strategy;
        args[14] = Integer.valueOf(this.connectionType2);
        args[15] = Long.valueOf(this.flowId);
        args[16] = Arrays.toString(this.connectionMediums);
        args[17] = Arrays.toString(this.upgradeMediums);
        // The format has twenty placeholders and the array passed here has twenty values in the
        // same order. connectionType, flowId2, useLegacyMode, allowBandwidthUpgrade,
        // allowWifiRadioToggling and endpointName are not printed. A placeholder added without a
        // matching value makes String.format throw MissingFormatArgumentException.
        return String.format(
                locale,
                "ConnectionOptions{lowPower: %s, enableBluetooth: %s, enableBle: %s, enableWifiLan: %s, enableNfc: %s, enableWifiAware: %s, enableWifiHotspot: %s, enableWifiDirect: %s, remoteBluetoothMacAddress: %s, enableWebRtc: %s, enforceTopologyConstraints: %s, disruptiveUpgrade: %s, deviceInfo: %s, strategy: %s, connectionType: %d, flowId: %d, connection mediums %s, upgrade mediums %s, skipPayloadInProgressUpdate: %s,allowWifiLanBlockList: %s}",
                new Object[]{
                    lowPower, enableBluetooth, enableBle, enableWifiLan, enableNfc, enableWifiAware, enableWifiHotspot, enableWifiDirect, macAddressText, enableWebRtc,
                    enforceTopologyConstraints, disruptiveUpgrade, args[12], args[13], args[14], args[15],
                    args[16], args[17], Boolean.valueOf(this.skipPayloadInProgressUpdate), Boolean.valueOf(this.allowWifiLanBlockList)
                });
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Every field write sits between beginHeader and finishHeader, which takes the value
        // beginHeader returned.
        int flagValue = ParcelReader.beginHeader(out);
        ParcelReader.writeBoolean(out, 1, this.lowPower);
        ParcelReader.writeBoolean(out, 2, this.enableBluetooth);
        ParcelReader.writeBoolean(out, 3, this.enableBle);
        ParcelReader.writeBoolean(out, 4, this.enableWifiLan);
        ParcelReader.writeBoolean(out, 5, this.enableNfc);
        ParcelReader.writeBoolean(out, 6, this.enableWifiAware);
        ParcelReader.writeBoolean(out, 7, this.enableWifiHotspot);
        ParcelReader.writeBoolean(out, 8, this.enableWifiDirect);
        // Byte arrays go at ids 9 and 17 and int arrays at ids 15 and 16. Ids must stay unique and
        // stable so the reading side maps each value back to the same field.
        ParcelReader.writeByteArray(out, 9, this.remoteBluetoothMacAddress, false);
        ParcelReader.writeBoolean(out, 10, this.enableWebRtc);
        ParcelReader.writeBoolean(out, 11, this.enforceTopologyConstraints);
        ParcelReader.writeBoolean(out, 12, this.disruptiveUpgrade);
        ParcelReader.writeInt(out, 13, this.connectionType);
        ParcelReader.writeInt(out, 14, this.flowId2);
        ParcelReader.writeIntArray(out, 15, this.upgradeMediums);
        ParcelReader.writeIntArray(out, 16, this.connectionMediums);
        ParcelReader.writeByteArray(out, 17, this.deviceInfo, false);
        // The caller's write flags are passed on to the nested Strategy at id 18.
        ParcelReader.writeParcelable(out, 18, this.strategy, flags, false);
        ParcelReader.writeInt(out, 19, this.connectionType2);
        ParcelReader.writeLong(out, 20, this.flowId);
        ParcelReader.writeBoolean(out, 21, this.useLegacyMode);
        ParcelReader.writeBoolean(out, 22, this.allowBandwidthUpgrade);
        ParcelReader.writeBoolean(out, 23, this.allowWifiRadioToggling);
        // endpointName is the only string field and is written at id 24.
        ParcelReader.writeString(out, 24, this.endpointName, false);
        ParcelReader.writeBoolean(out, 25, this.skipPayloadInProgressUpdate);
        ParcelReader.writeBoolean(out, 26, this.allowWifiLanBlockList);
        ParcelReader.finishHeader(out, flagValue);
    }

    private ConnectionOptions() {
        // Defaults for an argument-free instance: every medium switch except WebRTC on and low
        // power off. Topology enforcement, disruptive upgrade, bandwidth upgrade, radio toggling
        // and the block list are on; legacy mode and skipping in-progress updates are off. Both
        // connection types and both flow ids are 0, and the arrays, strategy and endpointName stay
        // null.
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
        this.connectionType = 0;
        this.flowId2 = 0;
        this.connectionType2 = 0;
        this.flowId = 0;
        this.useLegacyMode = false;
        this.allowBandwidthUpgrade = true;
        this.allowWifiRadioToggling = true;
        this.skipPayloadInProgressUpdate = false;
        this.allowWifiLanBlockList = true;
    }
}
