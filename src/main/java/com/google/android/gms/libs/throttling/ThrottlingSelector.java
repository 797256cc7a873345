/*
 * Names something by a string plus a major and a minor number, and carries the three across a
 * Parcel; ThrottlingOverride pairs one of these with limits. equals compares name, then major,
 * then minor, and stops at the first mismatch. hashCode mixes the same three values, so equal
 * selectors hash alike.
 */
package com.google.android.gms.libs.throttling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ConnectionsParcelCreator;
import unnamed.ParcelReader;

public final class ThrottlingSelector extends AbstractSafeParcelable {
  public static final Parcelable.Creator CREATOR = new ConnectionsParcelCreator(
      3);
  public final int major;
  public final int minor;
  public String name;

  private ThrottlingSelector() {
    // The private no-arg constructor sets both final numbers to -1 and leaves name null.
    this.major = -1;
    this.minor = -1;
  }

  public ThrottlingSelector(String name, int major, int minor) {
    this.name = name;
    this.major = major;
    this.minor = minor;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o instanceof ThrottlingSelector) {
      ThrottlingSelector other = (ThrottlingSelector) o;
      return !CommonUtils.equal(this.name, other.name) ? false
          : (!CommonUtils.equal(Integer.valueOf(this.major),
              Integer.valueOf(other.major)) ? false : CommonUtils.equal(Integer.valueOf(this.minor),
              Integer.valueOf(other.minor)));
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(
        new Object[] {
            this.name, Integer.valueOf(this.major), Integer.valueOf(this.minor)});
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int header = ParcelReader.beginObjectHeader(parcel);
    // Field numbers follow the constructor's argument order: name is 1, major is 2 and minor is 3.
    ParcelReader.writeString(parcel, 1, this.name, false);
    ParcelReader.writeInt(parcel, 2, this.major);
    ParcelReader.writeInt(parcel, 3, this.minor);
    ParcelReader.finishObjectHeader(parcel, header);
  }
}
