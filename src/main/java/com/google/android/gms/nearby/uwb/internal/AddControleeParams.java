/*
 * Carries a UWB address parameter object plus a result listener across a Binder call as a
 * safe-parcelable. The constructor turns the raw IBinder into a listener object, and writeToParcel
 * turns it back into a binder for field 1, with the address in field 2. equals and hashCode cover
 * these same two fields, so they stay consistent with each other.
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

public final class AddControleeParams extends AbstractSafeParcelable {
   /**
    * Within these files each class passes a different number to the shared creator class; this one
    * uses 8.
    */
   public static final Parcelable.Creator CREATOR = new ParamsCreator5(8);
   public UwbAddressParams addressParams;
   private ResultListenerProxy2 resultListener;

   public AddControleeParams(IBinder binder, UwbAddressParams addressParams) {
      ResultListenerProxy2 listener;
      // A null binder leaves the listener null, and writeToParcel then writes a null binder in
      // field 1.
      if(binder == null) {
         listener = null;
      } else {
         // Use the local listener when the binder lives in this process, else wrap it in a proxy.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IResultListener");
         // queryLocalInterface returns null for a binder from another process, and instanceof is
         // false for null, so that case falls through to a new proxy.
         if(localInterface instanceof ResultListenerProxy2) {
            listener = (ResultListenerProxy2)localInterface;
         } else {
            listener = new ResultListenerProxy2(binder);
         }
      }

      this.resultListener = listener;
      this.addressParams = addressParams;
   }

   private AddControleeParams() {
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o instanceof AddControleeParams) {
            AddControleeParams other = (AddControleeParams)o;
            if(CommonUtils.areEqual(this.resultListener, other.resultListener) && CommonUtils.areEqual(this.addressParams, other.addressParams)) {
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
      return Arrays.hashCode(new Object[]{this.resultListener, this.addressParams});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The position from beginHeader must go to finishHeader only after every field is written,
      // so any new field belongs between these two calls.
      int headerPosition = ParcelReader.beginHeader(parcel);
      BinderProxy listener = this.resultListener;
      // Only the listener's underlying binder goes into the parcel, not the proxy object itself.
      ParcelReader.writeBinder(parcel, 1, listener == null ? null : listener.binder);
      ParcelReader.writeParcelable(parcel, 2, this.addressParams, flags, false);
      ParcelReader.finishHeader(parcel, headerPosition);
   }
}
