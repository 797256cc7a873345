/*
 * Tests a retroactive pairing followed by a temporary bond, both started through createBond on a
 * device found by discovery with a filter built from the validator version rather than by a
 * model-id scan. After the first pairing the task waits a fixed time for the manual half-sheet
 * step, then scans with the first account key and counts matches. After the temporary bond it
 * rescans with the same key, requires the same count and requires that the temporary key does not
 * match. The body runs inside one try so sneakyThrow can pass checked exceptions out of onExecute.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.time.Duration;

import java.util.Objects;

public final class RetroactivePairTask extends BaseTask {
  public static final int NO_FLAGS = 0;
  /**
   * Pause of one second before the second pairing starts.
   */
  private static final Duration SETTINGS_PAIR_DELAY = Duration.ofSeconds(1);

  @Override
  protected String getTaskName() {
    return "RetroactivePairAndSettingsTemporaryPairTask";
  }

  @Override
  public void onExecute(Context context, Bundle extras) {
    try {
      super.onExecute(context, extras);
      if (!FastPairUtils.initServiceConnection(context)) {
        abortWithFailure(context.getString(R.string.fp_or_we_plugin_unbound));
      }
      // A missing request type fails the test with a request to update the validator.
      if (!ValidatorInTestService.sharedState
          .getState()
          .getRequestTypes()
          .contains("com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SET_METADATA")) {
        abortWithFailure(context.getString(R.string.update_validator));
      }
      try (var scanner = new FastPairScanner(context, FastPairUtils.buildScanSettings(), true)) {

        // 1. We pair with seeker
        byte[] accountKey = pairAndReadAccountKey(false);
        // address holds the hex text of the account key for the log and failure messages below.
        String address = HexFormatter.DEFAULT.format(accountKey);

        // 2. validate half sheet

        logInfo(context.getString(R.string.retro_pair_manual_instruction));
        Duration manualWait = BleConstants.fifteenSecondTimeout;
        logInfo("Wait clicking \"Save\" on half-sheet for " + manualWait.toMillis() + " ms.");
        // A fixed sleep of fifteenSecondTimeout, not a wait on any event; the half-sheet action
        // has to happen within it.
        Thread.sleep(manualWait.toMillis());
        resetState();

        // 3.-5. We find the device with account key in scan filter
        logInfo(CommonUtils.withPrefix(address, "Start to scan account key: "));
        ScanResult scanResult;
        scanResult =
            scanner.findScanResult(
                new ScanFilter2(accountKey, 3),
                Duration.ofSeconds(scanTimeout));
        if (scanResult == null) {
          abortWithFailure(CommonUtils.joinParts(address, "Failed to scan device with account key: (", ")"));
        }
        if (scanResult == null) {
          throw new IllegalStateException("Required value was null.");
        }
        // Count kept for comparison after the temporary pairing.
        int firstAccountKeysData =
            FastPairUtils.countAccountKeysInFilter(
                scanResult,
                new TaskCallback(this, 4),
                new TaskCallback(this, 5));

        // 6. Temporary pair with seeker
        logInfo("Start settings temporary pairing.");
        Thread.sleep(SETTINGS_PAIR_DELAY.toMillis());
        // The returned temporary key is only used for the negative match at the end.
        byte[] tempAccountKey = pairAndReadAccountKey(true);
        resetState();

        // Find the device with same Account Key in scan filter.
        logInfo(CommonUtils.withPrefix(address, "Start to scan account key: "));
        ScanResult scanResultSameAK2 =
            scanner.findScanResult(
                new ScanFilter2(accountKey, 3),
                Duration.ofSeconds(scanTimeout));
        // The rescan above used the first account key, not the temporary one.
        if (scanResultSameAK2 == null) {
          abortWithFailure(CommonUtils.joinParts(address, "Failed to scan device with account key: (", ")"));
        }
        if (scanResultSameAK2 == null) {
          throw new IllegalArgumentException("Required value was null.");
        }

        int secondAccountKeyData =
            FastPairUtils.countAccountKeysInFilter(
                scanResultSameAK2,
                new TaskCallback(this, 6),
                new TaskCallback(this, 7));
        // Counts must be equal; joinCounts gets the second count first.
        if (firstAccountKeysData != secondAccountKeyData) {
          abortWithFailure(
              CommonUtils.joinCounts(
                  secondAccountKeyData,
                  firstAccountKeysData,
                  "Account key count differs after first retroactive pairing (",
                  ") and second temporary retroactive pairing (",
                  ")."));
        }
        logInfo(
            CommonUtils.joinCount(
                secondAccountKeyData,
                "Account key count is consistent after both retroactive pairings (",
                ")."));
        ScanFilter2 temporaryAccountCallback =
            new ScanFilter2(tempAccountKey, 3);
        // A match for the temporary key fails the test.
        if (temporaryAccountCallback.tryMatch(scanResultSameAK2)) {
          abortWithFailure(
              "Account key data should not be recognized by temporary account key ("
                  + HexFormatter.DEFAULT.format(tempAccountKey)
                  + ").");
        }
        logInfo(
            "Account key data wasn't recognized by temporary account key ("
                + HexFormatter.DEFAULT.format(tempAccountKey)
                + ") as expected.");
      }
    } catch (Throwable t) {
      // Checked exceptions from Thread.sleep and the pairing helper leave here unchanged.
      throw sneakyThrow(t);
    }
  }

  /**
   * Finds the device by discovery, requires it to be unbonded, prepares the temporary-bond
   * environment when asked, then starts bonding and waits sessionTimeout seconds for the account
   * key; returns the key or fails.
   */
  private byte[] pairAndReadAccountKey(boolean isTempBond) throws InterruptedException {
    logInfo("Start retroactive pairing.");
    // The validator version becomes the discovery filter that yields the device address.
    String validatorVersion = FastPairUtils.getValidatorVersion(getContext(), handler);
    String shortAddress =
        FastPairUtils.runDiscoveryAndGetResult(
            getContext(),
            handler,
            new ScanFilter2(validatorVersion, 8));
    // An invalid address fails the test before getRemoteDevice below could reject it.
    if (!BluetoothAdapter.checkBluetoothAddress(shortAddress)) {
      abortWithFailure(
          CommonUtils.joinParts(
              BluetoothAddressUtils.formatDeviceAddress(shortAddress), "Bluetooth address (", ") is invalid"));
    }
    BluetoothManager manager = (BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE);
    BluetoothDevice device = manager.getAdapter().getRemoteDevice(shortAddress);
    int bondState = device.getBondState();
    // A device that is already bonded fails the test.
    if (bondState != BluetoothDevice.BOND_NONE) {
      abortWithFailure(
          "Bluetooth ("
              + BluetoothAddressUtils.formatDeviceAddress(device.getAddress())
              + ") bond state ("
              + bondState
              + ") is not none");
    }
    // Only the temporary bond sets up the environment on the phone first.
    if (isTempBond) {
      // set up temporary bond.
      logInfo("Setup the environment.");

      ValidatorResponse setupEnvResult =
          ValidatorInTestService.sharedState.setupEnvironment(device);
      if (!setupEnvResult.isSuccess()) {
        abortWithFailure(
            "Failed to setup the environment on this phone: ("
                + setupEnvResult.getMessage()
                + "), try test on another phone.");
      }
    }
    byte[] result;
    // The store is opened before createBond so it is in place while bonding runs, and closed when
    // the block ends.
    try (var accountKeyStore = new AccountKeyStore(getContext())) {

      logInfo(
          CommonUtils.joinParts(
              BluetoothAddressUtils.formatDeviceAddress(device.getAddress()),
              "Start to create bond with device (",
              ")"));
      // createBond returns false when bonding could not be started.
      if (!device.createBond()) {
        abortWithFailure(
            "Failed to create bond with device ("
                + BluetoothAddressUtils.formatDeviceAddress(device.getAddress())
                + ")");
      }
      Duration timeout = BleConstants.sessionTimeout;
      logInfo("Wait for account key " + timeout.toSeconds() + " seconds.");
      var accountKey = accountKeyStore.awaitAccountKey(timeout.toSeconds());
      // A null key is reported as a timeout together with the current bond state name.
      if (accountKey == null) {
        abortWithFailure(
            "Timeout occurred while waiting for account key and bond state is "
                + ObfuscatedBase.bondStateName(device.getBondState()));
      }
      logInfo(getContext().getString(R.string.ui_collect_account_key, HexFormatter.DEFAULT.format(accountKey)));
      // requireNonNull guarantees the method never returns null.
      result = Objects.requireNonNull(accountKey);
    }
    return result;
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged; at call sites T is
    // inferred as RuntimeException, so nothing has to be declared, and the return type only lets
    // callers write throw.
    throw (T) thrown;
  }
}
