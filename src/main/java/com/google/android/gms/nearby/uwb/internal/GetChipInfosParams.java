/*
 * Packs one listener for chip-info results into a safe-parcelable for a Binder call. The
 * constructor maps the incoming IBinder to a listener using the IUwbChipInfosResultListener
 * descriptor. It reuses the object when the binder is local and builds a proxy otherwise.
 * writeToParcel writes that listener's binder as field 1, and equality and hashing depend on the
 * listener alone.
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
import unnamed.UwbChipInfosResultListenerProxy;

public final class GetChipInfosParams extends AbstractSafeParcelable {
   public static final Parcelable.Creator CREATOR = new ParamsCreator5(13);
   private UwbChipInfosResultListenerProxy resultListener;

   public GetChipInfosParams(IBinder binder) {
      UwbChipInfosResultListenerProxy listener;
      // No binder means no listener; writeToParcel then writes null for field 1.
      if(binder == null) {
         listener = null;
      } else {
         // Use the local listener when the binder lives in this process, else wrap it in a proxy.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.nearby.uwb.internal.IUwbChipInfosResultListener");
         // queryLocalInterface yields null for a remote binder and instanceof rejects null, so
         // only an in-process listener of this type is reused.
         if(localInterface instanceof UwbChipInfosResultListenerProxy) {
            listener = (UwbChipInfosResultListenerProxy)localInterface;
         } else {
            listener = new UwbChipInfosResultListenerProxy(binder);
         }
      }

      this.resultListener = listener;
   }

   private GetChipInfosParams() {
   }

   @Override
   public final boolean equals(Object o) {
      boolean result = true;
      if(this != o) {
         if(o instanceof GetChipInfosParams) {
            GetChipInfosParams other = (GetChipInfosParams)o;
            // Equality rests entirely on the one listener field, matching the single-element array
            // hashed below.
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
      // Field 1 must be written between beginHeader and finishHeader, which takes back the saved
      // position.
      int headerPosition = ParcelReader.beginHeader(parcel);
      // Writes the listener's raw binder rather than the proxy; a null listener becomes a null
      // binder.
      ParcelReader.writeBinder(parcel, 1, this.resultListener == null ? null : this.resultListener.binder);
      ParcelReader.finishHeader(parcel, headerPosition);
   }
}
