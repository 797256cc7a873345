/*
 * Bundles discovery options with an optional discovery callback and an optional status callback
 * for a binder call. Raw binders are resolved to callback objects at construction and unwrapped
 * back to binders when parceled. The field ids 1 to 3 follow the constructor's argument order: the
 * discovery binder, then the options, then the status binder.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.nearby.sharing.DiscoveryOptions;

import java.util.Arrays;

import unnamed.CommonUtils;
import unnamed.NearbySharingParamsCreator;
import unnamed.ParcelReader;
import unnamed.ShareTargetDiscoveredCallbackProxy;
import unnamed.StatusCallback;
import unnamed.StatusCallbackProxy;

public final class ProviderStartDiscoveryParams extends AbstractSafeParcelable {
  @SuppressWarnings("unused")
  private ProviderStartDiscoveryParams() {}
  
  private ShareTargetDiscoveredCallbackProxy b;
  public DiscoveryOptions a_2;
  private StatusCallback c;
  
  /**
   * Either binder may be null, and the matching callback is then null. writeToParcel then writes
   * a null binder for it.
   */
  public ProviderStartDiscoveryParams(IBinder shareTargetDiscoveredCallbackBinder, DiscoveryOptions options, IBinder statusCallbackBinder) {
    ShareTargetDiscoveredCallbackProxy discoveredCallback = null;
    StatusCallback callback = null;
    
    if (shareTargetDiscoveredCallbackBinder != null) {
      // A binder living in this process under this descriptor yields its own object. Any other
      // binder gets wrapped in a fresh ShareTargetDiscoveredCallbackProxy.
      IInterface iface = shareTargetDiscoveredCallbackBinder.queryLocalInterface("com.google.android.gms.nearby.sharing.internal.IShareTargetDiscoveredCallback");
      if (iface instanceof ShareTargetDiscoveredCallbackProxy) {
        discoveredCallback = (ShareTargetDiscoveredCallbackProxy) iface;
      } else {
        discoveredCallback = new ShareTargetDiscoveredCallbackProxy(shareTargetDiscoveredCallbackBinder);
      }
    }
    
    if (statusCallbackBinder != null) {
      // A StatusCallback found locally is kept as is. Otherwise a StatusCallbackProxy wraps the
      // binder, and it also counts as a StatusCallback.
      IInterface iface = statusCallbackBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
      if (iface instanceof StatusCallback) {
        callback = (StatusCallback) iface;
      } else {
        callback = new StatusCallbackProxy(statusCallbackBinder);
      }
    }
    
    this.b = discoveredCallback;
    this.a_2 = options;
    this.c = callback;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    
    if (other instanceof ProviderStartDiscoveryParams) {
      ProviderStartDiscoveryParams otherParams = (ProviderStartDiscoveryParams) other;
      // The fields are checked in the same order hashCode lists them. This order differs from the
      // advertising params, where the options come first.
      return CommonUtils.areEqual(this.b, otherParams.b)
        && CommonUtils.areEqual(this.a_2, otherParams.a_2)
        && CommonUtils.areEqual(this.c, otherParams.c);
    } else {
      return false;
    }
  }
  
  @Override
  public int hashCode() {
    // The order matters for the value. Swapping b and a_2 would give a different hash for the same
    // non-null fields, because each step multiplies the earlier result by 31.
    return Arrays.hashCode(new Object[] { this.b, this.a_2, this.c });
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The two calls bracket all three fields. A field written after finishObjectHeader would fall
    // outside this object.
    int startIndex = ParcelReader.beginObjectHeader(dest);
    // Id 1 holds the discovery callback's binder field, not an asBinder() result.
    ParcelReader.writeBinder(dest, 1, this.b == null ? null : this.b.binder);
    ParcelReader.writeParcelable(dest, 2, this.a_2, flags, false);
    ParcelReader.writeBinder(dest, 3, this.c == null ? null : this.c.asBinder());
    ParcelReader.finishObjectHeader(dest, startIndex);
  }
  
  /**
   * Android looks up this exact static field name when it reads the object back from a Parcel.
   */
  public static final Parcelable.Creator CREATOR = new NearbySharingParamsCreator(11);
}
