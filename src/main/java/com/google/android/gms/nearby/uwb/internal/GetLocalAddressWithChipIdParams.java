/*
 * Bundles a chip-id parameter object with a local-address result listener so both cross a Binder
 * call in one safe-parcelable. The constructor resolves the IBinder against the
 * IUwbAddressResultListener descriptor. It reuses an in-process listener and wraps any other
 * binder in a proxy. writeToParcel writes the listener's binder as field 1 and the chip-id
 * parameters as field 2. equals and hashCode both cover those two fields.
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
import unnamed.UwbAddressResultListenerProxy;

public final class GetLocalAddressWithChipIdParams extends AbstractSafeParcelable {
   public static final Parcelable.Creator CREATOR = new ParamsCreator5(16);
   public UwbChipIdParams chipIdParams;
   private UwbAddressResultListenerProxy resultListener;

   public GetLocalAddressWithChipIdParams(IBinder binder, UwbChipIdParams chipIdParams) {
      UwbAddressResultListenerProxy listener;
      // A missing binder gives a null listener, which is later written as a null binder in field
      // 1.
      if(binder == null) {
         listener = null;
      } else {
         // Use the local listener when the binder lives in this process, else wrap it in a proxy.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IUwbAddressResultListener");
         // queryLocalInterface returns null across processes, and null fails instanceof, so remote
         // binders get a fresh UwbAddressResultListenerProxy.
         if(localInterface instanceof UwbAddressResultListenerProxy) {
            listener = (UwbAddressResultListenerProxy)localInterface;
         } else {
            listener = new UwbAddressResultListenerProxy(binder);
         }
      }

      this.resultListener = listener;
      this.chipIdParams = chipIdParams;
   }

   private GetLocalAddressWithChipIdParams() {
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o instanceof GetLocalAddressWithChipIdParams) {
            GetLocalAddressWithChipIdParams other = (GetLocalAddressWithChipIdParams)o;
            // Both the listener and the chip-id parameters must match; nulls on both sides count
            // as a match.
            if(CommonUtils.areEqual(this.resultListener, other.resultListener) && CommonUtils.areEqual(this.chipIdParams, other.chipIdParams)) {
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
      // Hashes the same two fields equals compares, keeping equal objects at equal hash codes.
      return Arrays.hashCode(new Object[]{this.resultListener, this.chipIdParams});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Both fields must be written before finishHeader receives this position.
      int headerPosition = ParcelReader.beginHeader(parcel);
      // Writes the raw binder of the listener; the chip-id parameters follow as field 2.
      ParcelReader.writeBinder(parcel, 1, this.resultListener == null ? null : this.resultListener.binder);
      ParcelReader.writeParcelable(parcel, 2, this.chipIdParams, flags, false);
      ParcelReader.finishHeader(parcel, headerPosition);
   }
}
