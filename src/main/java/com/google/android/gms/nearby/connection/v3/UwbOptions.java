/*
 * Immutable parcelable holding ultra-wideband ranging settings: a ranging flag, a channel, a
 * preamble index, the remote device address bytes and an array of sender entries. Equality and
 * hashing compare the two arrays by content, so two instances built from separate but equal arrays
 * match. writeToParcel serializes the five fields in a fixed id order between a header begin call
 * and a header finish call.
 */
package com.google.android.gms.nearby.connection.v3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.connection.UwbSenderInfo;

import java.util.Arrays;
import java.util.Locale;

import unnamed.CommonUtils;
import unnamed.BluetoothAddressUtils;
import unnamed.ParcelReader;
import unnamed.SafeParcelCreator;

/**
 * Uwb Options, which will carry all the Uwb related information
 */
public final class UwbOptions extends AbstractSafeParcelable {
  public static final Parcelable.Creator CREATOR = new SafeParcelCreator(1);

  public final boolean enableUwbRanging;

  public final int uwbChannel;

  public final int uwbPreambleIndex;

  /**
   * Stored as the caller's array. toString prints it through BluetoothAddressUtils.toHex, or the
   * literal text null when it is absent.
   */
  private final byte[] remoteUwbAddress;

  public final UwbSenderInfo[] uwbSenderInfo;

  public UwbOptions(
      boolean enableUwbRanging,
      int uwbChannel,
      int uwbPreambleIndex,
      byte[] remoteUwbAddress,
      UwbSenderInfo[] uwbSenderInfo) {
    this.enableUwbRanging = enableUwbRanging;
    this.uwbChannel = uwbChannel;
    this.uwbPreambleIndex = uwbPreambleIndex;
    this.remoteUwbAddress = remoteUwbAddress;
    this.uwbSenderInfo = uwbSenderInfo;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof UwbOptions)) {
      return false;
    }
    UwbOptions options = (UwbOptions) o;
    // Both arrays are compared with Arrays.equals, so element contents decide the result, and two
    // null arrays count as equal.
    return CommonUtils.areEqual(enableUwbRanging, options.enableUwbRanging)
        && CommonUtils.areEqual(uwbChannel, options.uwbChannel)
        && CommonUtils.areEqual(uwbPreambleIndex, options.uwbPreambleIndex)
        && Arrays.equals(remoteUwbAddress, options.remoteUwbAddress)
        && Arrays.equals(uwbSenderInfo, options.uwbSenderInfo);
  }

  @Override
  public final int hashCode() {
    // Each array is reduced to its content hash before being boxed with the scalars, which matches
    // the content comparison in equals.
    return Arrays.hashCode(
        new Object[] {
          enableUwbRanging,
          uwbChannel,
          uwbPreambleIndex,
          Arrays.hashCode(remoteUwbAddress),
          Arrays.hashCode(uwbSenderInfo)
        });
  }

  @Override
  public final String toString() {
    return String.format(
        Locale.US,
        "AdvertisingOptions{enableUwbRanging: %s, uwbChannel: %d, " +
            "uwbPreambleIndex: %d, remoteUwbAddress: %s, uwbSenderInfo: %s}",
        enableUwbRanging,
        uwbChannel,
        uwbPreambleIndex,
        remoteUwbAddress == null ? "null" : BluetoothAddressUtils.toHex(remoteUwbAddress),
        Arrays.toString(uwbSenderInfo));
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The returned start position must be handed back to finishObjectHeader after the last field
    // is written.
    int headerStart = ParcelReader.beginObjectHeader(dest);
    ParcelReader.writeBoolean(dest, 1, enableUwbRanging);
    ParcelReader.writeInt(dest, 2, uwbChannel);
    ParcelReader.writeInt(dest, 3, uwbPreambleIndex);
    // A clone of the address goes into the parcel, and a null address stays null.
    ParcelReader.writeByteArray(dest, 4, remoteUwbAddress == null ? null : remoteUwbAddress.clone(), false);
    ParcelReader.writeTypedArray(dest, 5, uwbSenderInfo, flags);
    ParcelReader.finishObjectHeader(dest, headerStart);
  }
}
