/*
 * Holds an optional status callback for a stop-discovery call. The binder is resolved to a
 * callback object on construction and turned back into a binder under id 1 when parceled.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.NearbySharingParamsCreator;
import unnamed.ParcelReader;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;

public final class ProviderStopDiscoveryParams extends AbstractSafeParcelable {
  @SuppressWarnings("unused")
  private ProviderStopDiscoveryParams() {}
  
  private StatusCallback a_2;
  
  /**
   * A null binder leaves the callback null, and writeToParcel then writes a null binder.
   */
  public ProviderStopDiscoveryParams(IBinder statusCallbackBinder) {
    StatusCallback callback = null;
    
    if (statusCallbackBinder != null) {
      // The local interface is used only if it is a StatusCallback. A remote binder returns null
      // here and falls through to the proxy.
      IInterface iface = statusCallbackBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
      if (iface instanceof StatusCallback) {
        callback = (StatusCallback) iface;
      } else {
        callback = new StatusCallbackProxy(statusCallbackBinder);
      }
    }
    
    this.a_2 = callback;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    
    if (other instanceof ProviderStopDiscoveryParams) {
      ProviderStopDiscoveryParams otherParams = (ProviderStopDiscoveryParams) other;
      // Equality rests entirely on the callback. Two instances built from null binders compare
      // through areEqual on two nulls.
      return CommonUtils.areEqual(this.a_2, otherParams.a_2);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // For one element Arrays.hashCode gives 31 * 1 + hash. A null callback yields 31.
    return Arrays.hashCode(new Object[] { this.a_2 });
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The fields are written between the two header calls. The index is not used in any other way
    // here.
    int startIndex = ParcelReader.beginObjectHeader(dest);
    ParcelReader.writeBinder(dest, 1, this.a_2 == null ? null : this.a_2.asBinder());
    ParcelReader.finishObjectHeader(dest, startIndex);
  }
  
  public static final Parcelable.Creator CREATOR = new NearbySharingParamsCreator(13);
}
