/*
 * Pairs a ThrottlingSelector with a ThrottlingLimits and carries both across a Parcel.
 * ThrottlingPolicy holds an array of these beside its own default limits. equals, hashCode and
 * writeToParcel all cover the same two fields, selector first, then limits.
 */
package com.google.android.gms.libs.throttling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ConnectionsParcelCreator;
import unnamed.ParcelReader;

public final class ThrottlingOverride extends AbstractSafeParcelable {
  public static final Parcelable.Creator CREATOR = new ConnectionsParcelCreator(
      0);
  public ThrottlingLimits limits;
  public ThrottlingSelector selector;

  /**
   * The private no-arg constructor leaves both selector and limits null.
   */
  private ThrottlingOverride() {
  }

  public ThrottlingOverride(ThrottlingSelector selector, ThrottlingLimits limits) {
    this.selector = selector;
    this.limits = limits;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o instanceof ThrottlingOverride) {
      ThrottlingOverride other = (ThrottlingOverride) o;
      // The selector is compared first, and the limits are checked only when the selectors match.
      return !CommonUtils.equal(this.selector, other.selector) ? false
          : CommonUtils.equal(this.limits, other.limits);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {this.selector, this.limits});
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int header = ParcelReader.beginObjectHeader(parcel);
    // Selector goes out as field 1 and limits as field 2; changing either number changes which
    // slot a reader finds each value in.
    ParcelReader.writeParcelable(parcel, 1, this.selector, flags, false);
    ParcelReader.writeParcelable(parcel, 2, this.limits, flags, false);
    ParcelReader.finishObjectHeader(parcel, header);
  }
}
