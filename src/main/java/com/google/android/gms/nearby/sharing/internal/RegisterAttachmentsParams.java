/*
 * Sends an Intent describing attachments together with an optional status callback. The
 * constructor resolves the callback binder. writeToParcel writes the binder under id 1 and the
 * Intent under id 2, which matches the constructor's argument order.
 */
package com.google.android.gms.nearby.sharing.internal;

import android.content.Intent;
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

public final class RegisterAttachmentsParams extends AbstractSafeParcelable {
  @SuppressWarnings("unused")
  private RegisterAttachmentsParams() {}
  
  private StatusCallback b;
  /**
   * The Intent is kept as given and parceled as a nested Parcelable.
   */
  public Intent a_2;
  
  /**
   * The binder comes first here, unlike most of these params. A null binder yields a null
   * callback, which is written as a null binder.
   */
  public RegisterAttachmentsParams(IBinder statusCallbackBinder, Intent intent) {
    StatusCallback callback = null;
    
    if (statusCallbackBinder != null) {
      // Only an in-process binder with this descriptor yields its own StatusCallback. Otherwise a
      // proxy wraps the binder.
      IInterface iface = statusCallbackBinder.queryLocalInterface("com.google.android.gms.common.api.internal.IStatusCallback");
      if (iface instanceof StatusCallback) {
        callback = (StatusCallback) iface;
      } else {
        callback = new StatusCallbackProxy(statusCallbackBinder);
      }
    }
    
    this.b = callback;
    this.a_2 = intent;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    
    if (other instanceof RegisterAttachmentsParams) {
      RegisterAttachmentsParams otherParams = (RegisterAttachmentsParams) other;
      // The callback is compared first here, matching its place in hashCode and in the parcel.
      return CommonUtils.areEqual(this.b, otherParams.b)
        && CommonUtils.areEqual(this.a_2, otherParams.a_2);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // The hash folds the callback first and then the Intent. With both null the result is 961.
    return Arrays.hashCode(new Object[] { this.b, this.a_2 });
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int startIndex = ParcelReader.beginObjectHeader(dest);
    // A null callback is written as a null binder under id 1. The Intent follows under id 2.
    ParcelReader.writeBinder(dest, 1, this.b == null ? null : this.b.asBinder());
    ParcelReader.writeParcelable(dest, 2, this.a_2, flags, false);
    ParcelReader.finishObjectHeader(dest, startIndex);
  }
  
  /**
   * This CREATOR is read by Android under this exact name when it unparcels the object.
   */
  public static final Parcelable.Creator CREATOR = new NearbySharingParamsCreator(16);
}
