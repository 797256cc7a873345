/*
 * Immutable parcelable carrying a device name and an icon bitmap. It is compared and hashed on
 * both fields and is written to a parcel as a string followed by the bitmap as a nested
 * parcelable.
 */
package com.google.android.gms.nearby.fastpair;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParcelReader;
import unnamed.SafeParcelCreator;

/** Device info payload from SASS service. */
public final class SassDeviceInfo extends AbstractSafeParcelable {

  public SassDeviceInfo(
      String deviceName,
      Bitmap deviceIcon) {
    this.deviceName = deviceName;
    this.deviceIcon = deviceIcon;
  }

  public static final Parcelable.Creator CREATOR = new SafeParcelCreator(6);

  final String deviceName;

  final Bitmap deviceIcon;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SassDeviceInfo that = (SassDeviceInfo) o;
    // Icon equality is delegated to CommonUtils.areEqual instead of being compared pixel by pixel
    // in this class.
    return CommonUtils.areEqual(deviceName, that.deviceName)
        && CommonUtils.areEqual(deviceIcon, that.deviceIcon);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{deviceName, deviceIcon});
  }

  @Override
  public final String toString() {
    // Only the name is printed, and the bitmap is left out of the text.
    return "SassDeviceInfo {deviceName=" + deviceName + "}";
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int headerStart = ParcelReader.beginObjectHeader(dest);
    ParcelReader.writeString(dest, 1, deviceName, false);
    // The caller's flags are forwarded, so the bitmap is written under the same parcel flags as
    // its container.
    ParcelReader.writeParcelable(dest, 2, deviceIcon, flags, false);
    ParcelReader.finishObjectHeader(dest, headerStart);
  }
}
