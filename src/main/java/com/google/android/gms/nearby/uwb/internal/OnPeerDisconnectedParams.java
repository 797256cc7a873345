/*
 * Reports a peer disconnection as a safe-parcelable that pairs a UWB device parameter object with
 * an int reason. The constructor stores both values as given. equals and hashCode cover the same
 * two fields, and writeToParcel writes the device as field 1 and the reason as field 2.
 */
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator5;
import unnamed.ParcelReader;

public final class OnPeerDisconnectedParams extends AbstractSafeParcelable {
   public static final Parcelable.Creator CREATOR = new ParamsCreator5(19);
   public UwbDeviceParams deviceParams;
   /**
    * Stored and compared as a plain int; no range check is made on it here.
    */
   public int reason;

   public OnPeerDisconnectedParams(UwbDeviceParams deviceParams, int reason) {
      this.deviceParams = deviceParams;
      this.reason = reason;
   }

   private OnPeerDisconnectedParams() {
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o instanceof OnPeerDisconnectedParams) {
            OnPeerDisconnectedParams other = (OnPeerDisconnectedParams)o;
            // Both the device parameters and the reason must match; two null devices count as
            // equal.
            if(CommonUtils.areEqual(this.deviceParams, other.deviceParams) && CommonUtils.areEqual(this.reason, other.reason)) {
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
      // The int reason is boxed so it can be hashed together with the device object.
      return Arrays.hashCode(new Object[]{this.deviceParams, Integer.valueOf(this.reason)});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Both writes must fall between beginHeader and finishHeader, which takes back this
      // position.
      int headerPosition = ParcelReader.beginHeader(parcel);
      ParcelReader.writeParcelable(parcel, 1, this.deviceParams, flags, false);
      // The reason follows the device as field 2; changing either id changes where the value sits
      // in the parcel.
      ParcelReader.writeInt(parcel, 2, this.reason);
      ParcelReader.finishHeader(parcel, headerPosition);
   }
}
