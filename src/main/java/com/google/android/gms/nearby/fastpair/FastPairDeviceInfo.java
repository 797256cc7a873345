/*
 * Immutable parcelable pairing a Fast Pair model id with a bonded time in milliseconds. It is
 * compared and hashed on both fields and is written to a parcel as a string followed by a long.
 */
package com.google.android.gms.nearby.fastpair;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.SafeParcelCreator;

/** Model info for a single Fast Pair device. */
public final class FastPairDeviceInfo extends AbstractSafeParcelable {

  public FastPairDeviceInfo(
      String modelId, long bondedTimeMillis) {
    this.modelId = modelId;
    this.bondedTimeMillis = bondedTimeMillis;
  }

  public static final Parcelable.Creator CREATOR = new SafeParcelCreator(3);

  final String modelId;

  final long bondedTimeMillis;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // An exact class match is required here. Because the class is final, this behaves the same as
    // an instanceof check.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FastPairDeviceInfo that = (FastPairDeviceInfo) o;
    return CommonUtils.areEqual(modelId, that.modelId) && bondedTimeMillis == that.bondedTimeMillis;
  }

  @Override
  public final int hashCode() {
    // The long is boxed inside the array, so the hash follows its value, and an equal model id and
    // time give equal hashes.
    return Arrays.hashCode(new Object[]{modelId, bondedTimeMillis});
  }

  @Override
  public final String toString() {
    return "FastPairDeviceInfo {modelId=" + modelId + ", bondedTimeMillis=" + bondedTimeMillis + "}";
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The header start position is passed back to finishObjectHeader once both fields are written.
    int headerStart = ParcelReader.beginObjectHeader(dest);
    ParcelReader.writeString(dest, 1, modelId, false);
    ParcelReader.writeLong(dest, 2, bondedTimeMillis);
    ParcelReader.finishObjectHeader(dest, headerStart);
  }
}
