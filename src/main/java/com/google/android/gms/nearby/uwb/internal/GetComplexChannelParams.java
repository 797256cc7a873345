/*
 * Sends a complex-channel result listener through a Binder call as a safe-parcelable with a single
 * field. The constructor resolves the IBinder against the IUwbComplexChannelResultListener
 * descriptor. It reuses a matching in-process object and wraps any other binder in a proxy.
 * writeToParcel turns the listener back into its binder as field 1. equals and hashCode use only
 * that listener, so they agree.
 */
package com.google.android.gms.nearby.uwb.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.ParamsCreator5;
import unnamed.ParcelReader;
import unnamed.UwbComplexChannelResultListenerProxy;

public final class GetComplexChannelParams extends AbstractSafeParcelable {
   public static final Parcelable.Creator CREATOR = new ParamsCreator5(14);
   private UwbComplexChannelResultListenerProxy resultListener;

   public GetComplexChannelParams(IBinder binder) {
      UwbComplexChannelResultListenerProxy listener;
      // The listener stays null when no binder is supplied, and is later written as a null binder.
      if(binder == null) {
         listener = null;
      } else {
         // Use the local listener when the binder lives in this process, else wrap it in a proxy.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IUwbComplexChannelResultListener");
         // A remote binder's local interface is null, so this check fails and the binder is
         // wrapped in a new UwbComplexChannelResultListenerProxy.
         if(localInterface instanceof UwbComplexChannelResultListenerProxy) {
            listener = (UwbComplexChannelResultListenerProxy)localInterface;
         } else {
            listener = new UwbComplexChannelResultListenerProxy(binder);
         }
      }

      this.resultListener = listener;
   }

   private GetComplexChannelParams() {
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o instanceof GetComplexChannelParams) {
            GetComplexChannelParams other = (GetComplexChannelParams)o;
            // Two instances with the same listener, or both without one, are equal.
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
      // finishHeader must get this position back only after field 1 is written.
      int headerPosition = ParcelReader.beginHeader(parcel);
      // Only the binder held by the proxy is written; the proxy object itself does not cross the
      // parcel.
      ParcelReader.writeBinder(parcel, 1, this.resultListener == null ? null : this.resultListener.binder);
      ParcelReader.finishHeader(parcel, headerPosition);
   }
}
