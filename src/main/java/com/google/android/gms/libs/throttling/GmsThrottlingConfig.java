/*
 * Wraps one ThrottlingPolicy so it can cross a Parcel as a single object. Equality, hashing and
 * serialization all look only at that policy.
 */
package com.google.android.gms.libs.throttling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.GmsThrottlingConfigCreator;
import unnamed.ParcelReader;

public final class GmsThrottlingConfig extends AbstractSafeParcelable {
  /**
   * CREATOR is built from GmsThrottlingConfigCreator with the argument 20. The other throttling
   * types shown here all use ConnectionsParcelCreator instead.
   */
  public static final Parcelable.Creator CREATOR = new GmsThrottlingConfigCreator(
      20);
  public ThrottlingPolicy policy;

  private GmsThrottlingConfig() {
  }

  public GmsThrottlingConfig(ThrottlingPolicy policy) {
    this.policy = policy;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o instanceof GmsThrottlingConfig) {
      GmsThrottlingConfig other = (GmsThrottlingConfig) o;
      return CommonUtils.equal(this.policy, other.policy);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {this.policy});
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int header = ParcelReader.beginObjectHeader(parcel);
    // The policy, whatever it holds, including null, is written as field 1 between the object
    // header calls.
    ParcelReader.writeParcelable(parcel, 1, this.policy, flags, false);
    ParcelReader.finishObjectHeader(parcel, header);
  }
}
