/*
 * Carries the settings for listening for incoming connections: a Strategy, two int arrays of
 * mediums, a flow id, two int codes and a set of boolean switches. equals and hashCode cover all
 * sixteen fields, comparing and hashing arrays by content. toString renders most of them with
 * Locale.US formatting. writeToParcel emits the fields with ids 1 to 16, in constructor-parameter
 * order, between a begin and finish header pair. A private no-arg constructor supplies default
 * values for every scalar field.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;
import java.util.Locale;

import unnamed.CommonUtils;
import unnamed.ConnectionListeningOptionsCreator;
import unnamed.ParcelReader;

public final class ConnectionListeningOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ConnectionListeningOptionsCreator();

    /**
     * strategy, upgradeMediums and listeningMediums are the only non-final fields, so they can be
     * reassigned after construction. Because equals and hashCode read them, changing one on an
     * instance already stored in a hash-based collection changes its hash.
     */
    public Strategy strategy;
    public final boolean enforceTopologyConstraints;
    public final boolean autoUpgradeBandwidth;
    public final boolean disruptiveUpgrade;
    public int[] upgradeMediums;
    public final boolean enableBluetoothListening;
    public final boolean enableBleListening;
    public final boolean enableWifiLanListening;
    public final long flowId;
    public int[] listeningMediums;
    public final boolean allowRadioTogglingUpgrade;
    public final int deviceProviderType;
    public final int connectionType;
    public final boolean allowBluetoothRadioToggling;
    public final boolean allowWifiRadioToggling;
    public final boolean allowWifiLanBlockList;

    /**
     * Parameter order differs from field declaration order: deviceProviderType comes right after
     * upgradeMediums. writeToParcel numbers the fields in this parameter order, not in declaration
     * order.
     */
    public ConnectionListeningOptions(Strategy strategy, boolean enforceTopologyConstraints, boolean autoUpgradeBandwidth, boolean disruptiveUpgrade,
                                      int[] upgradeMediums, int deviceProviderType, boolean enableBluetoothListening, boolean enableBleListening,
                                      boolean enableWifiLanListening, long flowId, int[] listeningMediums, boolean allowRadioTogglingUpgrade,
                                      int connectionType, boolean allowBluetoothRadioToggling, boolean allowWifiRadioToggling,
                                      boolean allowWifiLanBlockList) {
        this.strategy = strategy;
        this.enforceTopologyConstraints = enforceTopologyConstraints;
        this.autoUpgradeBandwidth = autoUpgradeBandwidth;
        this.disruptiveUpgrade = disruptiveUpgrade;
        // Both int arrays are stored by reference, not copied.
        this.upgradeMediums = upgradeMediums;
        this.deviceProviderType = deviceProviderType;
        this.enableBluetoothListening = enableBluetoothListening;
        this.enableBleListening = enableBleListening;
        this.enableWifiLanListening = enableWifiLanListening;
        this.flowId = flowId;
        this.listeningMediums = listeningMediums;
        this.allowRadioTogglingUpgrade = allowRadioTogglingUpgrade;
        this.connectionType = connectionType;
        this.allowBluetoothRadioToggling = allowBluetoothRadioToggling;
        this.allowWifiRadioToggling = allowWifiRadioToggling;
        this.allowWifiLanBlockList = allowWifiLanBlockList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConnectionListeningOptions)) {
            return false;
        }
        ConnectionListeningOptions connListeningOptions = (ConnectionListeningOptions) o;
        // Scalars go through CommonUtils.equal after autoboxing, while the two int arrays use
        // Arrays.equals. Arrays therefore compare by content, and two null arrays count as equal.
        return CommonUtils.equal(this.strategy, connListeningOptions.strategy) &&
                CommonUtils.equal(this.enforceTopologyConstraints, connListeningOptions.enforceTopologyConstraints) &&
                CommonUtils.equal(this.autoUpgradeBandwidth, connListeningOptions.autoUpgradeBandwidth) &&
                CommonUtils.equal(this.disruptiveUpgrade, connListeningOptions.disruptiveUpgrade) &&
                Arrays.equals(this.upgradeMediums, connListeningOptions.upgradeMediums) &&
                CommonUtils.equal(this.deviceProviderType, connListeningOptions.deviceProviderType) &&
                CommonUtils.equal(this.enableBluetoothListening, connListeningOptions.enableBluetoothListening) &&
                CommonUtils.equal(this.enableBleListening, connListeningOptions.enableBleListening) &&
                CommonUtils.equal(this.enableWifiLanListening, connListeningOptions.enableWifiLanListening) &&
                CommonUtils.equal(this.flowId, connListeningOptions.flowId) &&
                Arrays.equals(this.listeningMediums, connListeningOptions.listeningMediums) &&
                CommonUtils.equal(this.allowRadioTogglingUpgrade, connListeningOptions.allowRadioTogglingUpgrade) &&
                CommonUtils.equal(this.connectionType, connListeningOptions.connectionType) &&
                CommonUtils.equal(this.allowBluetoothRadioToggling, connListeningOptions.allowBluetoothRadioToggling) &&
                CommonUtils.equal(this.allowWifiRadioToggling, connListeningOptions.allowWifiRadioToggling) &&
                CommonUtils.equal(this.allowWifiLanBlockList, connListeningOptions.allowWifiLanBlockList);
    }

    @Override
    public final int hashCode() {
        // Arrays enter as content hashes, 0 for null, and all other fields enter as boxed values.
        // This covers the same sixteen fields that equals checks, so content-equal instances hash
        // alike.
        return Arrays.hashCode(new Object[]{
                this.strategy,
                this.enforceTopologyConstraints,
                this.autoUpgradeBandwidth,
                this.disruptiveUpgrade,
                Arrays.hashCode(this.upgradeMediums),
                this.deviceProviderType,
                this.enableBluetoothListening,
                this.enableBleListening,
                this.enableWifiLanListening,
                this.flowId,
                Arrays.hashCode(this.listeningMediums),
                this.allowRadioTogglingUpgrade,
                this.connectionType,
                this.allowBluetoothRadioToggling,
                this.allowWifiRadioToggling,
                this.allowWifiLanBlockList});
    }

    @Override
    public final String toString() {
        // Locale.US keeps digit formatting independent of the device locale.
        // allowRadioTogglingUpgrade is compared and written to the parcel but is not part of this
        // string. Arrays.toString yields "null" for a null array. flowId and connectionType sit
        // under %d, so they must stay integral types, and the argument list must keep matching the
        // specifier order.
        return String.format(Locale.US, "ConnectionListeningOptions{strategy: %s, " +
                        "enforceTopologyConstraints: %s, autoUpgradeBandwidth: %s, disruptiveUpgrade: %s" +
                        "," + "deviceProviderType: %s, enableBluetoothListening: %s, " +
                        "enableBleListening: %s, enableWifiLanListening: %s, flowId: %d, listeningMediums: %s, " +
                        "upgradeMediums: %s, connectionType: %d," + "allowBluetoothRadioToggling: %s," +
                        "allowWifiRadioToggling: %s," + "allowWifiLanBlockList: %s}",
                this.strategy,
                this.enforceTopologyConstraints,
                this.autoUpgradeBandwidth,
                this.disruptiveUpgrade,
                this.deviceProviderType,
                this.enableBluetoothListening,
                this.enableBleListening,
                this.enableWifiLanListening,
                this.flowId,
                Arrays.toString(this.listeningMediums),
                Arrays.toString(this.upgradeMediums),
                this.connectionType,
                this.allowBluetoothRadioToggling,
                this.allowWifiRadioToggling,
                this.allowWifiLanBlockList);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each numeric id is the serialized tag of one value. Renumbering or reusing an id changes
        // the parcel layout that readers of this type receive.
        int header = ParcelReader.beginObjectHeader(dest);
        // strategy is written as a nested parcelable, with the caller's flags passed through.
        ParcelReader.writeParcelable(dest, 1, this.strategy, flags, false);
        ParcelReader.writeBoolean(dest, 2, this.enforceTopologyConstraints);
        ParcelReader.writeBoolean(dest, 3, this.autoUpgradeBandwidth);
        ParcelReader.writeBoolean(dest, 4, this.disruptiveUpgrade);
        ParcelReader.writeIntArray(dest, 5, this.upgradeMediums);
        ParcelReader.writeInt(dest, 6, this.deviceProviderType);
        ParcelReader.writeBoolean(dest, 7, this.enableBluetoothListening);
        ParcelReader.writeBoolean(dest, 8, this.enableBleListening);
        ParcelReader.writeBoolean(dest, 9, this.enableWifiLanListening);
        ParcelReader.writeLong(dest, 10, this.flowId);
        // listeningMediums gets id 11 even though toString prints it before upgradeMediums (id 5);
        // the ids follow the constructor parameters, not the string.
        ParcelReader.writeIntArray(dest, 11, this.listeningMediums);
        ParcelReader.writeBoolean(dest, 12, this.allowRadioTogglingUpgrade);
        ParcelReader.writeInt(dest, 13, this.connectionType);
        ParcelReader.writeBoolean(dest, 14, this.allowBluetoothRadioToggling);
        ParcelReader.writeBoolean(dest, 15, this.allowWifiRadioToggling);
        ParcelReader.writeBoolean(dest, 16, this.allowWifiLanBlockList);
        ParcelReader.finishObjectHeader(dest, header);
    }

    /**
     * Defaults: topology enforcement, bandwidth auto-upgrade, BLE and Wi-Fi LAN listening, and the
     * Bluetooth, Wi-Fi and blocklist allowances are on. Bluetooth listening, disruptive upgrade
     * and radio-toggling upgrade are off. deviceProviderType is 1, while connectionType and flowId
     * are 0. strategy and both arrays are never assigned and stay null.
     */
    private ConnectionListeningOptions() {
        this.enforceTopologyConstraints = true;
        this.autoUpgradeBandwidth = true;
        this.disruptiveUpgrade = false;
        this.deviceProviderType = 1;
        this.enableBluetoothListening = false;
        this.enableBleListening = true;
        this.enableWifiLanListening = true;
        this.flowId = 0;
        this.allowRadioTogglingUpgrade = false;
        this.connectionType = 0;
        this.allowBluetoothRadioToggling = true;
        this.allowWifiRadioToggling = true;
        this.allowWifiLanBlockList = true;
    }
}
