/*
 * A parcelable with no fields. Every instance equals every other, and hashCode is fixed at 0 to
 * match. writeToParcel writes no data and only passes the parcel to CommonUtils.checkParcel.
 */
package com.google.android.gms.nearby.uwb.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.CommonUtils;
import unnamed.ParamsCreator5;

public final class ClientDisconnectingParams extends AbstractSafeParcelable {
   public static final Parcelable.Creator CREATOR = new ParamsCreator5(10);

   public ClientDisconnectingParams() {
   }

   /**
    * The int argument is ignored; only super(0) runs.
    */
   public ClientDisconnectingParams(int i) {
      super(0);
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o instanceof ClientDisconnectingParams) {
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // No header or fields are written, so the parcel carries no payload for this type.
      CommonUtils.checkParcel(parcel);
   }
}
