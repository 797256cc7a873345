/*
 * Runs a public-key pairing test after a bond made with a plain createBond call. runTest finds the
 * device address through discovery, requires the device to be unbonded, registers
 * PairingStateReceiver and calls createBond. It then takes the expected bonding, bonded,
 * profile-connected and account-key events from bondEvents in order, each within its own timeout.
 * When the device has a secondary component, a second sequence is read from profileEvents. Next it
 * waits for the user's 'Save' tap, checks that the service maps the address to the model id and
 * waits one minute. Finally it runs testCount account-key scan rounds, each of which must see
 * pairing refused at the handshake step, and teardown unregisters the receiver.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

final class RetroactivePairingTask extends PairingRoundTask {

  /**
   * Written by PairingStateReceiver when the account-key broadcast for the bonded device arrives;
   * the rounds scan for it.
   */
  public byte[] accountKey;
  private PairingStateReceiver receiver;
  private int testCount;
  private int roundDurationSecs;
  /**
   * Lets teardown unregister only after a registration, and only once. Android throws
   * IllegalArgumentException when a receiver that is not registered is unregistered.
   */
  private boolean receiverRegistered = false;

  public RetroactivePairingTask() {
  }

  /**
   * round is 1-based, and endTime holds the elapsedRealtime value taken at the start of the round.
   * With a 10 s budget and 4200 ms already used, this sleeps 5800 ms and logs 'Suspend 5 sec.'; no
   * pause follows the last round.
   */
  private void pauseBetweenRounds(int round, long endTime) throws InterruptedException {
    if (round == this.testCount) {
      return;
    }
    long remaining = (((long) this.roundDurationSecs) * 1000) - (SystemClock.elapsedRealtime() - endTime);
    if (remaining > 0) {
      logInfo(String.format(Locale.getDefault(), "Suspend %d sec.\n", remaining / 1000));
      Thread.sleep(remaining);
      return;
    }
    logInfo("Duration for each round(secs) is too short, please enlarge it.\n");
  }

  /**
   * Builds the ordered (format, timeout seconds) pairs to wait for. With isRetroactive true the
   * list is: bonding 5 s, bonded 10 s, profile connected, and account key 60 s. With false it is:
   * bonding 20 s, bonded 10 s, and profile connected only when deviceSpec has a secondary
   * component.
   */
  private ImmutableList buildExpectedEvents(boolean isRetroactive) {
    ImmutableListBuilder builder = new ImmutableListBuilder();
    builder.add(Pair.create("Change state to bonding (%s)", (!isRetroactive) ? 20L : 5L));
    builder.add(Pair.create("Change state to bonded (%s)", 10L));
    if (isRetroactive || deviceSpec.hasSecondaryComponent()) {
      // The profile timeout is BleConstants.refreshIntervalMillis converted to whole seconds;
      // toSeconds drops any remainder.
      builder.add(Pair.create("Change profile state to connected (%s)", Duration.ofMillis(BleConstants.refreshIntervalMillis).toSeconds()));
      if (isRetroactive) {
        builder.add(Pair.create("Get account key (%s)", 60L));
      }
    }
    return builder.build();
  }

  @Override
  protected String getTestName() {
    return "PublicKeyBasedPairingRequestAfterRetroactivePairTask";
  }

  @Override
  public void teardown(Context context) {
    Log.d("PublicKeyBasedPairingRequestAfterRetroactivePairTask", "Unregister receiver");
    if (this.receiverRegistered) {
      context.unregisterReceiver(this.receiver);
      this.receiverRegistered = false;
    }
    super.teardown(context);
  }

  @Override
  public void runTest(Context context, Bundle bundle)
      throws InterruptedException, FastPairTestFailedException {
    super.runTest(context, bundle);
    this.testCount = bundle.getInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_COUNT", 5);
    if (this.testCount < 5) {
      fail(String.format(Locale.ENGLISH, "Auto test count(%d) is less than minimum pass count(%d).", Integer.valueOf(this.testCount), Integer.valueOf(5)));
    }
    // Default round length here is 10 seconds.
    this.roundDurationSecs = bundle.getInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_DURATION", 10);

    if (!FastPairUtils.initServiceConnection(context)) {
      logFailure(ObfuscatedBase.joinLines(
          context.getString(R.string.failed_to_initialize_service), context.getString(R.string.generic_fix_suggestion)));
      fail(null);
    }
    // postAndWait runs MultiTaskFunction on handler with this reference. The string left in the
    // reference becomes the argument of the discovery filter.
    AtomicReference atomicReference = new AtomicReference("");
    FastPairUtils.postAndWait(
            this.handler,
            new MultiTaskFunction(context, atomicReference, 15));
    String address =
            FastPairUtils.runDiscoveryAndGetResult(
                    context,
                    this.handler,
                    new ScanFilter2((String) atomicReference.get(), 5));
    // checkBluetoothAddress accepts only a well-formed upper-case 'XX:XX:XX:XX:XX:XX' address, so
    // a null or malformed discovery result fails here.
    if (!BluetoothAdapter.checkBluetoothAddress(address)) {
      Log.d(
              "PublicKeyBasedPairingRequestAfterRetroactivePairTask",
              String.format(
                      "Bluetooth address (%s) is invalid", BluetoothAddressUtils.formatDeviceAddress(address)));
      logFailure(ObfuscatedBase.joinLines(
              String.format("Check device address (%s)", BluetoothAddressUtils.formatDeviceAddress(address)),
              context.getString(R.string.generic_fix_suggestion)));
      fail(null);
    }
    BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    int bondState = remoteDevice.getBondState();
    // The device must start unbonded (state 10), because the test creates the bond itself and
    // waits for its bonding and bonded broadcasts.
    if (bondState != 10) {
      Log.d(
              "PublicKeyBasedPairingRequestAfterRetroactivePairTask",
              String.format(
                      "Bluetooth (%s) bond state (%s) is not none",
                      BluetoothAddressUtils.formatDeviceAddress(remoteDevice), Integer.valueOf(bondState)));
      logFailure(ObfuscatedBase.joinLines(
              String.format("Check device state (actual=%s)", Integer.valueOf(bondState)),
              context.getString(R.string.generic_fix_suggestion)));
      fail(null);
    }
    // The receiver fills both queues from the broadcast thread, and runTest polls them here.
    BlockingQueue bondEvents = new LinkedBlockingQueue();
    BlockingQueue profileEvents = new LinkedBlockingQueue();
    Log.d("PublicKeyBasedPairingRequestAfterRetroactivePairTask", "Register receiver");
    this.receiver = new PairingStateReceiver(this, remoteDevice, bondEvents, profileEvents);
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
    intentFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
    intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
    intentFilter.addAction("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED");
    intentFilter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
    intentFilter.addAction("com.google.android.libraries.bluetooth.fastpair.action.SEND_ACCOUNT_KEY");
    // The LE audio connection action is only added from API level 33.
    if (Build.VERSION.SDK_INT >= 33) {
      intentFilter.addAction("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED");
    }
    // Registration happens before createBond, so the bonding broadcast cannot arrive before the
    // receiver exists.
    ReceiverCompat.registerReceiver(context, this.receiver, intentFilter);
    this.receiverRegistered = true;
    if (!remoteDevice.createBond()) {
      Log.d(
              "PublicKeyBasedPairingRequestAfterRetroactivePairTask",
              String.format("Failed to createBond() with (%s)", BluetoothAddressUtils.formatDeviceAddress(remoteDevice)));
      logFailure(ObfuscatedBase.joinLines(
              String.format("Create bond with (%s)", BluetoothAddressUtils.formatDeviceAddress(address)),
              context.getString(R.string.generic_fix_suggestion)));
      fail(null);
    }

    // Events are checked strictly in order, since each poll takes the head of bondEvents. An extra
    // or reordered event is compared against the wrong expectation and fails. For example, if
    // nothing arrives within 5 s for the bonding event, poll returns null and the expected text
    // itself is logged as the failure.
    ImmutableList expectedEvents = buildExpectedEvents(true);
    int size = ((RegularImmutableList) expectedEvents).size;
    for (int i = 0; i < size; i++) {
      Pair pair = (Pair) expectedEvents.get(i);
      String format = String.format((String) pair.first, remoteDevice);
      long longValue = ((Long) pair.second).longValue();
      logInfo(String.format("Wait event %s for %s seconds.", format, ((Long) pair.second)));
      String str = (String) bondEvents.poll(longValue, TimeUnit.SECONDS);
      // A timeout (null) is reported with the text that was awaited, while an unexpected event is
      // reported as it was received.
      if (!format.equals(str)) {
        if (str == null) {
          str = format;
        }
        logFailure(ObfuscatedBase.joinLines(
                str, context.getString(R.string.generic_fix_suggestion)));
        fail(null);
      }
      logInfo(format);
    }
    if (deviceSpec.hasSecondaryComponent()) {
      // The secondary component's events are read from profileEvents using the non-retroactive
      // timeouts.
      ImmutableList secondaryEvents = buildExpectedEvents(false);
      int secondarySize = ((RegularImmutableList) secondaryEvents).size;
      for (int i = 0; i < secondarySize; i++) {
        Pair pair = (Pair) secondaryEvents.get(i);
        // The bonding event is formatted with a placeholder because otherDevice is only known once
        // that bonding broadcast has arrived. The other events use otherDevice as it stands at
        // that point.
        String format =
            String.format(
                    (String) pair.first,
                    ((String) pair.first).contains("Change state to bonding (%s)")
                            ? "Secondary component"
                            : this.receiver.otherDevice);
        long longValue = ((Long) pair.second).longValue();
        logInfo(String.format("Wait event %s for %s seconds.", format, ((Long) pair.second)));
        String str = (String) profileEvents.poll(longValue, TimeUnit.SECONDS);
        // After the poll, a known otherDevice replaces the placeholder, so the comparison uses the
        // real device string.
        if (format.contains("Secondary component") && this.receiver.otherDevice != null) {
          format = String.format((String) pair.first, this.receiver.otherDevice);
        }
        if (!format.equals(str)) {
          if (str == null) {
            str = format;
          }
          logFailure(ObfuscatedBase.joinLines(
                  str, context.getString(R.string.generic_fix_suggestion)));
          fail(null);
        }
        logInfo(format);
      }
    }
    logInfo(context.getString(R.string.retroactive_pair_snackbar));
    logInfo(
        String.format(
            Locale.ENGLISH,
            "Wait clicking \"Save\" on half-sheet for %s ms.",
            BleConstants.pollTimeout.toMillis()));
    // Fixed pause of BleConstants.pollTimeout for the user to tap 'Save'; nothing here checks for
    // the tap directly.
    Thread.sleep(BleConstants.pollTimeout.toMillis());
    String modelId = this.modelId;
    // The service's shared state has to list this address for the model id, which is passed
    // upper-cased with the English locale.
    ValidatorResponse bondResult =
                    ValidatorInTestService.sharedState.filterAddressesByModelId(
                            ImmutableList.of(address),
                            modelId.toUpperCase(Locale.ENGLISH));
    if (!bondResult.isSuccess()) {
      logFailure(ObfuscatedBase.joinLines(
              String.format(Locale.ENGLISH, "Filter address(%s) by model id(%s) failed: %s", BluetoothAddressUtils.formatDeviceAddress(address), modelId, bondResult.getErrorMessage()),
              context.getString(R.string.generic_fix_suggestion)));
      fail(null);
    }
    // On a miss, the failure log lists every address the lookup did return, each one in brackets.
    if (bondResult.getAddresses().contains(address)) {
      logInfo(String.format(Locale.ENGLISH, "Verify that the paired address(%s) is the model ID(%s) for this test.", BluetoothAddressUtils.formatDeviceAddress(address), modelId));
    } else {
      StringBuilder stringBuilder = new StringBuilder();
      for (String dumpDeviceAddress : (List<String>) bondResult.getAddresses()) {
        stringBuilder.append(String.format(Locale.ENGLISH, "[%s]", BluetoothAddressUtils.formatDeviceAddress(dumpDeviceAddress)));
      }
      logFailure(ObfuscatedBase.joinLines(
              String.format(
                      Locale.ENGLISH,
                      "Filter address by model ID from cache size: %d, contains: %s\nThe address(%s) and model ID(%s) could not be mapped from the cache.\n%s",
                      Integer.valueOf(bondResult.getAddresses().size()),
                      stringBuilder,
                      BluetoothAddressUtils.formatDeviceAddress(address),
                      modelId,
                      context.getString(R.string.retroactive_pair_snackbar)),
              context.getString(R.string.generic_fix_suggestion)));
      fail(null);
    }
    logInfo(String.format(Locale.ENGLISH, "Waiting %s seconds to test that account key writes are ignored after the allowed time has expired.", Long.valueOf(TimeUnit.MINUTES.toSeconds(1L))));
    Thread.sleep(TimeUnit.MINUTES.toMillis(1L));
    refreshDeviceState();
    // Any device state other than 3 or 9 switches the validator name to the public-key pairing
    // name.
    if (!(this.deviceState == 3 || this.deviceState == 9)) {
      FastPairUtils.updateValidatorName(context, this.handler, context.getString(R.string.public_key_pairing_name));
    }
    int successCount = 0;
    try (FastPairScanner fpScanner = new FastPairScanner(context, FastPairUtils.buildScanSettings(), true)) {
      int round = 0;
      while (round < this.testCount) {
        int currentRound = round + 1;
        long startTime = SystemClock.elapsedRealtime();
        logInfo(String.format(Locale.getDefault(), "%d/%d testing. ", currentRound, this.testCount));
        logInfo(String.format(
                Locale.getDefault(),
                "Start to scan account key: %s",
                HexFormatter.INSTANCE.format(this.accountKey)));
        // Scans for an advertisement matching the account key that the receiver stored.
        BluetoothDevice findDevice = fpScanner.findDevice(new ScanFilter2(this.accountKey, 3), Duration.ofSeconds((long) this.scanTimeoutSecs));
        // A round without a match is not counted but is still paused and advanced, so the final
        // pass-rate check fails.
        if (findDevice == null) {
          logInfo(context.getString(R.string.pairing_no_adv_with_account_key));
          pauseBetweenRounds(currentRound, startTime);
          round = currentRound;
        } else {
          logInfo(context.getString(R.string.pairing_found_account_key, HexFormatter.INSTANCE.format(this.accountKey)));
          logInfo(
              String.format(
                  Locale.getDefault(), "Start to pair model id: %s with public key", modelId));
          List<PairStep> pairSteps = new ArrayList<>();
          InternalPairingConfigBuilder builder = InternalPairingConfig.builder();
          builder.setDeviceAddress(findDevice.getAddress());
          builder.pairSteps = pairSteps;
          // A successful pair call is a failure here, because the round needs the public-key
          // pairing to be refused.
          if (pair(context, builder.build())) {
            logInfo("Test failed, causing an early termination.\n\n");
            fail(ObfuscatedBase.joinLines(
                    context.getString(R.string.key_based_pairing_test_failed),
                    context.getString(R.string.key_based_pairing_failed)));
          }
          // Index walk over the recorded steps. pairStep holds the last non-exception step, so
          // each exception entry is judged by the step it interrupted. Reaching the end without a
          // qualifying rejection counts as a failure.
          int stepCount = pairSteps.size();
          PairStep pairStep = null;
          int stepIndex = 0;
          // The round only passes when the handshake step is the one that fails.
          while (true) {
            if (stepIndex >= stepCount) {
              logInfo("Test failed, causing an early termination.\n\n");
              fail(ObfuscatedBase.joinLines(
                      context.getString(R.string.key_based_pairing_test_failed),
                      context.getString(R.string.key_based_pairing_failed)));
              break;
            }
            PairStep step = pairSteps.get(stepIndex);
            if (!step.isException) {
              pairStep = step;
            } else {
              if (!(pairStep == null || !pairStep.message.equals("Handshake"))) {
                logInfo(String.format(
                        Locale.ENGLISH,
                        "step: %s\n   Fail reason: %s.\n",
                        pairStep.message,
                        step.message));
                logInfo(
                    ObfuscatedBase.joinLines(
                        context.getString(R.string.public_key_pairing_test_passed),
                        context.getString(R.string.public_key_pairing_rejected)));
                break;
              }
              // A rejection at 'Connect GATT' gets the GATT-connection message. Any other step
              // gets the generic key-based pairing failure.
              if (pairStep != null && pairStep.message.equals("Connect GATT")) {
                logInfo("Test failed, causing an early termination.\n\n");
                logFailure(ObfuscatedBase.joinLines(
                        context.getString(R.string.gatt_connection_failed),
                        context.getString(R.string.generic_fix_suggestion)));
                fail(null);
              }
              logInfo("Test failed, causing an early termination.\n\n");
              fail(ObfuscatedBase.joinLines(
                      context.getString(R.string.key_based_pairing_test_failed),
                      context.getString(R.string.key_based_pairing_failed)));
            }
            stepIndex++;
          }
          // Counts the round once the step walk has ended, then refreshes deviceState and pads the
          // round.
          successCount++;
          refreshDeviceState();
          pauseBetweenRounds(currentRound, startTime);
          round = currentRound;
        }
      }
    }
    // All rounds must pass. Five rounds with one unmatched scan report 'Pass rate(4/5) not meet
    // the requirement.'
    if (successCount < this.testCount) {
      logFailure(ObfuscatedBase.joinLines(
              String.format(Locale.ENGLISH, "Pass rate(%d/%d) not meet the requirement.", successCount, testCount),
              context.getString(R.string.generic_fix_suggestion)));
      fail(null);
    }
    logInfo(ObfuscatedBase.joinLines(
            context.getString(R.string.public_key_pairing_test_passed),
            context.getString(R.string.public_key_pairing_passed)));
  }
}
