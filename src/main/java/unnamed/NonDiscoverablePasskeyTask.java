/*
 * Runs a Fast Pair check that a second, passkey-based pairing with an already paired device does
 * not end in a bond. First it finds the device by model id, pairs with it, and reads the account
 * key that pairing produced. Then it scans with a filter built from that key, opens an LE GATT
 * link, and sends a Key Based Pairing request encrypted with the key. Last, it asks the validator
 * service to bond and confirm pairing, and it reports failure if the bond state ends as
 * BOND_BONDED. Each asynchronous step is a one-count latch in a field that execute awaits with a
 * timeout, and onInit undoes what a previous run left open.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

final class NonDiscoverablePasskeyTask extends BaseTask {

  /**
   * Upper bound for the final wait on a bond state change. Unlike the other waits, its result is
   * not checked, so after 30 seconds the code reads whatever bond state the device has.
   */
  private static final Duration bondStateTimeout = Duration.ofSeconds(30L);

  @Override
  public String getTaskName() {
    return "NotSendingPasskeyInNonDiscoverableModeTask";
  }

  /**
   * Device used for bonding. It is set after the handshake and read by onInit on the next run to
   * clear the retroactive-pairing skip.
   */
  public BluetoothDevice device;
  private BluetoothGatt gatt;
  /**
   * Key Based Pairing characteristic. After the response latch fires, its cached value holds the
   * encrypted response that is decrypted later.
   */
  public BluetoothGattCharacteristic keyBasedPairingCharacteristic;
  /**
   * Account key read after the initial pairing. It builds the filter for the second scan and is
   * the key for encrypting the Key Based Pairing request.
   */
  private byte[] accountKey;
  /**
   * One-count latches, recreated before each GATT connection. They are awaited in this order:
   * connection, MTU change, service discovery, descriptor write, request write, response
   * notification, pairing request and bond state change.
   */
  public CountDownLatch connectedLatch;
  public CountDownLatch mtuLatch;
  public CountDownLatch servicesLatch;
  public CountDownLatch descriptorLatch;
  public CountDownLatch writeLatch;
  public CountDownLatch responseLatch;
  public CountDownLatch pairingRequestLatch;
  public CountDownLatch bondStateLatch;

  /**
   * Each of these three handlers receives this task when it is built. pairingReceiver is
   * registered during execute and unregistered in onInit, and bondListener is attached only while
   * the BondStateMonitor block is open.
   */
  private final BluetoothGattCallback gattCallback = new PairingGattCallback(this);

  private final BroadcastReceiver pairingReceiver = new PairingRequestReceiver(this);

  private final BondListener bondListener = new BondStateHandler(this, 1);

  @Override
  public void onInit(Context context) {
    super.onInit(context);
    // Clears state from a previous execute, starting with the GATT client that run opened, so no
    // stale connection remains.
    if (gatt != null) {
      gatt.close();
    }
    try {
      // unregisterReceiver throws IllegalArgumentException when the receiver is not registered, as
      // on a first run or when execute stopped before registering it, so that case is ignored.
      context.unregisterReceiver(pairingReceiver);
    } catch (IllegalArgumentException ignored) {
    }
    // Reverses the skipRetroactivePairing(device, true) call made during execute.
    ValidatorInTestService.sharedState.skipRetroactivePairing(device, false);
  }

  @Override
  public void execute(Context context, Bundle taskInfo) {
    try {
      super.execute(context, taskInfo);

      if (!FastPairUtils.initServiceConnection(context)) {
        logInfo(ObfuscatedBase.joinLines(
                context.getString(R.string.ble_only_service_error),
                context.getString(R.string.next_step_suggestion)
        ));
        failTest(null);
      }

      ValidatorService validatorService = ValidatorInTestService.sharedState;

      // The later createBond and setPairingConfirmation calls need both request types, so a device
      // lacking either one is reported as incompatible.
      if (!validatorService.getCapabilities().getSupportedRequestTypes()
              .contains("com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_CREATE_BOND")
              || !validatorService.getCapabilities().getSupportedRequestTypes()
              .contains("com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SET_PAIRING_CONFIRMATION")) {
        logInfo(context.getString(R.string.pair_request_incompatible_on_device));
        failTest(null);
      }

      FastPairUtils.updateValidatorName(context, handler, context.getString(R.string.initial_pairing_progress));

      BluetoothDevice foundDevice;
      // The scanner stays open across both scans, first by model id and then by account key, and
      // closes when this block ends.
      try (FastPairScanner scanner = new FastPairScanner(
              context, FastPairUtils.buildScanSettings(), true)) {

        logInfo(String.format(Locale.ENGLISH, "Start to scan model id: %s", modelId));
        foundDevice = scanner.findDevice(
                new ScanFilter2(modelId, 2),
                Duration.ofSeconds(scanTimeout)
        );

        if (foundDevice == null) {
          logInfo(ObfuscatedBase.joinLines(
                  String.format(Locale.ENGLISH, "Fail to scan model id: %s", modelId),
                  context.getString(R.string.next_step_suggestion)
          ));
          failTest(null);
        }

        logInfo(String.format(Locale.ENGLISH, "Succeed to scan model id: %s", modelId));
        logInfo(String.format(Locale.ENGLISH, "Start to initial pair model id: %s", modelId));

        // The account key store is opened before pairing and closed right after the key is read.
        try (AccountKeyStore accountKeyStore = new AccountKeyStore(context)) {
          setTargetDevice(foundDevice);

          if (leSpecEnabled) {
            manager.prepare();
          }

          // The pairSteps list is handed to the config builder and read after triggerPairing
          // returns. A null account key makes this the initial pairing.
          List<PairStep> pairSteps = new ArrayList<>();
          InternalPairingConfigBuilder pairingConfigBuilder = InternalPairingConfig.builder();
          pairingConfigBuilder.setDeviceAddress(foundDevice.getAddress());
          pairingConfigBuilder.setAccountKey(null);
          pairingConfigBuilder.pairSteps = pairSteps;
          boolean pairResult = triggerPairing(context, pairingConfigBuilder.build());
          if (!pairResult) {
            logInfo(ObfuscatedBase.joinLines(
                    String.format(Locale.ENGLISH, "trigger pair with %s fail.",
                            BluetoothAddressUtils.formatDeviceAddress(foundDevice.getAddress())),
                    context.getString(R.string.next_step_suggestion)
            ));
            failTest(null);
          }
          // Reports each exception step together with the last normal step before it. For the
          // steps [connect, exception "timeout"], the log shows "Step: connect" and "Fail reason:
          // timeout"; if the exception comes first, only the fail reason is shown.
          int stepsSize = pairSteps.size();
          PairStep lastNormalStep = null;
          for (int stepIndex = 0; stepIndex < stepsSize; stepIndex++) {
            PairStep step = pairSteps.get(stepIndex);
            if (!step.isException) {
              lastNormalStep = step;
            } else {
              String lastNormalStepString;
              if (lastNormalStep != null) {
                lastNormalStepString = String.format(
                        "\n   Step: %s\n   Fail reason: %s",
                        lastNormalStep.message,
                        step.message);
              } else {
                lastNormalStepString = String.format("\n   Fail reason: %s", step.message);
              }
              String msg = String.format(Locale.ENGLISH,
                      "pair with %s fail. %s",
                      foundDevice,
                      lastNormalStepString);
              logInfo(ObfuscatedBase.joinLines(msg, context.getString(R.string.next_step_suggestion)));
              failTest(null);
            }
          }

          try {
            // Checks the pairing outcome. An ExecutionException carries the failure message, which
            // is logged.
            checkPairingResult();
          } catch (ExecutionException e) {
            logInfo(ObfuscatedBase.joinLines(
                    e.getMessage(),
                    context.getString(R.string.next_step_suggestion)
            ));
            failTest(null);
          }

          logInfo(String.format(Locale.ENGLISH, "pair with %s success.", foundDevice));
          // The key is read from the store only after pairing succeeded. A null key is reported as
          // account key not found.
          accountKey = accountKeyStore.getAccountKey();
          if (accountKey == null) {
            logInfo(ObfuscatedBase.joinLines(
                    context.getString(R.string.account_key_not_found),
                    context.getString(R.string.next_step_suggestion)
            ));
            failTest(null);
          }

          logInfo(context.getString(R.string.handshake_account_key_on_device, HexFormatter.INSTANCE.encode(accountKey)));
        }

        String accountKeyHex;
        // Runs after the key store is closed. The progress name is updated for every manager
        // variant except 3 and 9.
        afterInitialPairing();
        if (manager.variant != 3 && manager.variant != 9) {
          FastPairUtils.updateValidatorName(context, handler,
                  context.getString(R.string.seeker_starts_in_phone_discoverable_mode_progress));
        }
        accountKeyHex = HexFormatter.INSTANCE.encode(accountKey);
        logInfo(String.format(Locale.ENGLISH, "Start to scan account key: %s", accountKeyHex));
        // The second scan uses a filter built from the account key instead of the model id, and it
        // replaces foundDevice with its result.
        foundDevice = scanner.findDevice(new ScanFilter2(accountKey, 3), Duration.ofSeconds(scanTimeout));
        if (foundDevice == null) {
          logInfo(ObfuscatedBase.joinLines(
                  String.format(Locale.ENGLISH, "Fail to scan account key: %s", accountKeyHex),
                  context.getString(R.string.next_step_suggestion)
          ));
          failTest(null);
        }
        logInfo(String.format(Locale.ENGLISH, "Succeed to scan account key: %s", accountKeyHex));
      }

      // Checks the device from the account-key scan once the scanner has been closed.
      if (foundDevice == null) {
        logInfo(ObfuscatedBase.joinLines(
                "Failed to scan device in non-discoverable mode.",
                context.getString(R.string.next_step_suggestion)
        ));
        failTest(null);
      }

      // Fresh latches, each with a count of one, are made before connectGatt. Events from this
      // connection then count down these instances and not ones left from an earlier run.
      connectedLatch = new CountDownLatch(1);
      mtuLatch = new CountDownLatch(1);
      servicesLatch = new CountDownLatch(1);
      descriptorLatch = new CountDownLatch(1);
      writeLatch = new CountDownLatch(1);
      responseLatch = new CountDownLatch(1);
      pairingRequestLatch = new CountDownLatch(1);
      bondStateLatch = new CountDownLatch(1);

      logInfo("Connecting to GATT.");
      // autoConnect false asks for a direct connection, and TRANSPORT_LE forces the GATT link over
      // LE even for a dual-mode device.
      gatt = foundDevice.connectGatt(
              context,
              false,
              gattCallback,
              BluetoothDevice.TRANSPORT_LE
      );
      // Each wait below is bounded by the shared GATT timeout. A false return means the latch was
      // not counted down in time.
      if (!connectedLatch.await(
              BleConstants.gattTimeout.toMillis(),
              TimeUnit.MILLISECONDS
      )) {
        logInfo(ObfuscatedBase.joinLines(
                "Failed to create GATT connection to the device.",
                context.getString(R.string.next_step_suggestion)
        ));
        failTest(null);
      }

      logInfo("Requesting MTU.");
      // Service discovery starts only after the MTU change is confirmed, so only one GATT
      // operation is outstanding at a time.
      if (!gatt.requestMtu(83)) {
        logInfo(ObfuscatedBase.joinLines(
                "Failed to request MTU",
                context.getString(R.string.next_step_suggestion)
        ));
        failTest(null);
      }
      if (!mtuLatch.await(
              BleConstants.gattTimeout.toMillis(),
              TimeUnit.MILLISECONDS
      )) {
        logInfo(ObfuscatedBase.joinLines(
                "Failed to wait for MTU changed",
                context.getString(R.string.next_step_suggestion)
        ));
        failTest(null);
      }

      logInfo("Discovering GATT services.");
      if (!gatt.discoverServices()) {
        logInfo(ObfuscatedBase.joinLines(
                "Failed to trigger GATT service discovery.",
                context.getString(R.string.next_step_suggestion)
        ));
        failTest(null);
      }
      if (!servicesLatch.await(
              BleConstants.gattTimeout.toMillis(),
              TimeUnit.MILLISECONDS
      )) {
        logInfo(ObfuscatedBase.joinLines(
                "Failed to discover GATT services.",
                context.getString(R.string.next_step_suggestion)
        ));
        failTest(null);
      }

      // Looks up the Key Based Pairing characteristic in the Fast Pair service. Null means the
      // service or the characteristic is absent.
      keyBasedPairingCharacteristic = GattUtils.findCharacteristic(
              gatt,
              FastPairUuids.SERVICE,
              FastPairUuids.KEY_BASED_PAIRING
      );
      if (keyBasedPairingCharacteristic == null) {
        logInfo(ObfuscatedBase.joinLines(
                "Failed to get supported characteristic.",
                context.getString(R.string.next_step_suggestion)
        ));
        failTest(null);
      }

      logInfo("Registering notification for Key Based Pairing Characteristic.");
      // Enabling notifications writes the client configuration descriptor. The descriptor latch
      // waits for that write, and the response later arrives as a notification on this
      // characteristic.
      if (!GattUtils.enableNotifications(gatt, keyBasedPairingCharacteristic)) {
        logInfo(ObfuscatedBase.joinLines(
                "Failed to register notification for Key Based Pairing Characteristic.",
                context.getString(R.string.next_step_suggestion)
        ));
        failTest(null);
      }
      if (!descriptorLatch.await(
              BleConstants.gattTimeout.toMillis(),
              TimeUnit.MILLISECONDS
      )) {
        logInfo(ObfuscatedBase.joinLines(
                "Failed to wait for writing notification descriptor completed.",
                context.getString(R.string.next_step_suggestion)
        ));
        failTest(null);
      }

      Action3 onEncryptedMessage = new Action3(this, 13);

      // Builds the request from the device and the LE-spec flag and encrypts it with the account
      // key. The result pairs the shared secret (first) with the encrypted request (second).
      SharedSecretResult sharedSecretResult = FastPairUtils.encryptKeyBasedRequest(
              FastPairUtils.buildKeyBasedRequestParams(foundDevice, leSpecEnabled), accountKey, onEncryptedMessage);
      if (sharedSecretResult == null) {
        logInfo(ObfuscatedBase.joinLines(
                "Failed to get shared secret and encrypted request.",
                context.getString(R.string.next_step_suggestion)
        ));
        failTest(null);
      }
      // The shared secret is kept to decrypt the response that follows.
      byte[] sharedSecret = (byte[]) sharedSecretResult.first;
      byte[] encryptedRequest = (byte[]) sharedSecretResult.second;

      logInfo("Send key based pairing request.");
      // writeCharacteristic sends the value cached on the characteristic, so that value is set
      // first.
      keyBasedPairingCharacteristic.setValue(encryptedRequest);
      if (!gatt.writeCharacteristic(keyBasedPairingCharacteristic)) {
        logInfo(ObfuscatedBase.joinLines(
                "Failed to write Key Based Pairing Request.",
                context.getString(R.string.next_step_suggestion)
        ));
        failTest(null);
      }

      logInfo("Wait for Key Based Pairing Request to be written.");
      // There are two separate waits: first for the write to complete, then for the notification
      // that carries the response.
      if (!writeLatch.await(
              BleConstants.gattTimeout.toMillis(),
              TimeUnit.MILLISECONDS
      )) {
        logInfo(ObfuscatedBase.joinLines(
                "Failed to wait for writing key based pairing request completed.",
                context.getString(R.string.next_step_suggestion)
        ));
        failTest(null);
      }

      logInfo("Wait for Key Based Pairing Response.");
      if (!responseLatch.await(
              BleConstants.gattTimeout.toMillis(),
              TimeUnit.MILLISECONDS
      )) {
        logInfo(ObfuscatedBase.joinLines(
                "Failed to wait for key based pairing response.",
                context.getString(R.string.next_step_suggestion)
        ));
        failTest(null);
      }

      Action3 onKeyBasedResponse = new Action3(this, 14);

      // Decrypts the value now cached on the characteristic, which holds the notified response.
      PairingResponse pairingResponse = FastPairUtils.decryptKeyBasedResponse(
              sharedSecret,
              keyBasedPairingCharacteristic.getValue(),
              onKeyBasedResponse);
      if (pairingResponse == null) {
        logInfo(ObfuscatedBase.joinLines(
                "Failed to parse key based pairing response.",
                context.getString(R.string.next_step_suggestion)
        ));
        failTest(null);
      }

      BluetoothManager bluetoothManager = context.getSystemService(BluetoothManager.class);
      // Unless the response flag is set, bonding targets the address carried in the response
      // instead of the scanned device. device records the choice so onInit can later undo the skip
      // for it.
      if (!pairingResponse.isFlagSet()) {
        foundDevice = bluetoothManager.getAdapter().getRemoteDevice(pairingResponse.address);
      }
      device = foundDevice;

      // Tells the validator to skip retroactive pairing for this device. onInit reverses this on
      // the next run.
      ValidatorResponse bondResult = validatorService.skipRetroactivePairing(foundDevice, true);
      if (!bondResult.isSuccess()) {
        logInfo(ObfuscatedBase.joinLines(
                String.format(Locale.ENGLISH,
                        "Failed to skip retroactive pairing, %s.",
                        bondResult.getMessage()),
                context.getString(R.string.next_step_suggestion)
        ));
        failTest(null);
      }

      // Priority 999 places this receiver ahead of lower-priority receivers of the ordered
      // pairing-request broadcast.
      IntentFilter pairingIntentFilter = new IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST);
      pairingIntentFilter.setPriority(999);
      ReceiverCompat.registerReceiver(
              context,
              pairingReceiver,
              pairingIntentFilter);

      // The bond listener is attached only while this block runs, which covers everything from
      // createBond to the final wait.
      try (BondResource bondResource = new BondStateMonitor(context, bondListener)) {
        logInfo(String.format(Locale.ENGLISH,
                "Create bond with %s.",
                BluetoothAddressUtils.formatDeviceAddress(device.getAddress())));

        // The bond transport is derived from the decrypted response and from
        // DeviceTypeValues.shiftForward of the manager variant.
        int bondTransport = FastPairUtils.classifyKeyBasedResponse(
                pairingResponse,
                DeviceTypeValues.shiftForward(manager.variant));
        bondResult = validatorService.createBond(device, bondTransport);
        if (!bondResult.isSuccess()) {
          logInfo(ObfuscatedBase.joinLines(
                  String.format(Locale.ENGLISH,
                          "Failed to create bond with, %s.",
                          bondResult.getMessage()),
                  context.getString(R.string.next_step_suggestion)
          ));
          failTest(null);
        }

        logInfo("Wait for pairing request.");
        // Waits up to the bond timeout for the pairing-request broadcast before confirming the
        // pairing.
        if (!pairingRequestLatch.await(
                BleConstants.bondTimeout.toMillis(),
                TimeUnit.MILLISECONDS
        )) {
          logInfo(ObfuscatedBase.joinLines(
                  "Failed to wait for pairing request.",
                  context.getString(R.string.next_step_suggestion)
          ));
          failTest(null);
        }

        logInfo("Set pairing confirmation.");
        // Confirmation is sent only after the request has arrived, through a request type whose
        // support was checked at the start.
        bondResult = validatorService.setPairingConfirmation(device);
        if (!bondResult.isSuccess()) {
          logInfo(ObfuscatedBase.joinLines(
                  String.format(Locale.ENGLISH,
                          "Failed to set pairing confirmation: %s",
                          bondResult.getMessage()),
                  context.getString(R.string.next_step_suggestion)
          ));
          failTest(null);
        }

        logInfo("Wait for bond state change.");
        // The return value is ignored, because the bond state is read directly afterwards.
        bondStateLatch.await(bondStateTimeout.toMillis(), TimeUnit.MILLISECONDS);
      }
      // This is the pass condition. Any other state, such as BOND_NONE (10) or BOND_BONDING (11),
      // is logged as its integer value.
      if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
        failTest(ObfuscatedBase.joinLines(
                context.getString(R.string.no_pairing_occurred),
                "Bond state should not be BOND_BONDED."));
      }
      logInfo(String.format(Locale.ENGLISH,
              "Bond state is %s as expected.",
              device.getBondState()));
    } catch (Throwable thrown) {
      // sneakyThrow never returns; the throw keyword only satisfies the compiler. The original
      // throwable, checked or not, leaves execute unchanged.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site and the cast is erased at run time, so no
    // ClassCastException is raised.
    throw (T) thrown;
  }
}
