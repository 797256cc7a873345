/*
 * Bundles every setting for advertising an endpoint, from the strategy and medium lists to radio
 * permissions, nested analytic and UWB options, a password and custom data elements. Values are
 * set once through the full constructor and then read by equals, hashCode, toString and
 * writeToParcel. Each of these four walks all sixteen fields in the same order. Nested option
 * objects are compared through their own equals and written as nested parcelables, so their rules
 * carry over into this class.
 */
package com.google.android.gms.nearby.connection.v3;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.Strategy;

import java.util.Arrays;
import java.util.Locale;

import unnamed.AdvertisingOptionsV3Creator;
import unnamed.CommonUtils;
import unnamed.ParcelReader;

public final class AdvertisingOptions extends AbstractSafeParcelable {

  /**
   * Unlike the sibling option classes, which each construct the shared creator type with a number,
   * this class has a creator type of its own.
   */
  public static final Parcelable.Creator CREATOR = new AdvertisingOptionsV3Creator();
  public Strategy strategy;
  public final boolean autoUpgradeBandwidth;
  public final boolean enforceTopologyConstraints;
  public final boolean enableBluetoothListening;
  /**
   * Both medium arrays are kept by reference, while equality and hashing look at their contents,
   * so changing an array after construction changes the results of equals and hashCode.
   */
  public int[] advertisingMediums;
  public int[] upgradeMediums;
  public final int powerLevel;
  public final int connectionType;
  public AnalyticOptions analyticOptions;
  public UwbOptions uwbOptions;
  public final boolean allowBluetoothRadioToggling;
  public final boolean allowWifiRadioToggling;
  /**
   * A null UUID, like any null field here, contributes 0 to the hash through Arrays.hashCode.
   */
  public ParcelUuid fastAdvertisementServiceUuid;
  public final boolean enableBleL2capListening;
  /**
   * Held in plain text and written to the parcel unchanged; only toString masks it.
   */
  public String authenticationPassword;
  public SafeParcelableDataElements customDataElements;

  public AdvertisingOptions(Strategy strategy, boolean autoUpgradeBandwidth, boolean enforceTopologyConstraints, boolean enableBluetoothListening, int[] advertisingMediums, int[] upgradeMediums, int powerLevel, int connectionType, AnalyticOptions analyticOptions, UwbOptions uwbOptions, boolean allowBluetoothRadioToggling, boolean allowWifiRadioToggling, ParcelUuid fastAdvertisementServiceUuid, boolean enableBleL2capListening, String authenticationPassword, SafeParcelableDataElements customDataElements) {
    this.strategy = strategy;
    this.autoUpgradeBandwidth = autoUpgradeBandwidth;
    this.enforceTopologyConstraints = enforceTopologyConstraints;
    this.enableBluetoothListening = enableBluetoothListening;
    this.advertisingMediums = advertisingMediums;
    this.upgradeMediums = upgradeMediums;
    this.powerLevel = powerLevel;
    this.connectionType = connectionType;
    this.analyticOptions = analyticOptions;
    this.uwbOptions = uwbOptions;
    this.allowBluetoothRadioToggling = allowBluetoothRadioToggling;
    this.allowWifiRadioToggling = allowWifiRadioToggling;
    this.fastAdvertisementServiceUuid = fastAdvertisementServiceUuid;
    this.enableBleL2capListening = enableBleL2capListening;
    this.authenticationPassword = authenticationPassword;
    this.customDataElements = customDataElements;
  }

