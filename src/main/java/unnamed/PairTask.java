/*
 * Starts pairing with a given address and waits for the outcome. It sizes a latch on the shared
 * controller for the number of expected broadcast events, registers a receiver for those
 * broadcasts, starts pairing through FastPairUtils, and blocks until the latch reaches zero or the
 * controller's timeout expires. Failures and time-outs are appended to the shared errors list
 * rather than thrown. The account key read afterwards is stored in the controller, and onSuccess
 * is then posted to the UI thread.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** Triggers Fast Pair pairing with the test device and waits for the pairing result. */
public final class PairTask implements Runnable {
  public final PairingController session;
  public final String address;
  public final byte[] pairingData;
  public final Runnable onSuccess;
  public final List errors;
  public final List callbacks;

  public PairTask(PairingController controller, String address, byte[] pairingData, Runnable onSuccess, List errors, List callbacks) {
    session = controller;
    this.address = address;
    this.pairingData = pairingData;
    this.onSuccess = onSuccess;
    this.errors = errors;
    this.callbacks = callbacks;
  }

  @Override
  public void run() {
    // The latch holds the number of count-downs to wait for: 5 when the config uses LE audio,
    // otherwise 4 if the config's other device check is true, otherwise 3 for key-based pairing
    // and 2 without it. For example, a key-based session with neither config flag waits for 3. The
    // latch is kept on the shared controller, where other code can count it down.
    session.latch =
        new CountDownLatch(
            session.config.useLeAudio()
                ? 5
                : (session.config.isPixelDevice() ? 4 : (session.keyBasedPairing ? 3 : 2)));
    final AtomicBoolean pairSuccess = new AtomicBoolean(false);
    IntentFilter filter = new IntentFilter("com.google.android.gms.nearby.discovery.ACTION_VALIDATOR_PAIR_PROGRESS");
    // Key-based pairing also listens for the key-based pairing response and the device UUID
    // broadcasts.
    if (session.keyBasedPairing) {
      filter.addAction("com.google.android.libraries.bluetooth.fastpair.action.EVENT_KEY_BASED_PAIRING_RESPONSE");
      filter.addAction(BluetoothDevice.ACTION_UUID);
    }
    // Both resources are closed when the block exits, including on the early returns and on
    // interruption.
    try (BondResource pairingReceiver = new PairingReceiver(
            session, session.getApplicationContext(), filter, pairSuccess, callbacks, address);
        AccountKeyStore keyStore = new AccountKeyStore(session.getApplicationContext())) {
      session.log(4, "FastPair: Trigger pairing.");
      // Only the key-based path with the manager option sets BLE device spec support and platform
      // LE audio support; both paths pass the skip-bonding flag and the device type number.
      if (session.keyBasedPairing && session.config.useFastPairManager) {
        ValidatorPairingConfigBuilder configBuilder = ValidatorPairingConfig.defaultBuilder();
        configBuilder.setBleDeviceSpecSupported(true);
        configBuilder.setLeAudioSupported(FastPairUtils.isLeAudioSupported());
        configBuilder.setSkipConnectingProfiles(session.config.skipBonding);
        configBuilder.setDeviceTypeNumber(session.config.createSilentPairConnectionViaFastPairManager);
        // If pairing cannot be started, the task returns without waiting and without running
        // onSuccess.
        if (!FastPairUtils.startFastPairPairing(
            session.getContext(),
            address,
            pairingData,
            null,
            configBuilder.build())) {
          return;
        }
      } else {
        ValidatorPairingConfigBuilder configBuilder = ValidatorPairingConfig.defaultBuilder();
        configBuilder.setSkipConnectingProfiles(session.config.skipBonding);
        configBuilder.setDeviceTypeNumber(session.config.createSilentPairConnectionViaFastPairManager);
        if (!FastPairUtils.startFastPairPairing(
            session.getContext(),
            address,
            pairingData,
            null,
            configBuilder.build())) {
          return;
        }
      }
      session.log(
          4,
          String.format(
              Locale.ENGLISH,
              "FastPair: Waiting for pairing broadcast result and device connection for %d ms.",
              Long.valueOf(PairingController.getTimeout())));
      boolean waitResult =
          session.latch.await(PairingController.getTimeout(), TimeUnit.MILLISECONDS);
      // Reaching zero before the timeout only means the events arrived; the result still depends
      // on pairSuccess, which is shared with the receiver.
      if (waitResult) {
        session.log(4, "FastPair: Received result " + pairSuccess.get());
        if (!pairSuccess.get()) {
          errors.add("Pair failed");
        }
      } else {
        session.log(5, "FastPair: Paired time-out");
        errors.add("Pair time-out");
      }
      // The account key is read even after a failure or time-out, and onSuccess still runs in
      // those cases, so the errors list is what records the outcome.
      session.accountKey = keyStore.getAccountKey();

      if (session.accountKey != null) {
        session.logInfo(
            "account key: " + HexFormatter.keyFormat.format(session.accountKey));
      }
    } catch (InterruptedException interruptedException) {
      // An interrupted wait is logged and returns before onSuccess is posted.
      session.log(
          5,
          "FastPair: Pair task failed: "
              + interruptedException.getMessage());
      return;
    }
    session.activity.runOnUiThread(onSuccess);
  }
}
