/*
 * Holds a single int, maxInflight, and carries it across a Parcel as field 1. equals and hashCode
 * both read only that value, so two instances with the same limit are equal and hash alike.
 */
package com.google.android.gms.libs.throttling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ConnectionsParcelCreator;
import unnamed.ParcelReader;

public final class ThrottlingLimits extends AbstractSafeParcelable {
  public static final Parcelable.Creator CREATOR = new ConnectionsParcelCreator(1);
  private final int maxInflight;

  private ThrottlingLimits() {
    // The private no-arg constructor stores -1 rather than the int default of 0.
    this.maxInflight = -1;
  }

  public ThrottlingLimits(int maxInflight) {
    this.maxInflight = maxInflight;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o instanceof ThrottlingLimits) {
      ThrottlingLimits other = (ThrottlingLimits) o;
      return CommonUtils.equal(Integer.valueOf(this.maxInflight),
          Integer.valueOf(other.maxInflight));
    } else {
      return false;
    }
  }

  public int getMaxInflight() {
    return this.maxInflight;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {Integer.valueOf(this.maxInflight)});
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int header = ParcelReader.beginObjectHeader(parcel);
    // The value is written through the getter, so the parcel carries exactly the number that
    // equals and hashCode compare.
    ParcelReader.writeInt(parcel, 1, this.getMaxInflight());
    ParcelReader.finishObjectHeader(parcel, header);
  }
}
