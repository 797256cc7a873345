/*
 * Delivers one ranging result as a safe-parcelable that pairs a UWB device parameter object with a
 * ranging-position parameter object. The constructor stores both as given. equals and hashCode
 * cover the same pair, and writeToParcel writes the device as field 1 and the position as field 2.
 */
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator6;
import unnamed.ParcelReader;

public final class OnRangingResultParams extends AbstractSafeParcelable {
   /**
    * Unlike the other classes in these files, which use ParamsCreator5, this one builds its
    * creator from ParamsCreator6, with the number 1.
    */
   public static final Parcelable.Creator CREATOR = new ParamsCreator6(1);
   public UwbDeviceParams deviceParams;
   public RangingPositionParams positionParams;

   public OnRangingResultParams(UwbDeviceParams deviceParams, RangingPositionParams positionParams) {
      this.deviceParams = deviceParams;
      this.positionParams = positionParams;
   }

   private OnRangingResultParams() {
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o instanceof OnRangingResultParams) {
            OnRangingResultParams other = (OnRangingResultParams)o;
            // Both the device and the position must match, and null on both sides counts as a
            // match.
            if(CommonUtils.areEqual(this.deviceParams, other.deviceParams) && CommonUtils.areEqual(this.positionParams, other.positionParams)) {
               result = true;
            } else {
               result = false;
            }
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Hashes the same two fields equals compares, so equal results hash alike.
      return Arrays.hashCode(new Object[]{this.deviceParams, this.positionParams});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The header position is handed to finishHeader only after both nested objects are written.
      int headerPosition = ParcelReader.beginHeader(parcel);
      // Nested parcelables are written in the order device, then position, and the flags are
      // passed through to each.
      ParcelReader.writeParcelable(parcel, 1, this.deviceParams, flags, false);
      ParcelReader.writeParcelable(parcel, 2, this.positionParams, flags, false);
      ParcelReader.finishHeader(parcel, headerPosition);
   }
}
