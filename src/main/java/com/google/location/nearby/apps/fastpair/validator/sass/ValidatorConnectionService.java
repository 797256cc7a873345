/*
 * Runs a connection session between two validators for the lifetime of a binding. onBind reads the
 * role and pair key from the intent, creates a ValidatorConnectionManager wired to this service's
 * CallbackWrapper and starts it in a role-specific state. It returns the binder of a Messenger
 * whose incoming messages are handled by ValidatorMessageHandler on the main looper. onDestroy
 * tears the session down by cancelling its timer, stopping advertising and discovery, executing a
 * final request and dropping the client, so it needs onBind to have run first.
 */
package com.google.location.nearby.apps.fastpair.validator.sass;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import unnamed.CallbackWrapper;
import unnamed.ConnectionEstablishedListener;
import unnamed.ConnectionOperation;
import unnamed.ConnectionsClient;
import unnamed.RequestBuilder;
import unnamed.ValidatorConnectionManager;
import unnamed.ValidatorMessageHandler;

/**
 * Bound service that runs a validator-to-validator connection session.
 */
public class ValidatorConnectionService extends Service {
  /** Intent extra key to indicate that connection should be a primary role */
  public static final String EXTRA_V2V_SERVICE_IS_PRIMARY =
      "com.google.location.nearby.apps.fastpair.validator.EXTRA_V2V_SERVICE_IS_PRIMARY";

  /** Intent extra key holding the key of the connection to advertise */
  public static final String EXTRA_V2V_SERVICE_KEY =
      "com.google.location.nearby.apps.fastpair.validator.EXTRA_V2V_SERVICE_KEY";

  private static final String TAG = "V2VConnectionService";

  /**
   * Reply target for the bound client; it starts null and is cleared in onDestroy, after which
   * sendCallback silently skips it.
   */
  public Messenger callbackMessenger;

  public ValidatorConnectionManager validatorSession;

  private final CallbackWrapper sessionCallbacks = new CallbackWrapper(this);

  /**
   * Bound to the main looper, so messages arriving through the binder returned by onBind are
   * processed on the main thread.
   */
  final Handler mainHandler = new ValidatorMessageHandler(this, Looper.getMainLooper());

  /**
   * Never throws to the caller: a null target is skipped and a RemoteException from a failed or
   * dead receiver is only logged.
   */
  public static final void sendCallback(Messenger sendTo, Message message) {
    if (sendTo == null) return;
    try {
      sendTo.send(message);
    } catch(RemoteException e) {
      Log.w(TAG, "send callback failed", e);
    }
  }

  @Override
  public final IBinder onBind(Intent intent) {
    // A missing extra selects the primary role.
    boolean isPrimary =
        intent.getBooleanExtra(EXTRA_V2V_SERVICE_IS_PRIMARY, /*defaultValue=*/ true);
    String advertisingPairKey = intent.getStringExtra(EXTRA_V2V_SERVICE_KEY);
    Messenger serviceMessenger = new Messenger(mainHandler);
    CallbackWrapper callbacks = sessionCallbacks;
    // The roles differ only in the boolean passed to the manager (false for primary) and the
    // starting state; each bind replaces any earlier validatorSession.
    if (isPrimary) {
      validatorSession = new ValidatorConnectionManager(this, false, callbacks);
      validatorSession.advertisingPairKey = advertisingPairKey;
      validatorSession.transition(2);
    } else {
      validatorSession = new ValidatorConnectionManager(this, true, callbacks);
      validatorSession.advertisingPairKey = advertisingPairKey;
      validatorSession.transition(5);
    }
    return serviceMessenger.getBinder();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    Log.d(TAG, "service onDestroy");
    callbackMessenger = null;
    // Dereferences validatorSession without a check, so a destroy without a prior onBind throws
    // NullPointerException.
    validatorSession.timer.cancel();
    ConnectionsClient client = this.validatorSession.nearbyClient;
    client.stopAdvertising();
    client.stopDiscovery();
    RequestBuilder builder = new RequestBuilder();
    builder.flags = 1426;
    ConnectionOperation operation = new ConnectionOperation(0);
    builder.executeMethod = operation;
    // The request runs with a completion listener holding the client; advertising and discovery
    // are then stopped again before the client reference is dropped.
    client.execute(builder.build()).addOnCompleteListener(new ConnectionEstablishedListener(client));
    validatorSession.nearbyClient.stopAdvertising();
    this.validatorSession.nearbyClient.stopDiscovery();
    validatorSession.nearbyClient = null;
  }
}
