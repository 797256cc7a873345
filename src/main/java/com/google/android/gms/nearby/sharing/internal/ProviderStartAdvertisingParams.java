/*
 * Carries the options and two optional callbacks that start advertising across a binder call as a
 * safe-parcel object. The constructor turns each raw IBinder into a callback object, and
 * writeToParcel turns those objects back into binders under field ids 1 to 3. equals and hashCode
 * read the same three fields, so they stay consistent with each other.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.sharing.AdvertisingOptions;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.NearbySharingParamsCreator;
import unnamed.ParcelReader;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;
import unnamed.TransferUpdateCallbackProxy;

public final class ProviderStartAdvertisingParams extends AbstractSafeParcelable {
  @SuppressWarnings("unused")
  private ProviderStartAdvertisingParams() {}
  
  private StatusCallback c;
  private TransferUpdateCallbackProxy b;
  public AdvertisingOptions a_2;
  
  /**
   * A null binder leaves the matching callback null, which writeToParcel writes as a null binder.
   */
  public ProviderStartAdvertisingParams(AdvertisingOptions options, IBinder transferUpdateCallbackBinder, IBinder statusCallbackBinder) {
    StatusCallback callback = null;
    TransferUpdateCallbackProxy updateCallbackProxy = null;
    
    if (transferUpdateCallbackBinder != null) {
      // queryLocalInterface returns the object itself only when the binder lives in this process
      // under this descriptor. A remote binder gives null, which fails the instanceof test and so
      // gets a new proxy.
      IInterface iface = transferUpdateCallbackBinder.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.ITransferUpdateCallback");
      if (iface instanceof TransferUpdateCallbackProxy) {
        updateCallbackProxy = (TransferUpdateCallbackProxy) iface;
      } else {
        updateCallbackProxy = new TransferUpdateCallbackProxy(transferUpdateCallbackBinder);
      }
    }
    
    if (statusCallbackBinder != null) {
      // The status callback uses its own descriptor. A mismatch, or a remote binder, ends in a new
      // StatusCallbackProxy.
      IInterface iface = statusCallbackBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
      if (iface instanceof StatusCallback) {
        callback = (StatusCallback) iface;
      } else {
        callback = new StatusCallbackProxy(statusCallbackBinder);
      }
    }
    
    this.a_2 = options;
    this.b = updateCallbackProxy;
    this.c = callback;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    
    if (other instanceof ProviderStartAdvertisingParams) {
      ProviderStartAdvertisingParams otherParams = (ProviderStartAdvertisingParams) other;
      return CommonUtils.areEqual(this.a_2, otherParams.a_2)
        && CommonUtils.areEqual(this.b, otherParams.b)
        && CommonUtils.areEqual(this.c, otherParams.c);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode starts at 1 and folds each field as 31 * h + hash, counting null as 0. With
    // all three fields null this gives 31, then 961, then 29791.
    return Arrays.hashCode(new Object[] { this.a_2, this.b, this.c });
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The index returned here must reach finishObjectHeader once the last field is written. Each
    // field written in between belongs to this object.
    int startIndex = ParcelReader.beginObjectHeader(dest);
    ParcelReader.writeParcelable(dest, 1, this.a_2, flags, false);
    // The transfer-update proxy is written through its binder field, while the status callback
    // below goes through asBinder().
    ParcelReader.writeBinder(dest, 2, this.b == null ? null : this.b.binder);
    ParcelReader.writeBinder(dest, 3, this.c == null ? null : this.c.asBinder());
    ParcelReader.finishObjectHeader(dest, startIndex);
  }
  
  /**
   * Android rebuilds a Parcelable through its public static CREATOR field. Each of these params
   * classes passes a different integer to NearbySharingParamsCreator.
   */
  public static final Parcelable.Creator CREATOR = new NearbySharingParamsCreator(10);
}
