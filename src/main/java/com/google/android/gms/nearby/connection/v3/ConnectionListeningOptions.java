/*
 * Holds the settings for listening for incoming connections: a strategy, a connection type, radio
 * and bandwidth switches, upgrade and listening medium lists, an endpoint type and optional
 * analytic options. Its ten fields pass through equals, hashCode, toString and writeToParcel in
 * one shared order, which is also the order of parcel field numbers 1 to 10. Nested strategy and
 * analytic objects bring their own equality and parcel rules along.
 */
package com.google.android.gms.nearby.connection.v3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.Strategy;

import java.util.Arrays;
import java.util.Locale;

import unnamed.CommonUtils;
import unnamed.ConnectionsParcelCreator;
import unnamed.ParcelReader;

public final class ConnectionListeningOptions extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ConnectionsParcelCreator(17);
    public Strategy strategy;
    public final int connectionType;
    public final boolean allowBluetoothRadioToggling;
    public final boolean allowWifiRadioToggling;
    public final boolean autoUpgradeBandwidth;
    public final boolean enforceTopologyConstraints;
    /**
     * Both medium arrays are stored by reference, but their contents decide equality and hash, so
     * editing an array after construction changes both results.
     */
    public int[] upgradeMediums;
    public int[] listeningMediums;
    /**
     * Printed with %d and written as a plain int; the private constructor defaults it to 1.
     */
    public final int listeningEndpointType;
    public AnalyticOptions analyticOptions;

    public ConnectionListeningOptions(Strategy strategy, int connectionType, boolean allowBluetoothRadioToggling, boolean allowWifiRadioToggling, boolean autoUpgradeBandwidth, boolean enforceTopologyConstraints, int[] upgradeMediums, int[] listeningMediums, int listeningEndpointType, AnalyticOptions analyticOptions) {
        this.strategy = strategy;
        this.connectionType = connectionType;
        this.allowBluetoothRadioToggling = allowBluetoothRadioToggling;
        this.allowWifiRadioToggling = allowWifiRadioToggling;
        this.autoUpgradeBandwidth = autoUpgradeBandwidth;
        this.enforceTopologyConstraints = enforceTopologyConstraints;
        this.upgradeMediums = upgradeMediums;
        this.listeningMediums = listeningMediums;
        this.listeningEndpointType = listeningEndpointType;
        this.analyticOptions = analyticOptions;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof ConnectionListeningOptions)) {
            return false;
        } else {
            ConnectionListeningOptions options = (ConnectionListeningOptions)o;
            // Stops at the first mismatch, checking fields in declaration order and comparing
            // arrays element by element; upgradeMediums {1, 2} and {2, 1} are unequal because
            // order counts.
            return CommonUtils.equal(this.strategy, options.strategy) && CommonUtils.equal(Integer.valueOf(this.connectionType), Integer.valueOf(options.connectionType)) && CommonUtils.equal(Boolean.valueOf(this.allowBluetoothRadioToggling), Boolean.valueOf(options.allowBluetoothRadioToggling)) && CommonUtils.equal(Boolean.valueOf(this.allowWifiRadioToggling), Boolean.valueOf(options.allowWifiRadioToggling)) && CommonUtils.equal(Boolean.valueOf(this.autoUpgradeBandwidth), Boolean.valueOf(options.autoUpgradeBandwidth)) && CommonUtils.equal(Boolean.valueOf(this.enforceTopologyConstraints), Boolean.valueOf(options.enforceTopologyConstraints)) && Arrays.equals(this.upgradeMediums, options.upgradeMediums) && Arrays.equals(this.listeningMediums, options.listeningMediums) && CommonUtils.equal(Integer.valueOf(this.listeningEndpointType), Integer.valueOf(options.listeningEndpointType)) && CommonUtils.equal(this.analyticOptions, options.analyticOptions);
        }
    }

    @Override
    public final int hashCode() {
        // Covers the same ten fields as equals, with each array reduced to its content hash, so
        // equal objects hash alike.
        return Arrays.hashCode(new Object[]{this.strategy, Integer.valueOf(this.connectionType), Boolean.valueOf(this.allowBluetoothRadioToggling), Boolean.valueOf(this.allowWifiRadioToggling), Boolean.valueOf(this.autoUpgradeBandwidth), Boolean.valueOf(this.enforceTopologyConstraints), Integer.valueOf(Arrays.hashCode(this.upgradeMediums)), Integer.valueOf(Arrays.hashCode(this.listeningMediums)), Integer.valueOf(this.listeningEndpointType), this.analyticOptions});
    }

    @Override
    public final String toString() {
        // connectionType is formatted with %s and listeningEndpointType with %d, which print the
        // same digits under Locale.US; Arrays.toString prints a null array as null.
        return String.format(Locale.US, "ConnectionListeningOptions{strategy: %s, connectionType: %s, allowBluetoothRadioToggling: %s, allowWifiRadioToggling: %s, autoUpgradeBandwidth: %s, enforceTopologyConstraints: %s, upgradeMediums: %s, listeningMediums: %s, listeningEndpointType: %d, analyticOptions: %s}", this.strategy, Integer.valueOf(this.connectionType), Boolean.valueOf(this.allowBluetoothRadioToggling), Boolean.valueOf(this.allowWifiRadioToggling), Boolean.valueOf(this.autoUpgradeBandwidth), Boolean.valueOf(this.enforceTopologyConstraints), Arrays.toString(this.upgradeMediums), Arrays.toString(this.listeningMediums), Integer.valueOf(this.listeningEndpointType), this.analyticOptions);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        // Nested strategy and analytic options are written through writeParcelable with the
        // caller's flags, so whatever flags the write was given reach them too.
        ParcelReader.writeParcelable(parcel, 1, this.strategy, flags, false);
        ParcelReader.writeInt(parcel, 2, this.connectionType);
        ParcelReader.writeBoolean(parcel, 3, this.allowBluetoothRadioToggling);
        ParcelReader.writeBoolean(parcel, 4, this.allowWifiRadioToggling);
        ParcelReader.writeBoolean(parcel, 5, this.autoUpgradeBandwidth);
        ParcelReader.writeBoolean(parcel, 6, this.enforceTopologyConstraints);
        ParcelReader.writeIntArray(parcel, 7, this.upgradeMediums);
        ParcelReader.writeIntArray(parcel, 8,this.listeningMediums);
        ParcelReader.writeInt(parcel, 9, this.listeningEndpointType);
        ParcelReader.writeParcelable(parcel, 10, this.analyticOptions, flags, false);
        // Must follow the last field write, taking back the position from beginObjectHeader.
        ParcelReader.finishObjectHeader(parcel, header);
    }

    /**
     * Defaults: connection type 0, endpoint type 1 and all four switches on; the strategy, both
     * arrays and analytic options stay null.
     */
    private ConnectionListeningOptions() {
        this.connectionType = 0;
        this.allowBluetoothRadioToggling = true;
        this.allowWifiRadioToggling = true;
        this.autoUpgradeBandwidth = true;
        this.enforceTopologyConstraints = true;
        this.listeningEndpointType = 1;
    }
}
