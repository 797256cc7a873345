/*
 * Packages ranging-controlee parameters with a result listener so both can travel through one
 * Binder call as a safe-parcelable. The constructor resolves the IBinder against the
 * IResultListener descriptor. It keeps an in-process listener as is and wraps any other binder in
 * a new proxy. writeToParcel reverses this by writing the proxy's binder as field 1, followed by
 * the controlee parameters as field 2.
 */
package com.google.android.gms.nearby.uwb.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.BinderProxy;
import unnamed.CommonUtils;
import unnamed.ParamsCreator5;
import unnamed.ParcelReader;
import unnamed.ResultListenerProxy2;

public final class AddControleeWithSessionParamsParams extends AbstractSafeParcelable {
   /**
    * The number passed to the shared creator differs per class in these files; this class uses 9.
    */
   public static final Parcelable.Creator CREATOR = new ParamsCreator5(9);
   public RangingControleeParams controleeParams;
   private ResultListenerProxy2 resultListener;

   public AddControleeWithSessionParamsParams(IBinder binder, RangingControleeParams controleeParams) {
      ResultListenerProxy2 listener;
      // With no binder there is nothing to resolve, so the listener stays null and is later
      // written as a null binder.
      if(binder == null) {
         listener = null;
      } else {
         // Use the local listener when the binder lives in this process, else wrap it in a proxy.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IResultListener");
         // A remote binder gives a null local interface, which fails this check and is wrapped in
         // a fresh ResultListenerProxy2.
         if(localInterface instanceof ResultListenerProxy2) {
            listener = (ResultListenerProxy2)localInterface;
         } else {
            listener = new ResultListenerProxy2(binder);
         }
      }

      this.resultListener = listener;
      this.controleeParams = controleeParams;
   }

   private AddControleeWithSessionParamsParams() {
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o instanceof AddControleeWithSessionParamsParams) {
            AddControleeWithSessionParamsParams other = (AddControleeWithSessionParamsParams)o;
            // Both fields must match; a null listener or null parameters on both sides still count
            // as equal here.
            if(CommonUtils.areEqual(this.resultListener, other.resultListener) && CommonUtils.areEqual(this.controleeParams, other.controleeParams)) {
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
      // Hashes the same two fields that equals compares, so equal objects always produce equal
      // hash codes.
      return Arrays.hashCode(new Object[]{this.resultListener, this.controleeParams});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Every field write must come after beginHeader and before finishHeader, which receives the
      // position saved here.
      int headerPosition = ParcelReader.beginHeader(parcel);
      BinderProxy listener = this.resultListener;
      // The proxy is unwrapped to its raw binder for the parcel, and a missing listener is written
      // as null.
      ParcelReader.writeBinder(parcel, 1, listener == null ? null : listener.binder);
      ParcelReader.writeParcelable(parcel, 2, this.controleeParams, flags, false);
      ParcelReader.finishHeader(parcel, headerPosition);
   }
}
