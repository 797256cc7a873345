/*
 * Carries a status callback with two strings that register a cloud-sharing receiver. The callback
 * binder is resolved once in the constructor. On parceling it is written under id 1, followed by
 * the two strings under ids 2 and 3.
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

public final class RegisterCloudSharingReceiverParams extends AbstractSafeParcelable {
  @SuppressWarnings("unused")
  private RegisterCloudSharingReceiverParams() {}
  
  private StatusCallback c;
  public String a_2;
  public String b;
  
  /**
   * The strings are stored as given, even if null. A null binder yields a null callback, which is
   * written as a null binder.
   */
  public RegisterCloudSharingReceiverParams(IBinder statusCallbackBinder, String receiverId, String receiverName) {
    StatusCallback callback = null;
    
    if (statusCallbackBinder != null) {
      // A StatusCallback already living in this process is reused. Every other binder, including a
      // remote one, gets a new StatusCallbackProxy.
      IInterface iface = statusCallbackBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
      if (iface instanceof StatusCallback) {
        callback = (StatusCallback) iface;
      } else {
        callback = new StatusCallbackProxy(statusCallbackBinder);
      }
    }
    
    this.c = callback;
    this.a_2 = receiverId;
    this.b = receiverName;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    
    if (other instanceof RegisterCloudSharingReceiverParams) {
      RegisterCloudSharingReceiverParams otherParams = (RegisterCloudSharingReceiverParams) other;
      // The callback and both strings must all match for two instances to be equal.
      return CommonUtils.areEqual(this.c, otherParams.c)
        && CommonUtils.areEqual(this.a_2, otherParams.a_2)
        && CommonUtils.areEqual(this.b, otherParams.b);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Three fields fold as ((31 + c) * 31 + a_2) * 31 + b, with each null counted as 0. All nulls
    // gives 29791.
    return Arrays.hashCode(new Object[] { this.c, this.a_2, this.b });
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The strings and the binder are all written between these header calls, under the index
    // returned here.
    int startIndex = ParcelReader.beginObjectHeader(dest);
    ParcelReader.writeBinder(dest, 1, this.c == null ? null : this.c.asBinder());
    // The strings are written in constructor order. Swapping ids 2 and 3 would swap what a reader
    // sees as each string.
    ParcelReader.writeString(dest, 2, this.a_2, false);
    ParcelReader.writeString(dest, 3, this.b, false);
    ParcelReader.finishObjectHeader(dest, startIndex);
  }
  
  /**
   * Android rebuilds this object through its static CREATOR field.
   */
  public static final Parcelable.Creator CREATOR = new NearbySharingParamsCreator(17);
}
