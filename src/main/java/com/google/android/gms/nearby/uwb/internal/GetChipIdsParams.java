/*
 * Wraps a single chip-id result listener so it can be passed through a Binder call as a
 * safe-parcelable. The constructor resolves the given IBinder against the
 * IUwbChipIdsResultListener descriptor, keeping an in-process listener or wrapping a remote one in
 * a proxy. writeToParcel sends only that listener's binder, as field 1. equals and hashCode depend
 * on the listener alone.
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
import unnamed.UwbChipIdsResultListenerProxy;

public final class GetChipIdsParams extends AbstractSafeParcelable {
   public static final Parcelable.Creator CREATOR = new ParamsCreator5(12);
   private UwbChipIdsResultListenerProxy resultListener;

   public GetChipIdsParams(IBinder binder) {
      UwbChipIdsResultListenerProxy listener;
      // A null binder leaves the listener null, and field 1 is then written as a null binder.
      if(binder == null) {
         listener = null;
      } else {
         // Use the local listener when the binder lives in this process, else wrap it in a proxy.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IUwbChipIdsResultListener");
         // Any binder without a matching local object, including one from another process where
         // the query returns null, is wrapped in a new proxy.
         if(localInterface instanceof UwbChipIdsResultListenerProxy) {
            listener = (UwbChipIdsResultListenerProxy)localInterface;
         } else {
            listener = new UwbChipIdsResultListenerProxy(binder);
         }
      }

      this.resultListener = listener;
   }

   private GetChipIdsParams() {
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o instanceof GetChipIdsParams) {
            GetChipIdsParams other = (GetChipIdsParams)o;
            // Since the listener is the only field, two instances are equal exactly when their
            // listeners compare equal.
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
      // The returned position must reach finishHeader after the single field is written.
      int headerPosition = ParcelReader.beginHeader(parcel);
      // The proxy is unwrapped to its binder, since only the binder can go into the parcel.
      ParcelReader.writeBinder(parcel, 1, this.resultListener == null ? null : this.resultListener.binder);
      ParcelReader.finishHeader(parcel, headerPosition);
   }
}
