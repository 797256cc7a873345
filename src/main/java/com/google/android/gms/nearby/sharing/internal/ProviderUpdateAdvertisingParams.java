/*
 * Pairs new advertising options with an optional status callback for an update call. The
 * constructor resolves the status binder into a callback. writeToParcel writes the options under
 * id 1 and the callback's binder under id 2.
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

public final class ProviderUpdateAdvertisingParams extends AbstractSafeParcelable {
  @SuppressWarnings("unused")
  private ProviderUpdateAdvertisingParams() {}
  
  private StatusCallback b;
  /**
   * The field is public, so the options can be read without a getter. It is written as a nested
   * Parcelable.
   */
  public AdvertisingOptions a_2;
  
  /**
   * The options are stored as given, even if null; writeParcelable receives false for that field.
   * A null binder yields a null callback, which is written as a null binder.
   */
  public ProviderUpdateAdvertisingParams(AdvertisingOptions options, IBinder statusCallbackBinder) {
    StatusCallback callback = null;
    
    if (statusCallbackBinder != null) {
      // This is the in-process check: a matching local StatusCallback is kept, and anything else
      // is wrapped in a new StatusCallbackProxy.
      IInterface iface = statusCallbackBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
      if (iface instanceof StatusCallback) {
        callback = (StatusCallback) iface;
      } else {
        callback = new StatusCallbackProxy(statusCallbackBinder);
      }
    }
    
    this.a_2 = options;
    this.b = callback;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    
    if (other instanceof ProviderUpdateAdvertisingParams) {
      ProviderUpdateAdvertisingParams otherParams = (ProviderUpdateAdvertisingParams) other;
      // Both fields must match. The order follows hashCode.
      return CommonUtils.areEqual(this.a_2, otherParams.a_2)
        && CommonUtils.areEqual(this.b, otherParams.b);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Two fields fold as (31 + options hash) * 31 + callback hash. With both null this is 31 * 31
    // = 961.
    return Arrays.hashCode(new Object[] { this.a_2, this.b });
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int startIndex = ParcelReader.beginObjectHeader(dest);
    // The options are written with the caller's flags, which are passed through to the nested
    // Parcelable.
    ParcelReader.writeParcelable(dest, 1, this.a_2, flags, false);
    ParcelReader.writeBinder(dest, 2, this.b == null ? null : this.b.asBinder());
    ParcelReader.finishObjectHeader(dest, startIndex);
  }
  
  /**
   * Android uses this static CREATOR to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator CREATOR = new NearbySharingParamsCreator(14);
}
