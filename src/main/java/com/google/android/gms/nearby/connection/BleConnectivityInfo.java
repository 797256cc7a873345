/*
 * Holds five byte arrays and carries them across a Parcel as fields 1 to 5. equals and hashCode
 * compare and hash each array by content, and both are final even though the class is not.
 * toString shows only a formatted MAC address plus content hashes of the other four arrays.
 * writeToParcel writes a clone of each non-null array.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CollectionUtils;
import unnamed.ConnectionsParcelCreator;
import unnamed.ParcelReader;

public class BleConnectivityInfo extends AbstractSafeParcelable {
  public static final Parcelable.Creator CREATOR = new ConnectionsParcelCreator(
      6);
  /**
   * All five arrays are private and final, and are stored exactly as the constructor receives
   * them, with no copy and no null check.
   */
  private final byte[] actions;
  private final byte[] bleGattCharacteristic;
  private final byte[] bleMacAddress;
  private final byte[] deviceToken;
  private final byte[] psm;

  public BleConnectivityInfo(
      byte[] bleMacAddress,
      byte[] bleGattCharacteristic,
      byte[] actions,
      byte[] psm,
      byte[] deviceToken) {
    this.bleMacAddress = bleMacAddress;
    this.bleGattCharacteristic = bleGattCharacteristic;
    this.actions = actions;
    this.psm = psm;
    this.deviceToken = deviceToken;
  }

  @Override
  public final boolean equals(Object o) {
    // There is no identity shortcut; an instance still equals itself because each Arrays.equals
    // call then compares an array with itself. Because instanceof is used, a subclass instance can
    // equal a base instance.
    if (o instanceof BleConnectivityInfo) {
      BleConnectivityInfo other = (BleConnectivityInfo) o;
      if (Arrays.equals(this.bleMacAddress, other.bleMacAddress)
          && Arrays.equals(this.bleGattCharacteristic, other.bleGattCharacteristic)
          && Arrays.equals(this.actions, other.actions)
          && Arrays.equals(this.psm, other.psm)
          && Arrays.equals(this.deviceToken, other.deviceToken)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final int hashCode() {
    // Each array's content hash is boxed and then the five are combined in field order; a null
    // array adds Arrays.hashCode(null), which is 0.
    return Arrays.hashCode(
        new Object[] {
            Integer.valueOf(Arrays.hashCode(this.bleMacAddress)),
            Integer.valueOf(Arrays.hashCode(this.bleGattCharacteristic)),
            Integer.valueOf(Arrays.hashCode(this.actions)), Integer.valueOf(Arrays.hashCode(this.psm)),
            Integer.valueOf(Arrays.hashCode(this.deviceToken))});
  }

  @Override
  public final String toString() {
    byte[] macAddress = this.bleMacAddress;
    Object deviceTokenHash = null;
    String macAddressText;
    // Only a six-byte address is rendered, as colon-separated hex pairs.
    if (macAddress != null && macAddress.length == 6) {
      // A capacity of 18 fits the 17 characters made of six two-digit pairs and five colons.
      StringBuilder builder = new StringBuilder(18);

      for (int index = 0; index < 6; ++index) {
        byte value = this.bleMacAddress[index];
        // A colon goes before every pair except the first, because the builder is empty only on
        // the first pass.
        if (builder.length() > 0) {
          builder.append(':');
        }

        // "%02x" on a Byte prints its unsigned value. For example, -1 gives "ff" and 10 gives
        // "0a", so bytes 10, -1, … build "0a:ff:…".
        builder.append(String.format("%02x", Byte.valueOf(value)));
      }

      macAddressText = CollectionUtils.formatMacAddress(builder.toString());
    } else {
      // Any other length, including null or an empty array, leaves the address null, which %s
      // prints as "null".
      macAddressText = null;
    }

    byte[] gattCharacteristic = this.bleGattCharacteristic;
    Integer gattCharacteristicHash;
    if (gattCharacteristic == null) {
      gattCharacteristicHash = null;
    } else {
      // The remaining arrays appear only as Arrays.hashCode values, so their bytes never reach the
      // string. A null array prints as "null" rather than as a hash.
      gattCharacteristicHash = Integer.valueOf(Arrays.hashCode(gattCharacteristic));
    }

    byte[] actionBytes = this.actions;
    Integer actionsHash;
    if (actionBytes == null) {
      actionsHash = null;
    } else {
      actionsHash = Integer.valueOf(Arrays.hashCode(actionBytes));
    }

    byte[] psmBytes = this.psm;
    Integer psmHash;
    if (psmBytes == null) {
      psmHash = null;
    } else {
      psmHash = Integer.valueOf(Arrays.hashCode(psmBytes));
    }

    byte[] token = this.deviceToken;
    if (token != null) {
      deviceTokenHash = Integer.valueOf(Arrays.hashCode(token));
    }

    return String.format(
        "BleConnectivityInfo:<bleMacAddress hash: %s, bleGattCharacteristic hash: %s, actions hash: %s, psm hash: %s, deviceToken hash : %s>",
        macAddressText, gattCharacteristicHash,
        actionsHash, psmHash, deviceTokenHash);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    byte[] macAddress = this.bleMacAddress;
    byte[] deviceTokenCopy = null;
    byte[] macAddressCopy;
    // Each non-null array is cloned and the clone is what gets written; a null field stays null.
    if (macAddress == null) {
      macAddressCopy = null;
    } else {
      macAddressCopy = macAddress.clone();
    }

    // The header is opened before field 1 is written and closed after field 5; the clones are made
    // between the writes.
    int header = ParcelReader.beginObjectHeader(parcel);
    ParcelReader.writeByteArray(parcel, 1, macAddressCopy, false);
    byte[] gattCharacteristic = this.bleGattCharacteristic;
    byte[] gattCharacteristicCopy;
    if (gattCharacteristic == null) {
      gattCharacteristicCopy = null;
    } else {
      gattCharacteristicCopy = gattCharacteristic.clone();
    }

    ParcelReader.writeByteArray(parcel, 2, gattCharacteristicCopy, false);
    byte[] actionBytes = this.actions;
    byte[] actionsCopy;
    if (actionBytes == null) {
      actionsCopy = null;
    } else {
      actionsCopy = actionBytes.clone();
    }

    ParcelReader.writeByteArray(parcel, 3, actionsCopy, false);
    byte[] psmBytes = this.psm;
    byte[] psmCopy;
    if (psmBytes == null) {
      psmCopy = null;
    } else {
      psmCopy = psmBytes.clone();
    }

    ParcelReader.writeByteArray(parcel, 4, psmCopy, false);
    byte[] token = this.deviceToken;
    if (token != null) {
      deviceTokenCopy = token.clone();
    }

    ParcelReader.writeByteArray(parcel, 5, deviceTokenCopy, false);
    ParcelReader.finishObjectHeader(parcel, header);
  }
}