  /**
   * Defaults used when nothing is supplied: power level 3, connection type 0, and bandwidth
   * upgrade, topology enforcement, both radio toggles and BLE L2CAP listening on, with Bluetooth
   * listening off. Every non-final field stays null, including the strategy and both medium
   * arrays.
   */
  private AdvertisingOptions() {
    this.autoUpgradeBandwidth = true;
    this.enforceTopologyConstraints = true;
    this.enableBluetoothListening = false;
    this.powerLevel = 3;
    this.connectionType = 0;
    this.allowBluetoothRadioToggling = true;
    this.allowWifiRadioToggling = true;
    this.enableBleL2capListening = true;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof AdvertisingOptions)) {
      return false;
    } else {
      AdvertisingOptions options = (AdvertisingOptions) o;
      // Each nested ternary returns false at the first field that differs, in declaration order,
      // and only when the first fifteen match does the result come from comparing
      // customDataElements. Arrays go through Arrays.equals, so two options built from distinct
      // but equal medium arrays compare equal.
      return !CommonUtils.equal(this.strategy, options.strategy) ? false : (!CommonUtils.equal(Boolean.valueOf(this.autoUpgradeBandwidth), Boolean.valueOf(options.autoUpgradeBandwidth)) ? false : (!CommonUtils.equal(Boolean.valueOf(this.enforceTopologyConstraints), Boolean.valueOf(options.enforceTopologyConstraints)) ? false : (!CommonUtils.equal(Boolean.valueOf(this.enableBluetoothListening), Boolean.valueOf(options.enableBluetoothListening)) ? false : (!Arrays.equals(this.advertisingMediums, options.advertisingMediums) ? false : (!Arrays.equals(this.upgradeMediums, options.upgradeMediums) ? false : (!CommonUtils.equal(Integer.valueOf(this.powerLevel), Integer.valueOf(options.powerLevel)) ? false : (!CommonUtils.equal(Integer.valueOf(this.connectionType), Integer.valueOf(options.connectionType)) ? false : (!CommonUtils.equal(this.analyticOptions, options.analyticOptions) ? false : (!CommonUtils.equal(this.uwbOptions, options.uwbOptions) ? false : (!CommonUtils.equal(Boolean.valueOf(this.allowBluetoothRadioToggling), Boolean.valueOf(options.allowBluetoothRadioToggling)) ? false : (!CommonUtils.equal(Boolean.valueOf(this.allowWifiRadioToggling), Boolean.valueOf(options.allowWifiRadioToggling)) ? false : (!CommonUtils.equal(this.fastAdvertisementServiceUuid, options.fastAdvertisementServiceUuid) ? false : (!CommonUtils.equal(Boolean.valueOf(this.enableBleL2capListening), Boolean.valueOf(options.enableBleL2capListening)) ? false : (!CommonUtils.equal(this.authenticationPassword, options.authenticationPassword) ? false : CommonUtils.equal(this.customDataElements, options.customDataElements)))))))))))))));
    }
  }

  @Override
  public final int hashCode() {
    // Hashes the same sixteen fields that equals compares, with arrays reduced to their content
    // hashes so that equal options hash alike; a field added to one method has to be added to the
    // other.
    return Arrays.hashCode(new Object[]{this.strategy, Boolean.valueOf(this.autoUpgradeBandwidth), Boolean.valueOf(this.enforceTopologyConstraints), Boolean.valueOf(this.enableBluetoothListening), Integer.valueOf(Arrays.hashCode(this.advertisingMediums)), Integer.valueOf(Arrays.hashCode(this.upgradeMediums)), Integer.valueOf(this.powerLevel), Integer.valueOf(this.connectionType), this.analyticOptions, this.uwbOptions, Boolean.valueOf(this.allowBluetoothRadioToggling), Boolean.valueOf(this.allowWifiRadioToggling), this.fastAdvertisementServiceUuid, Boolean.valueOf(this.enableBleL2capListening), this.authenticationPassword, this.customDataElements});
  }

  @Override
  public final String toString() {
    // Locale.US keeps the %d numbers free of locale digits. The authentication password itself is
    // not printed, only whether one is set.
    return String.format(Locale.US, "AdvertisingOptions{strategy: %s, autoUpgradeBandwidth: %s, enforceTopologyConstraints: %s, enableBluetoothListening: %s, advertisingMediums:%s, upgradeMediums: %s, powerLevel: %d, connectionType: %d, analyticOptions: %s, uwbOptions: %s, allowBluetoothRadioToggling: %b, allowWifiRadioToggling: %b, fastAdvertisementServiceUuid: %s, enableBleL2capListening: %s, authenticationPassword: %s, customDataElements: %s }", this.strategy, Boolean.valueOf(this.autoUpgradeBandwidth), Boolean.valueOf(this.enforceTopologyConstraints), Boolean.valueOf(this.enableBluetoothListening), Arrays.toString(this.advertisingMediums), Arrays.toString(this.upgradeMediums), Integer.valueOf(this.powerLevel), Integer.valueOf(this.connectionType), this.analyticOptions, this.uwbOptions, Boolean.valueOf(this.allowBluetoothRadioToggling), Boolean.valueOf(this.allowWifiRadioToggling), this.fastAdvertisementServiceUuid, Boolean.valueOf(this.enableBleL2capListening), this.authenticationPassword == null ? "null" : "<hidden>", this.customDataElements);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = ParcelReader.beginObjectHeader(parcel);
    // The numbers 1 to 16 tag the fields in declaration order, and each number must stay tied to
    // its field. Strategy, nested options, the UUID and the data elements go through
    // writeParcelable with the caller's flags, while the password is written as a plain string.
    ParcelReader.writeParcelable(parcel, 1, this.strategy, flags, false);
    ParcelReader.writeBoolean(parcel, 2, this.autoUpgradeBandwidth);
    ParcelReader.writeBoolean(parcel, 3, this.enforceTopologyConstraints);
    ParcelReader.writeBoolean(parcel,4, this.enableBluetoothListening);
    ParcelReader.writeIntArray(parcel,5,  this.advertisingMediums);
    ParcelReader.writeIntArray(parcel,6, this.upgradeMediums);
    ParcelReader.writeInt(parcel, 7, this.powerLevel);
    ParcelReader.writeInt(parcel, 8, this.connectionType);
    ParcelReader.writeParcelable(parcel, 9, this.analyticOptions, flags, false);
    ParcelReader.writeParcelable(parcel, 10, this.uwbOptions, flags, false);
    ParcelReader.writeBoolean(parcel, 11, this.allowBluetoothRadioToggling);
    ParcelReader.writeBoolean(parcel, 12, this.allowWifiRadioToggling);
    ParcelReader.writeParcelable(parcel, 13, this.fastAdvertisementServiceUuid, flags, false);
    ParcelReader.writeBoolean(parcel, 14, this.enableBleL2capListening);
    ParcelReader.writeString(parcel, 15, this.authenticationPassword, false);
    ParcelReader.writeParcelable(parcel, 16, this.customDataElements, flags, false);
    // Takes back the position returned by beginObjectHeader, so every field write must sit between
    // the two calls.
    ParcelReader.finishObjectHeader(parcel, header);
  }
}
