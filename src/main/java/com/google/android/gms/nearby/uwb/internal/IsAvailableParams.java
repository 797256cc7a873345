/*
 * Passes a boolean-result listener through a Binder call as a safe-parcelable with one field. The
 * constructor looks up the IBinder under the IBooleanResultListener descriptor. It uses the
 * in-process object when there is one and wraps other binders in a proxy. writeToParcel writes
 * that listener's binder as field 1, and both equals and hashCode depend on the listener alone.
 */
package com.google.android.gms.nearby.uwb.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.BooleanResultListenerProxy2;
import unnamed.CommonUtils;
import unnamed.ParamsCreator5;
import unnamed.ParcelReader;

public final class IsAvailableParams extends AbstractSafeParcelable {
   public static final Parcelable.Creator CREATOR = new ParamsCreator5(18);
   private BooleanResultListenerProxy2 resultListener;

   public IsAvailableParams(IBinder binder) {
      BooleanResultListenerProxy2 listener;
      // When no binder is given the listener is null, and writeToParcel then writes a null binder.
      if(binder == null) {
         listener = null;
      } else {
         // Use the local listener when the binder lives in this process, else wrap it in a proxy.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IBooleanResultListener");
         // queryLocalInterface returns null for a remote binder, which fails instanceof and leads
         // to a new BooleanResultListenerProxy2.
         if(localInterface instanceof BooleanResultListenerProxy2) {
            listener = (BooleanResultListenerProxy2)localInterface;
         } else {
            listener = new BooleanResultListenerProxy2(binder);
         }
      }

      this.resultListener = listener;
   }

   private IsAvailableParams() {
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o instanceof IsAvailableParams) {
            IsAvailableParams other = (IsAvailableParams)o;
            // Two instances are equal exactly when their listeners compare equal, including both
            // being null.
            if(CommonUtils.areEqual(this.resultListener, other.resultListener)) {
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
      return Arrays.hashCode(new Object[]{this.resultListener});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Field 1 goes between beginHeader and finishHeader, which gets this saved position.
      int headerPosition = ParcelReader.beginHeader(parcel);
      // Only the listener's binder is written, with null standing in for a missing listener.
      ParcelReader.writeBinder(parcel, 1, this.resultListener == null ? null : this.resultListener.binder);
      ParcelReader.finishHeader(parcel, headerPosition);
   }
}
