/*
 * Shared setup for battery tests. execute reads the key and battery timeouts from extras, fails
 * unless the provider's device type is variant 7, registers a disconnect receiver, scans for the
 * model id, connects to the provider service, pairs, and waits for the account key. The scanner
 * stays in a field after setup so that collectBatteryData can reuse it with an account-key filter,
 * which means execute must finish first. onInit unregisters the receiver and closes that scanner
 * before a new run.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.time.Duration;


import java.util.Locale;

/**
 * Base test case for battery service.
 */
public abstract class BatteryModuleTask extends BaseTask {

  /** Wait time in seconds for scanning battery data by Account Key. */
  public int batteryTimeoutSeconds;

  /** Wait time in seconds for getting Account Key. */
  private int accountKeyTimeoutSeconds;

  /** Account key received after the initial pairing. */
  public byte[] accountKey;

  /**
   * Left open after execute for collectBatteryData; closed in onInit.
   */
  private FastPairScanner scanner;
  /**
   * Its DisconnectListener in mode 0 calls stop on this task when a disconnect is reported.
   */
  private ConnectionStateReceiver connectionReceiver;

  public BatteryModuleTask() {}

  /**
   * The argument is unused; this behaves the same as the no-argument constructor.
   */
  public BatteryModuleTask(int ignored) {}

  /**
   * Does nothing before the first register. An IllegalArgumentException or NullPointerException
   * from unregistering is logged instead of thrown.
   */
  protected final void unregisterConnectionReceiver(Context context) {
    if (connectionReceiver == null) {
      return;
    }
    try {
      context.unregisterReceiver(connectionReceiver);
    } catch (IllegalArgumentException | NullPointerException iae) {
      Log.w("BatteryModuleTask", "unregisterReceiver error");
    }
  }

  @Override
  public void onInit(Context context) {
    unregisterConnectionReceiver(context);
    if (scanner != null) {
      scanner.close();
    }
    super.onInit(context);
  }

  @Override
  public void execute(Context context, Bundle extras) {
    super.execute(context, extras);

    // initialize timeout
    accountKeyTimeoutSeconds =
        extras.getInt(
            "extra_wait_account_key_timeout",
            (int) BleConstants.WAIT_ACCOUNT_KEY_TIMEOUT.toSeconds());
    // Defaults to 10 seconds when the extra is absent; the key timeout defaults to
    // WAIT_ACCOUNT_KEY_TIMEOUT in whole seconds.
    batteryTimeoutSeconds = extras.getInt("extra_wait_battery_timeout", 10);

    // check device type
    if (manager.variant != 7) {
      fail(String.format(Locale.ENGLISH,
              "The provider doesn't support the battery related features, the DeviceType should not be %s",
              DeviceTypeValues.nameOf(DeviceTypeValues.forNumber(
                  manager.variant))));
    }
    // Logged as a fixed name because only variant 7 gets past the check above.
    logInfo(String.format(Locale.ENGLISH, "The DeviceType is %s",
            "TRUE_WIRELESS_HEADPHONES"));

    // initialize receiver
    connectionReceiver = new ConnectionStateReceiver(new DisconnectListener(this, 0));
    // Enabled before register so that the filter also includes the four profile broadcasts.
    connectionReceiver.setEnabled(true);
    connectionReceiver.register(context);

    // Set validator name
    FastPairUtils.updateValidatorName(context, handler, context.getString(R.string.test));

    // Scan for model id
    scanner = new FastPairScanner(context, FastPairUtils.buildScanSettings(), true);
    // The same text serves as both the failure message and the success log.
    String scanLeTaskName = String.format("Scan le device by model id (%s)", modelId);
    BluetoothDevice device = scanner.findDevice(new ScanFilter2(modelId, 2),
        Duration.ofSeconds(scanTimeout));
    if (device == null) {
      fail(scanLeTaskName);
    }
    logInfo(scanLeTaskName);

    setDevice(device);
    // Connect to the provider service.
    if (!FastPairUtils.initServiceConnection(context)) {
      fail(context.getString(R.string.test_err_initialize_provider));
    }

    // Initial Pairing
    // Use try-with-resources to automatically close things when done
    try (AccountKeyStore accountKeyStore = new AccountKeyStore(context)) {
      String taskName = String.format("Pair le device (%s)", device);
      if (!pair(
          context, InternalPairingConfig.builder().setDeviceAddress(device.getAddress()).build())) {
        fail(taskName);
      }
      logInfo(taskName);

      try {
        // Waits up to accountKeyTimeoutSeconds and yields null when no key arrives.
        this.accountKey = accountKeyStore.waitForAccountKey(accountKeyTimeoutSeconds);
      } catch (InterruptedException e) {
        // restore interrupt status
        Thread.currentThread().interrupt();
        fail("The test was interrupted.");
      }
      if (accountKey == null) {
        fail(context.getString(R.string.battery_account_key_null_message));
      }
      logInfo(
          context.getString(
              R.string.battery_account_key_message, HexFormatter.d.i(accountKey)));
    }
    finishSetup();
  }

  /**
   * Get battery data from provider device by scanning battery data with account key in service data
   */
  protected final ImmutableList collectBatteryData(
      int batteryTimeoutSeconds) {
    FastPairScanner scanner = this.scanner;
    byte[] accountKey = this.accountKey;
    ScanFilter2 accountKeyFilter = new ScanFilter2(accountKey, 3);
    // Clearing first means only results seen during this window are counted.
    scanner.clearScanResults();
    scanner.extraFilter = accountKeyFilter;
    try {
      // With the default of 10 seconds, the scanner collects for 10 s while the account-key filter
      // is set; the filter is removed afterwards.
      Thread.sleep(Duration.ofSeconds(batteryTimeoutSeconds).toMillis());
    } catch (InterruptedException e) {
      throw sneakyThrow(e);
    }
    scanner.extraFilter = null;
    ImmutableList batteryData = (ImmutableList) (ImmutableList.n(scanner.scanResults)).stream()
        .map(new SwitchFunction(16))
        .filter(new ScanDataPredicate(0))
        .collect(ListCollectors.TO_LIST);
    String taskName =
        String.format("Scan battery data (size=%s) by account key (%s)", batteryData.size(),
                HexFormatter.d.i(this.accountKey));
    // If no matching data arrives during the window, the test fails.
    if (batteryData.isEmpty()) {
      fail(taskName);
    }
    logInfo(taskName);
    return batteryData;
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
