/*
 * Carries the settings for requesting a connection: strategy, connection type, radio and topology
 * switches, keep-alive interval and timeout, upgrade and connection medium lists, optional
 * analytic options and an authentication password. equals, toString and writeToParcel use all
 * eleven fields, while hashCode uses ten of them and leaves the password out. Parcel field numbers
 * 1 to 11 follow declaration order, not the order in which equals checks the fields.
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

public final class ConnectionOptions extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ConnectionsParcelCreator(18);
    public Strategy strategy;
    public final int connectionType;
    public final boolean allowBluetoothRadioToggling;
    public final boolean allowWifiRadioToggling;
    public final boolean enforceTopologyConstraints;
    /**
     * Both keep-alive values are plain ints with no range check here; the private constructor sets
     * each to 0.
     */
    public final int keepAliveIntervalMillis;
    public final int keepAliveTimeoutMillis;
    public int[] upgradeMediums;
    public int[] connectionMediums;
    public AnalyticOptions analyticOptions;
    public String authenticationPassword;

    public ConnectionOptions(Strategy strategy, int connectionType, boolean allowBluetoothRadioToggling, boolean allowWifiRadioToggling, boolean enforceTopologyConstraints, int keepAliveIntervalMillis, int keepAliveTimeoutMillis, int[] upgradeMediums, int[] connectionMediums, AnalyticOptions analyticOptions, String authenticationPassword) {
        this.strategy = strategy;
        this.connectionType = connectionType;
        this.allowBluetoothRadioToggling = allowBluetoothRadioToggling;
        this.allowWifiRadioToggling = allowWifiRadioToggling;
        this.enforceTopologyConstraints = enforceTopologyConstraints;
        this.keepAliveIntervalMillis = keepAliveIntervalMillis;
        this.keepAliveTimeoutMillis = keepAliveTimeoutMillis;
        // Arrays are kept by reference and compared by content in equals.
        this.upgradeMediums = upgradeMediums;
        this.connectionMediums = connectionMediums;
        this.analyticOptions = analyticOptions;
        this.authenticationPassword = authenticationPassword;
    }

    /**
     * Defaults: connection type 0, keep-alive interval and timeout 0, and all three switches on;
     * the strategy, arrays, analytic options and password stay null.
     */
    private ConnectionOptions() {
        this.connectionType = 0;
        this.allowBluetoothRadioToggling = true;
        this.allowWifiRadioToggling = true;
        this.enforceTopologyConstraints = true;
        this.keepAliveIntervalMillis = 0;
        this.keepAliveTimeoutMillis = 0;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof ConnectionOptions)) {
            return false;
        } else {
            ConnectionOptions options = (ConnectionOptions)o;
            // The order differs from declaration: topology enforcement and the keep-alive values
            // come before the arrays, and the two radio switches after them. Because evaluation
            // stops at the first mismatch, the order changes only how much work is done, not the
            // result.
            return CommonUtils.equal(this.strategy, options.strategy) && CommonUtils.equal(Integer.valueOf(this.connectionType), Integer.valueOf(options.connectionType)) && CommonUtils.equal(Boolean.valueOf(this.enforceTopologyConstraints), Boolean.valueOf(options.enforceTopologyConstraints)) && CommonUtils.equal(Integer.valueOf(this.keepAliveIntervalMillis), Integer.valueOf(options.keepAliveIntervalMillis)) && CommonUtils.equal(Integer.valueOf(this.keepAliveTimeoutMillis), Integer.valueOf(options.keepAliveTimeoutMillis)) && Arrays.equals(this.upgradeMediums, options.upgradeMediums) && Arrays.equals(this.connectionMediums, options.connectionMediums) && CommonUtils.equal(Boolean.valueOf(this.allowBluetoothRadioToggling), Boolean.valueOf(options.allowBluetoothRadioToggling)) && CommonUtils.equal(Boolean.valueOf(this.allowWifiRadioToggling), Boolean.valueOf(options.allowWifiRadioToggling)) && CommonUtils.equal(this.analyticOptions, options.analyticOptions) && CommonUtils.equal(this.authenticationPassword, options.authenticationPassword);
        }
    }

    @Override
    public final int hashCode() {
        // The password is not hashed, which still agrees with equals: options that differ only in
        // password are unequal but share a hash.
        return Arrays.hashCode(new Object[]{this.strategy, Integer.valueOf(this.connectionType), Boolean.valueOf(this.enforceTopologyConstraints), Integer.valueOf(this.keepAliveIntervalMillis), Integer.valueOf(this.keepAliveTimeoutMillis), Integer.valueOf(Arrays.hashCode(this.upgradeMediums)), Integer.valueOf(Arrays.hashCode(this.connectionMediums)), Boolean.valueOf(this.allowBluetoothRadioToggling), Boolean.valueOf(this.allowWifiRadioToggling), this.analyticOptions});
    }

    @Override
    public final String toString() {
        // A comma is missing between analyticOptions and authenticationPassword, so the two values
        // run together in the output. The password itself is not printed, only whether one is set.
        return String.format(Locale.US, "ConnectionOptions{strategy: %s,connectionType: %d,enforceTopologyConstraints: %s,keepAliveIntervalMillis: %d,keepAliveTimeoutMillis: %d,upgradeMediums: %s,connectionMediums: %s,allowBluetoothRadioToggling: %b,allowWifiRadioToggling: %b,analyticOptions: %sauthenticationPassword: %s}", this.strategy, Integer.valueOf(this.connectionType), Boolean.valueOf(this.enforceTopologyConstraints), Integer.valueOf(this.keepAliveIntervalMillis), Integer.valueOf(this.keepAliveTimeoutMillis), Arrays.toString(this.upgradeMediums), Arrays.toString(this.connectionMediums), Boolean.valueOf(this.allowBluetoothRadioToggling), Boolean.valueOf(this.allowWifiRadioToggling), this.analyticOptions, this.authenticationPassword == null ? "null" : "<hidden>");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        // Field numbers follow declaration order, so allowBluetoothRadioToggling is field 3 even
        // though equals and hashCode handle it late.
        ParcelReader.writeParcelable(parcel, 1, this.strategy, flags, false);
        ParcelReader.writeInt(parcel, 2, this.connectionType);
        ParcelReader.writeBoolean(parcel, 3, this.allowBluetoothRadioToggling);
        ParcelReader.writeBoolean(parcel, 4, this.allowWifiRadioToggling);
        ParcelReader.writeBoolean(parcel, 5, this.enforceTopologyConstraints);
        ParcelReader.writeInt(parcel, 6, this.keepAliveIntervalMillis);
        ParcelReader.writeInt(parcel, 7, this.keepAliveTimeoutMillis);
        ParcelReader.writeIntArray(parcel, 8, this.upgradeMediums);
        ParcelReader.writeIntArray(parcel, 9,this.connectionMediums);
        ParcelReader.writeParcelable(parcel, 10, this.analyticOptions, flags, false);
        // The password goes into the parcel in full; only the text form masks it.
        ParcelReader.writeString(parcel, 11, this.authenticationPassword, false);
        // Closes the object opened by beginObjectHeader, using the position it returned.
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
