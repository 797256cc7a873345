/*
 * Bundles the settings for listening for incoming connections: a Strategy, switches for which
 * radios listen and whether bandwidth upgrades and radio toggling are allowed, two int arrays of
 * mediums, a provider type, a connection type and a flow id. The public constructor keeps the
 * caller's arrays without copying, so later changes to those arrays show through equals, hashCode
 * and the parcel. equals and hashCode cover the same sixteen fields, and writeToParcel tags each
 * one with its own id from 1 to 16.
 */
package com.google.android.gms.nearby.internal.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.Strategy;

import java.util.Arrays;
import java.util.Locale;

import unnamed.CommonUtils;
import unnamed.ConnectionListeningOptionsCreator2;
import unnamed.ParcelReader;

/** Connection listening options for Nearby. */
public final class ConnectionListeningOptions extends AbstractSafeParcelable {
    /**
     * Rebuilds instances from a parcel; whatever ConnectionListeningOptionsCreator2 reads must
     * line up with the ids that writeToParcel assigns below.
     */
    public static final Parcelable.Creator CREATOR = new ConnectionListeningOptionsCreator2();
    public final boolean allowBluetoothRadioToggling;
    public final boolean allowWifiLanBlockList;
    public final boolean allowWifiRadioToggling;
    public final boolean autoUpgradeBandwidth;
    public final int connectionType;
    public final int deviceProviderType;
    public final boolean disruptiveUpgrade;
    public final boolean enableBleListening;
    public final boolean enableBluetoothListening;
    public final boolean enableWifiDirect;
    public final boolean enableWifiLanListening;
    public final boolean enforceTopologyConstraints;
    public final long flowId;
    /**
     * Unlike the scalar fields, the two arrays and strategy are not final. Reassigning them after
     * construction changes what equals and hashCode return, which matters while an instance sits
     * in a hash-based collection.
     */
    public int[] listeningMediums;
    public Strategy strategy;
    public int[] upgradeMediums;

