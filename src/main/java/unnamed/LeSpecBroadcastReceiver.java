/*
 * Turns Bluetooth and Fast Pair broadcasts into text events for the inherited callback, and also
 * passes each intent on when that callback is a PairingIntentListener. Pair-progress and bond
 * events feed pairStageRecorder, which marks the first bonded device as primary. Key-based
 * responses, UUID events and connection events go to the optional LeSpecTestManager; when the
 * handler accepts a UUID or connection event, connectionLatch counts down. Callers must call
 * setBasicMode, then addActions, then register, because setBasicMode replaces the filter and
 * register uses the filter as it stands.
 */
package unnamed;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.util.Log;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

/** A {@link BroadcastReceiver} to listen for LE Spec pairing intent broadcast. */
public final class LeSpecBroadcastReceiver extends BaseEventReceiver {

  /**
   * May be null; each use checks it, and without a handler every connected event counts down the
   * latch.
   */
  public final LeSpecTestManager pairingHandler;
  /**
   * Receives each recognised pair step and each bond; its primaryDevice field holds the first
   * device seen bonded.
   */
  public final StageTimeRecorder pairStageRecorder = new StageTimeRecorder(null);

  /**
   * Creates a new instance of LeSpecBroadcastReceiver. Records broadcast intents to the <code>
   * PairingEventSink</code>.
   */
  public LeSpecBroadcastReceiver(
      LeSpecTestManager pairingHandler, PairingEventSink eventSink) {
    super(eventSink);
    this.pairingHandler = pairingHandler;
  }

