/*
 * Finds the provider by scanning for its model id, connects to the provider service, pairs with
 * the found device, then reads the stored account key into accountKey before calling finishSetup.
 * Each step that does not succeed calls fail with a message naming it. The scanner stays open
 * through pairing and the key read, and try-with-resources closes it afterwards, as it does the
 * account key store.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;

import java.time.Duration;

public final class BatteryAdvertisementValidateTask extends BaseTask {

  /**
   * Read once with getAccountKey right after pairing, with no timed wait; a null key calls fail.
   */
  private byte[] accountKey;

  @Override
  protected String getTaskName() {
    return "BattValidateAdvertisementWhenBothBudsAreUndockedTask";
  }

  @Override
  public void execute(Context context, Bundle extras) {
    super.execute(context, extras);

    // Set validator name
    FastPairUtils.updateValidatorName(context, handler, context.getString(R.string.test));

    // Scan for model id
    try (FastPairScanner modelIdScanner =
        new FastPairScanner(context, FastPairUtils.buildScanSettings(), true)) {

      logInfo("Start to scan model id: " + modelId);
      BluetoothDevice device =
          modelIdScanner.findDevice(new ScanFilter2(modelId, 2), Duration.ofSeconds(scanTimeout));
      if (device == null) {
        fail("Failed to scan model id: " + modelId);
      }
      logInfo("Succeed to scan model id: " + modelId);

      // Connect to the provider service.
      if (!FastPairUtils.initServiceConnection(context)) {
        fail(context.getString(R.string.test_err_initialize_provider));
      }

      // Initial Pairing
      setDevice(device);
      // Use try-with-resources to automatically close things when done
      try (AccountKeyStore accountKeyStore = new AccountKeyStore(context)) {
        logInfo("Start to pair model id: " + modelId);
        // Pairs using the scanned device's address; a false result fails the test as the initial
        // pair.
        if (!pair(
            context,
            InternalPairingConfig.builder()
                .setDeviceAddress(device.getAddress())
                .build())) {
          fail("Initial Pair failed");
        }
        logInfo("Initial Pair succeeded");

        accountKey = accountKeyStore.getAccountKey();
        if (accountKey == null) {
          fail("Failed to get account key");
        }
        logInfo("Succeed to get account key");
      }

      finishSetup();
    }
  }
}
