/*
 * Bridges bundles between binders: it serves a local ControllerBinder to binding clients and
 * forwards bundles to a registered remote controller. onCreate publishes this service through the
 * static sharedState and creates the local binder that onBind returns; onDestroy undoes both, so a
 * later onBind returns null. setRemoteBinder stores the remote proxy and links a death recipient,
 * and invokeOnLocal sends over it, returning a failure bundle when nothing usable is registered.
 */
package com.google.location.nearby.apps.fastpair.validator.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.BundleUtils2;
import unnamed.ControllerBinder;
import unnamed.FastPairInTestControllerProxy;
import unnamed.ParcelCodecs;
import unnamed.ServiceDeathRecipient;
import unnamed.ValidatorService;

/** Service that hands out a local binder and relays bundles to a registered remote binder. */
public class ValidatorInTestService extends Service {

  /**
   * Static, so other components in the process reach the running service through it, as
   * OnBoardingActivity does.
   */
  public static final ValidatorService sharedState = new ValidatorService();

  /**
   * Atomic references let the binders be replaced and read from different threads without extra
   * locking.
   */
  private final AtomicReference localBinder = new AtomicReference<>();

  private final AtomicReference remoteBinder = new AtomicReference<>();

  /**
   * methodName only labels the log line and failure text; a null remote or a RemoteException both
   * end in failureBundle.
   */
  public final Bundle invokeOnLocal(String methodName, Bundle bundle) {
    FastPairInTestControllerProxy binder = (FastPairInTestControllerProxy) remoteBinder.get();
    if (binder != null) {
      try {
        Parcel obtain = binder.obtainRequest();
        ParcelCodecs.writeParcelable(obtain, bundle);
        // Transaction code 2 carries the bundle and returns a bundle.
        Parcel transactionResult = binder.transactAndReadReply(2, obtain);
        Bundle result = (Bundle) ParcelCodecs.createParcelable(transactionResult, Bundle.CREATOR);
        // The reply parcel is recycled only after the bundle has been read out of it.
        transactionResult.recycle();
        return result;
      } catch (RemoteException e) {
        Log.d("ValidatorInTestService", String.format("RemoteException: %s", methodName));
      }
    }
    return BundleUtils2.failureBundle(String.format("Failed to invoke %s on local", methodName));
  }

  public final void setRemoteBinder(FastPairInTestControllerProxy binder) {
    remoteBinder.set(binder);
    // Passing null just unregisters the remote.
    if (binder == null) {
      return;
    }
    try {
      binder.binder.linkToDeath(new ServiceDeathRecipient(this), 0);
    } catch (RemoteException e) {
      // Linking fails when the binder is already dead, so the reference is cleared and
      // invokeOnLocal falls back to the failure bundle.
      remoteBinder.set(null);
    }
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return (IBinder) localBinder.get();
  }

  @Override
  public final void onCreate() {
    sharedState.setService(this);
    ControllerBinder binder = new ControllerBinder(this, 3);
    localBinder.set(binder);
  }

  @Override
  public final void onDestroy() {
    sharedState.setService(null);
    localBinder.set(null);
  }
}
