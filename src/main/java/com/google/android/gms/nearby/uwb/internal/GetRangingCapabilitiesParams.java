/*
 * Wraps a ranging-capabilities result listener for a Binder call as a one-field safe-parcelable.
 * The constructor resolves the IBinder with the IRangingCapabilitiesResultListener descriptor. A
 * matching in-process object is reused, and any other binder is wrapped in a proxy. writeToParcel
 * writes the listener's binder back out as field 1. equals and hashCode use only that listener, so
 * the two stay consistent.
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
import unnamed.RangingCapabilitiesResultListenerProxy;

public final class GetRangingCapabilitiesParams extends AbstractSafeParcelable {
   public static final Parcelable.Creator CREATOR = new ParamsCreator5(17);
   private RangingCapabilitiesResultListenerProxy resultListener;

   public GetRangingCapabilitiesParams(IBinder binder) {
      RangingCapabilitiesResultListenerProxy listener;
      // No binder leaves the listener null, and field 1 is then written as a null binder.
      if(binder == null) {
         listener = null;
      } else {
         // Use the local listener when the binder lives in this process, else wrap it in a proxy.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IRangingCapabilitiesResultListener");
         // A remote binder has no local interface, so the null result fails this check and is
         // wrapped in a new RangingCapabilitiesResultListenerProxy.
         if(localInterface instanceof RangingCapabilitiesResultListenerProxy) {
            listener = (RangingCapabilitiesResultListenerProxy)localInterface;
         } else {
            listener = new RangingCapabilitiesResultListenerProxy(binder);
         }
      }

      this.resultListener = listener;
   }

   private GetRangingCapabilitiesParams() {
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o instanceof GetRangingCapabilitiesParams) {
            GetRangingCapabilitiesParams other = (GetRangingCapabilitiesParams)o;
            // With one field, equality reduces to whether the two listeners compare equal.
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
      // The position returned here must be passed to finishHeader after the field is written.
      int headerPosition = ParcelReader.beginHeader(parcel);
      // The proxy is reduced to its binder, because only the binder travels in the parcel.
      ParcelReader.writeBinder(parcel, 1, this.resultListener == null ? null : this.resultListener.binder);
      ParcelReader.finishHeader(parcel, headerPosition);
   }
}
