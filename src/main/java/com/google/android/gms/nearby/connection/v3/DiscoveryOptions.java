/*
 * Carries the settings for discovering nearby endpoints: a strategy, the discovery medium list, a
 * power level, optional analytic and UWB options, two radio switches, a fast-advertisement service
 * UUID and data-element filters. All nine fields are compared in equals, hashed in hashCode,
 * printed in toString and written by writeToParcel as parcel fields 1 to 9. Each of these follows
 * declaration order.
 */
package com.google.android.gms.nearby.connection.v3;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.Strategy;

import java.util.Arrays;
import java.util.Locale;

import unnamed.CommonUtils;
import unnamed.ConnectionsParcelCreator;
import unnamed.ParcelReader;

public final class DiscoveryOptions extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ConnectionsParcelCreator(19);
    public Strategy strategy;
    public int[] discoveryMediums;
    public final int powerLevel;
    public AnalyticOptions analyticOptions;
    public UwbOptions uwbOptions;
    public final boolean allowBluetoothRadioToggling;
    public final boolean allowWifiRadioToggling;
    public ParcelUuid fastAdvertisementServiceUuid;
    /**
     * When present, two filter objects match if their element lists match, and a missing list
     * counts as empty.
     */
    public SafeParcelableDataElements dataElementsFilters;

    public DiscoveryOptions(Strategy strategy, int[] discoveryMediums, int powerLevel, AnalyticOptions analyticOptions, UwbOptions uwbOptions, boolean allowBluetoothRadioToggling, boolean allowWifiRadioToggling, ParcelUuid fastAdvertisementServiceUuid, SafeParcelableDataElements dataElementsFilters) {
        this.strategy = strategy;
        this.discoveryMediums = discoveryMediums;
        this.powerLevel = powerLevel;
        this.analyticOptions = analyticOptions;
        this.uwbOptions = uwbOptions;
        this.allowBluetoothRadioToggling = allowBluetoothRadioToggling;
        this.allowWifiRadioToggling = allowWifiRadioToggling;
        this.fastAdvertisementServiceUuid = fastAdvertisementServiceUuid;
        this.dataElementsFilters = dataElementsFilters;
    }

    /**
     * Defaults: power level 3 and both radio switches on, the same values the advertising options
     * use; every reference field stays null.
     */
    private DiscoveryOptions() {
        this.powerLevel = 3;
        this.allowBluetoothRadioToggling = true;
        this.allowWifiRadioToggling = true;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof DiscoveryOptions)) {
            return false;
        } else {
            DiscoveryOptions options = (DiscoveryOptions)o;
            // Arrays.equals compares discoveryMediums by content, so {0, 1} built twice is equal;
            // the nested options are compared by their own equals through CommonUtils.equal.
            return CommonUtils.equal(this.strategy, options.strategy) && Arrays.equals(this.discoveryMediums, options.discoveryMediums) && CommonUtils.equal(Integer.valueOf(this.powerLevel), Integer.valueOf(options.powerLevel)) && CommonUtils.equal(this.analyticOptions, options.analyticOptions) && CommonUtils.equal(this.uwbOptions, options.uwbOptions) && CommonUtils.equal(Boolean.valueOf(this.allowBluetoothRadioToggling), Boolean.valueOf(options.allowBluetoothRadioToggling)) && CommonUtils.equal(Boolean.valueOf(this.allowWifiRadioToggling), Boolean.valueOf(options.allowWifiRadioToggling)) && CommonUtils.equal(this.fastAdvertisementServiceUuid, options.fastAdvertisementServiceUuid) && CommonUtils.equal(this.dataElementsFilters, options.dataElementsFilters);
        }
    }

    @Override
    public final int hashCode() {
        // The medium array is hashed by content to agree with Arrays.equals above; a null array or
        // any null field contributes 0.
        return Arrays.hashCode(new Object[]{this.strategy, Integer.valueOf(Arrays.hashCode(this.discoveryMediums)), Integer.valueOf(this.powerLevel), this.analyticOptions, this.uwbOptions, Boolean.valueOf(this.allowBluetoothRadioToggling), Boolean.valueOf(this.allowWifiRadioToggling), this.fastAdvertisementServiceUuid, this.dataElementsFilters});
    }

    @Override
    public final String toString() {
        // Locale.US fixes the digits for %d, and %b prints true or false for the Boolean
        // arguments.
        return String.format(Locale.US, "DiscoveryOptions{strategy: %s, discoveryMediums: %s, powerLevel: %d, analyticOptions: %s, uwbOptions: %s, allowBluetoothRadioToggling: %b, allowWifiRadioToggling: %b, fastAdvertisementServiceUuid: %s, dataElementsFilters: %s}", this.strategy, Arrays.toString(this.discoveryMediums), Integer.valueOf(this.powerLevel), this.analyticOptions, this.uwbOptions, Boolean.valueOf(this.allowBluetoothRadioToggling), Boolean.valueOf(this.allowWifiRadioToggling), this.fastAdvertisementServiceUuid, this.dataElementsFilters);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelReader.beginObjectHeader(parcel);
        // Nested parcelables receive the caller's flags, while the medium array and power level
        // are written as plain values.
        ParcelReader.writeParcelable(parcel, 1, this.strategy, flags, false);
        ParcelReader.writeIntArray(parcel, 2, this.discoveryMediums);
        ParcelReader.writeInt(parcel, 3, this.powerLevel);
        ParcelReader.writeParcelable(parcel, 4, this.analyticOptions, flags, false);
        ParcelReader.writeParcelable(parcel, 5, this.uwbOptions, flags, false);
        ParcelReader.writeBoolean(parcel, 6, this.allowBluetoothRadioToggling);
        ParcelReader.writeBoolean(parcel, 7, this.allowWifiRadioToggling);
        ParcelReader.writeParcelable(parcel, 8, this.fastAdvertisementServiceUuid, flags, false);
        ParcelReader.writeParcelable(parcel, 9, this.dataElementsFilters, flags, false);
        // Must follow every field write, taking back the position beginObjectHeader returned.
        ParcelReader.finishObjectHeader(parcel, header);
    }
}
