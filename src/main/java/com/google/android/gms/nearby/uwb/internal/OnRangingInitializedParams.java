/*
 * Signals that ranging was initialized, carrying one UWB device parameter object as a
 * safe-parcelable. The constructor keeps the given device object. equals and hashCode depend only
 * on it, and writeToParcel writes it as field 1.
 */
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator5;
import unnamed.ParcelReader;

public final class OnRangingInitializedParams extends AbstractSafeParcelable {
   public static final Parcelable.Creator CREATOR = new ParamsCreator5(20);
   public UwbDeviceParams deviceParams;

   public OnRangingInitializedParams(UwbDeviceParams deviceParams) {
      // The reference is stored as passed; a null device is allowed and is compared and hashed as
      // null.
      this.deviceParams = deviceParams;
   }

   private OnRangingInitializedParams() {
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o instanceof OnRangingInitializedParams) {
            OnRangingInitializedParams other = (OnRangingInitializedParams)o;
            // Equality reduces to comparing the single device field, so two instances both holding
            // null are equal.
            if(CommonUtils.areEqual(this.deviceParams, other.deviceParams)) {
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
      // Hashes only the device field, consistent with equals.
      return Arrays.hashCode(new Object[]{this.deviceParams});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The saved position goes to finishHeader after the device is written, so any new field
      // belongs between these calls.
      int headerPosition = ParcelReader.beginHeader(parcel);
      // The nested device object is written as field 1, with the flags passed through unchanged.
      ParcelReader.writeParcelable(parcel, 1, this.deviceParams, flags, false);
      ParcelReader.finishHeader(parcel, headerPosition);
   }
}
