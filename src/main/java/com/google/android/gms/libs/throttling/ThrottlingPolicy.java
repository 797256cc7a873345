/*
 * Bundles an enabled flag, default ThrottlingLimits and an array of ThrottlingOverride entries,
 * and carries them across a Parcel; GmsThrottlingConfig wraps one of these. equals checks enabled,
 * then limits, then the overrides array element by element through Arrays.equals. Two policies
 * built from different arrays holding equal overrides are therefore equal.
 */
package com.google.android.gms.libs.throttling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ConnectionsParcelCreator;
import unnamed.ParcelReader;

public final class ThrottlingPolicy extends AbstractSafeParcelable {
  public static final Parcelable.Creator CREATOR = new ConnectionsParcelCreator(
      2);
  public final boolean enabled;
  public ThrottlingLimits limits;
  public ThrottlingOverride[] overrides;

  private ThrottlingPolicy() {
    // Only enabled must be set here because it is final; limits and overrides stay null.
    this.enabled = false;
  }

  public ThrottlingPolicy(boolean enabled, ThrottlingLimits limits, ThrottlingOverride[] overrides) {
    this.enabled = enabled;
    this.limits = limits;
    this.overrides = overrides;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o instanceof ThrottlingPolicy) {
      ThrottlingPolicy other = (ThrottlingPolicy) o;
      return !CommonUtils.equal(
          Boolean.valueOf(this.enabled),
          Boolean.valueOf(other.enabled)) ? false
          : (!CommonUtils.equal(this.limits, other.limits) ? false : Arrays.equals(
              this.overrides, other.overrides));
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // The overrides array is hashed by content through Arrays.hashCode, which yields 0 for a null
    // array. This matches Arrays.equals treating two null arrays as equal, so equals and hashCode
    // stay consistent.
    return Arrays.hashCode(
        new Object[] {
            Boolean.valueOf(this.enabled), this.limits,
            Integer.valueOf(Arrays.hashCode(this.overrides))});
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int header = ParcelReader.beginObjectHeader(parcel);
    ParcelReader.writeBoolean(parcel, 1, this.enabled);
    ParcelReader.writeParcelable(parcel, 2, this.limits, flags, false);
    ParcelReader.writeTypedArray(parcel, 3, this.overrides, flags);
    ParcelReader.finishObjectHeader(parcel, header);
  }
}