    /**
     * Parameters follow the same order as the parcel field ids 1 to 16. Adding a field therefore
     * means a new parameter, an assignment, an equals term, a hash term and a fresh id, all kept
     * in step.
     */
    public ConnectionListeningOptions(
            Strategy strategy,
            boolean enforceTopologyConstraints,
            boolean autoUpgradeBandwidth,
            boolean disruptiveUpgrade,
            int[] upgradeMediums,
            int deviceProviderType,
            boolean enableBluetoothListening,
            boolean enableBleListening,
            boolean enableWifiLanListening,
            long flowId,
            int[] listeningMediums,
            boolean enableWifiDirect,
            int connectionType,
            boolean allowBluetoothRadioToggling,
            boolean allowWifiRadioToggling,
            boolean allowWifiLanBlockList) {
        this.strategy = strategy;
        this.enforceTopologyConstraints = enforceTopologyConstraints;
        this.autoUpgradeBandwidth = autoUpgradeBandwidth;
        this.disruptiveUpgrade = disruptiveUpgrade;
        this.upgradeMediums = upgradeMediums;
        this.deviceProviderType = deviceProviderType;
        this.enableBluetoothListening = enableBluetoothListening;
        this.enableBleListening = enableBleListening;
        this.enableWifiLanListening = enableWifiLanListening;
        this.flowId = flowId;
        this.listeningMediums = listeningMediums;
        this.enableWifiDirect = enableWifiDirect;
        this.connectionType = connectionType;
        this.allowBluetoothRadioToggling = allowBluetoothRadioToggling;
        this.allowWifiRadioToggling = allowWifiRadioToggling;
        this.allowWifiLanBlockList = allowWifiLanBlockList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof ConnectionListeningOptions) {
            ConnectionListeningOptions o = (ConnectionListeningOptions) other;
            // Arrays are compared by content with Arrays.equals, so two instances holding separate
            // but equal medium arrays are equal. A null array equals only another null array,
            // never an empty one.
            if (
                    CommonUtils.equal(this.strategy, o.strategy) &&
                    CommonUtils.equal(Boolean.valueOf(this.enforceTopologyConstraints), Boolean.valueOf(o.enforceTopologyConstraints)) &&
                    CommonUtils.equal(Boolean.valueOf(this.autoUpgradeBandwidth), Boolean.valueOf(o.autoUpgradeBandwidth)) &&
                    CommonUtils.equal(Boolean.valueOf(this.disruptiveUpgrade), Boolean.valueOf(o.disruptiveUpgrade)) &&
                    Arrays.equals(this.upgradeMediums, o.upgradeMediums) &&
                    CommonUtils.equal(Integer.valueOf(this.deviceProviderType), Integer.valueOf(o.deviceProviderType)) &&
                    CommonUtils.equal(Boolean.valueOf(this.enableBluetoothListening), Boolean.valueOf(o.enableBluetoothListening)) &&
                    CommonUtils.equal(Boolean.valueOf(this.enableBleListening), Boolean.valueOf(o.enableBleListening)) &&
                    CommonUtils.equal(Boolean.valueOf(this.enableWifiLanListening), Boolean.valueOf(o.enableWifiLanListening)) &&
                    CommonUtils.equal(Long.valueOf(this.flowId), Long.valueOf(o.flowId)) &&
                    Arrays.equals(this.listeningMediums, o.listeningMediums) &&
                    CommonUtils.equal(Boolean.valueOf(this.enableWifiDirect), Boolean.valueOf(o.enableWifiDirect)) &&
                    CommonUtils.equal(Integer.valueOf(this.connectionType), Integer.valueOf(o.connectionType)) &&
                    CommonUtils.equal(Boolean.valueOf(this.allowBluetoothRadioToggling), Boolean.valueOf(o.allowBluetoothRadioToggling)) &&
                    CommonUtils.equal(Boolean.valueOf(this.allowWifiRadioToggling), Boolean.valueOf(o.allowWifiRadioToggling)) &&
                    CommonUtils.equal(Boolean.valueOf(this.allowWifiLanBlockList), Boolean.valueOf(o.allowWifiLanBlockList))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Array fields enter the hash as Integer content hashes rather than as the arrays
        // themselves, because an array's own hashCode is identity based and would disagree with
        // equals. For example, a null medium array contributes 0 and an empty one contributes 1,
        // while each true flag contributes 1231 and each false flag 1237.
        return Arrays.hashCode(new Object[]{
            this.strategy,
            Boolean.valueOf(this.enforceTopologyConstraints),
            Boolean.valueOf(this.autoUpgradeBandwidth),
            Boolean.valueOf(this.disruptiveUpgrade),
            Integer.valueOf(Arrays.hashCode(this.upgradeMediums)),
            Integer.valueOf(this.deviceProviderType),
            Boolean.valueOf(this.enableBluetoothListening),
            Boolean.valueOf(this.enableBleListening),
            Boolean.valueOf(this.enableWifiLanListening),
            Long.valueOf(this.flowId),
            Integer.valueOf(Arrays.hashCode(this.listeningMediums)),
            Boolean.valueOf(this.enableWifiDirect),
            Integer.valueOf(this.connectionType),
            Boolean.valueOf(this.allowBluetoothRadioToggling),
            Boolean.valueOf(this.allowWifiRadioToggling),
            Boolean.valueOf(this.allowWifiLanBlockList)
        });
    }

    @Override
    public final String toString() {
        // Locale.US keeps the digits in the %d fields plain ASCII whatever the device locale.
        // Medium arrays print through Arrays.toString, so null shows as null and an array of 1 and
        // 2 as [1, 2]. In this text listeningMediums comes before upgradeMediums, unlike the field
        // order.
        return String.format(
                Locale.US,
                "ConnectionListeningOptions{strategy: %s, enforceTopologyConstraints: %s, autoUpgradeBandwidth: %s, disruptiveUpgrade: %s,deviceProviderType: %s, enableBluetoothListening: %s, enableBleListening: %s, enableWifiLanListening: %s, flowId: %d, listeningMediums: %s, upgradeMediums: %s, connectionType: %d,allowBluetoothRadioToggling: %s,allowWifiRadioToggling: %s,allowWifiLanBlockList: %s}",
                new Object[]{
                    this.strategy,
                    Boolean.valueOf(this.enforceTopologyConstraints),
                    Boolean.valueOf(this.autoUpgradeBandwidth),
                    Boolean.valueOf(this.disruptiveUpgrade),
                    Integer.valueOf(this.deviceProviderType),
                    Boolean.valueOf(this.enableBluetoothListening),
                    Boolean.valueOf(this.enableBleListening),
                    Boolean.valueOf(this.enableWifiLanListening),
                    Long.valueOf(this.flowId),
                    Arrays.toString(this.listeningMediums),
                    Arrays.toString(this.upgradeMediums),
                    Integer.valueOf(this.connectionType),
                    Boolean.valueOf(this.allowBluetoothRadioToggling),
                    Boolean.valueOf(this.allowWifiRadioToggling),
                    Boolean.valueOf(this.allowWifiLanBlockList)
                });
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginHeader returns a value that finishHeader takes at the end, and every field write
        // sits between the two calls.
        int flagValue = ParcelReader.beginHeader(out);
        // The caller's write flags are passed on to the nested Strategy. Ids 1 to 16 are the
        // parcel's field tags and must not be reused or renumbered, or the reading side will put
        // values into the wrong fields.
        ParcelReader.writeParcelable(out, 1, this.strategy, flags, false);
        ParcelReader.writeBoolean(out, 2, this.enforceTopologyConstraints);
        ParcelReader.writeBoolean(out, 3, this.autoUpgradeBandwidth);
        ParcelReader.writeBoolean(out, 4, this.disruptiveUpgrade);
        ParcelReader.writeIntArray(out, 5, this.upgradeMediums);
        ParcelReader.writeInt(out, 6, this.deviceProviderType);
        ParcelReader.writeBoolean(out, 7, this.enableBluetoothListening);
        ParcelReader.writeBoolean(out, 8, this.enableBleListening);
        ParcelReader.writeBoolean(out, 9, this.enableWifiLanListening);
        ParcelReader.writeLong(out, 10, this.flowId);
        ParcelReader.writeIntArray(out, 11, this.listeningMediums);
        ParcelReader.writeBoolean(out, 12, this.enableWifiDirect);
        ParcelReader.writeInt(out, 13, this.connectionType);
        ParcelReader.writeBoolean(out, 14, this.allowBluetoothRadioToggling);
        ParcelReader.writeBoolean(out, 15, this.allowWifiRadioToggling);
        ParcelReader.writeBoolean(out, 16, this.allowWifiLanBlockList);
        ParcelReader.finishHeader(out, flagValue);
    }

    private ConnectionListeningOptions() {
        // Defaults for an argument-free instance: most switches on; Bluetooth listening,
        // disruptive upgrade and Wi-Fi Direct off; provider type 1; connection type and flow id 0.
        // Strategy and both medium arrays are left null.
        this.enforceTopologyConstraints = true;
        this.autoUpgradeBandwidth = true;
        this.disruptiveUpgrade = false;
        this.deviceProviderType = 1;
        this.enableBluetoothListening = false;
        this.enableBleListening = true;
        this.enableWifiLanListening = true;
        this.flowId = 0;
        this.enableWifiDirect = false;
        this.connectionType = 0;
        this.allowBluetoothRadioToggling = true;
        this.allowWifiRadioToggling = true;
        this.allowWifiLanBlockList = true;
    }
}