  /**
   * Key-based responses are forwarded only when their BLE address equals this device's address.
   */
  public BluetoothDevice targetDevice;
  /**
   * Set by the owner; counted down once for each connection or UUID event the handler accepts.
   */
  public CountDownLatch connectionLatch;
  /**
   * The last device whose accepted connection did not come from the handler's secondary address.
   */
  public BluetoothDevice matchedDevice;

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (intent == null) {
      return;
    }
    switch (intent.getAction()) {
      case "com.google.android.gms.nearby.discovery.ACTION_VALIDATOR_PAIR_PROGRESS":
        // The step text goes to the listener even when it matches no PairingStep; only a text that
        // matches a step's label is recorded, and the first matching constant wins.
        PairStep progress = PairStep.fromIntent(intent);
        if (progress == null) {
          return;
        }
        String stepMessage = progress.message;
        notifyListener(String.format(Locale.getDefault(), "Pair Step: %s", stepMessage), intent);
        PairingStep step = null;
        for (PairingStep candidate : PairingStep.values()) {
          if (AddressUtils.matches(candidate.label, stepMessage)) {
            step = candidate;
            break;
          }
        }
        if (step != null) {
          pairStageRecorder.record(step);
          return;
        }
        Log.w("PairStageTimeRecorder", "There is no mapping pair stage for ".concat(stepMessage));
        return;
      case "com.google.android.libraries.bluetooth.fastpair.action.EVENT_KEY_BASED_PAIRING_RESPONSE":
        Log.d("LeSpecBroadcastReceiver", "FastPair: Received key based response.");
        notifyListener("Received key based response.", intent);
        // Forwarded only when a handler and a target are both set and the intent's BLE address
        // equals the target's address.
        if ((pairingHandler != null)
            && (targetDevice != null)
            && intent
                .getStringExtra("com.google.android.gms.nearby.discovery.BLE_ADDRESS")
                .equals(targetDevice.getAddress())) {
          pairingHandler.processKeyBasedPairingResponse(
              intent.getByteArrayExtra(
                  "com.google.android.gms.nearby.discovery.KEY_BASED_PAIRING_RESPONSE"),
              targetDevice.getAddress());
        }
        return;
      case BluetoothDevice.ACTION_UUID:
        Parcelable[] parcelables;
        // From API level 34 the typed overload is used; earlier levels read the untyped array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
          parcelables = intent.getParcelableArrayExtra(BluetoothDevice.EXTRA_UUID, ParcelUuid.class);
        } else {
          parcelables = intent.getParcelableArrayExtra(BluetoothDevice.EXTRA_UUID);
        }
        BluetoothDevice uuidChangeDevice =
            CommonUtils.getExtraAs(intent, BluetoothDevice.class);
        // Formats the device address before the null check below, and reports null when the
        // intent has no device.
        notifyListener(
            String.format(
                "Received UUID from %s",
                uuidChangeDevice != null
                    ? BluetoothAddressUtils.formatDeviceAddress(uuidChangeDevice.getAddress())
                    : null),
            intent);
        // The latch counts down only when the handler reports that the UUIDs of this device
        // satisfy it.
        if ((parcelables != null)
            && (uuidChangeDevice != null)
            && (pairingHandler != null)
            && pairingHandler.handleUuidEvent(
                uuidChangeDevice.getAddress(), Arrays.asList(parcelables))) {
          if (connectionLatch != null) {
            connectionLatch.countDown();
          }
        }
        return;
      case BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED:
        BluetoothDevice changedDevice =
            CommonUtils.getExtraAs(intent, BluetoothDevice.class);
        int state =
            intent.getIntExtra(
                BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.ERROR);
        // Connecting states are dropped without reporting; every other state is reported, and only
        // connected ones reach onDeviceMatched.
        if (state == BluetoothAdapter.STATE_CONNECTING) {
          return;
        }
        notifyListener(
            String.format(
                Locale.getDefault(),
                "Received connection change with state of %s from %s",
                ObfuscatedBase.connectionStateName(state),
                BluetoothAddressUtils.formatDeviceAddress(changedDevice.getAddress())),
            intent);
        if (state == BluetoothAdapter.STATE_CONNECTED) {
          onDeviceMatched(intent);
        }
        return;
      case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
        int bondState =
            intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, Integer.MIN_VALUE);
        // Only the bonded state is handled; other bond states are ignored without reporting.
        if (bondState == BluetoothDevice.BOND_BONDED) {
          BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
          notifyListener(
              String.format(
                  Locale.getDefault(),
                  "Received deceive %s bonded.",
                  BluetoothAddressUtils.formatDeviceAddress(device)),
              intent);
          // The first bonded device becomes primary, and a repeated bond of it records the primary
          // step again; any other device records the secondary step.
          if (pairStageRecorder.primaryDevice == null
              || pairStageRecorder.primaryDevice.equals(device)) {
            pairStageRecorder.primaryDevice = device;
            pairStageRecorder.record(PairingStep.PRIMARY_COMPONENT_BONDED);
          } else {
            pairStageRecorder.record(PairingStep.SECONDARY_COMPONENT_BONDED);
          }
        }
        return;
      case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
      case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
      case "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED":
      case "android.bluetooth.hearingaid.profile.action.CONNECTION_STATE_CHANGED":
      case "android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED":
        // Each profile action carries its state in BluetoothProfile.EXTRA_STATE, not in the
        // adapter extra used above.
        state =
            intent.getIntExtra(
                BluetoothProfile.EXTRA_STATE, Integer.MIN_VALUE);
        if (state == BluetoothProfile.STATE_CONNECTING) {
          return;
        }
        BluetoothDevice profileDevice =
            CommonUtils.getExtraAs(intent, BluetoothDevice.class);
        notifyListener(
            String.format(
                Locale.getDefault(),
                "Received profile connection change %s with state of %s from %s",
                intent.getAction(),
                ObfuscatedBase.connectionStateName(state),
                BluetoothAddressUtils.formatDeviceAddress(profileDevice.getAddress())),
            intent);
        if (state == BluetoothProfile.STATE_CONNECTED) {
          onDeviceMatched(intent);
        }
    }
  }

  /**
   * With a handler, the event counts only when the intent carries a device and the handler accepts
   * the connection for this action. Each accepted event counts the latch down, but a device at the
   * handler's secondary address does not become matchedDevice.
   */
  private void onDeviceMatched(Intent intent) {
    BluetoothDevice device = CommonUtils.getExtraAs(intent, BluetoothDevice.class);
    if ((pairingHandler != null)
        && (device == null
            || !pairingHandler.handleConnectedEvent(device.getAddress(), intent.getAction()))) {
      return;
    }
    if (connectionLatch != null) {
      if (pairingHandler == null || !device.getAddress().equals(pairingHandler.getSecondaryAddress())) {
        matchedDevice = device;
      }
      connectionLatch.countDown();
    }
  }

  /** The actions this receiver is registered for. */
  private IntentFilter filter = new IntentFilter();

  /**
   * Starts a new set of actions with the connection events that count: in basic mode (no LE spec
   * checks) the adapter's connection change, otherwise the change of each profile, which the
   * handler checks one by one.
   */
  public final void setBasicMode(boolean basicMode) {
    // Replaces the filter, which drops any action added earlier with addActions, so this must be
    // called before them.
    filter = new IntentFilter();
    if (basicMode) {
      filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
    } else {
      addActions(
          BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED,
          BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED,
          "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED",
          "android.bluetooth.hearingaid.profile.action.CONNECTION_STATE_CHANGED",
          "android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED");
    }
  }

  /** Adds the actions to the ones {@link #register} listens for. */
  public final void addActions(String... actions) {
    for (String action : actions) {
      filter.addAction(action);
    }
  }

  /** Registers this receiver for the actions set so far. */
  public final void register(Context context) {
    // Actions added after this call are not part of this registration.
    ReceiverCompat.registerReceiver(context, this, filter);
  }

  private void notifyListener(String description, Intent intent) {
    // Every event description goes to the callback, whatever its type.
    callback.onEvent(description);
    if (callback instanceof PairingIntentListener) {
      ((PairingIntentListener) callback).onIntentReceived(intent);
    }
  }
}
