/*
 * Scans for the device by model id and pairs through pairDevice with a temporary bond and a fixed
 * mock account key, then requires a write-attempt broadcast and no stored account key.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;

import java.time.Duration;

public final class TemporaryPairWrongKeyTask extends BaseTask {

  private static final Duration PAIR_TIMEOUT = Duration.ofMinutes(2);
  private static final byte[] WRONG_ACCOUNT_KEY = new byte[16];

  static {
    // All zero except the first byte.
    WRONG_ACCOUNT_KEY[0] = -2;
  }

  @Override
  protected String getTaskName() {
    return "TemporaryPairWrongAccountKeyTask";
  }

  @Override
  public void onExecute(Context context, Bundle extras) {
    try {
      super.onExecute(context, extras);
      if (!FastPairUtils.initServiceConnection(context)) {
        abortWithFailure(context.getString(R.string.fp_or_we_plugin_unbound));
      }

      // Scan timeout comes from the extras in seconds, defaulting to pollTimeout.
      scanTimeout =
          extras.getInt(
              "extra_scan_timeout", (int) BleConstants.pollTimeout.toSeconds());
      // pairTimeout is set to 120 seconds before pairDevice runs.
      pairTimeout = (int) PAIR_TIMEOUT.toSeconds();
      try (var scanner = new FastPairScanner(context, FastPairUtils.buildScanSettings(), true)) {

        // 1. Scan for model id
        FastPairUtils.updateValidatorName(
            context, handler, context.getString(R.string.app_name_as_fast_pair_name));
        logInfo("Start to scan model id: " + modelId);
        BluetoothDevice device;
        device =  scanner.findDevice(
            new ScanFilter2(modelId, 2), Duration.ofSeconds(scanTimeout));
        if (device == null) {
          abortWithFailure("Failed to scan model ID: " + modelId);
        }

        // 2. Start fast pair process
        logInfo("Start to trigger fast pair.");
        // Makes device non-null for getAddress below, whatever abortWithFailure does.
        if (device == null) {
          throw new IllegalArgumentException("Required value was null.");
        }
        // The store is opened before pairing starts and closed after the checks.
        try (var accountKeyStore = new AccountKeyStore(context)) {
          var config = InternalPairingConfig.builder();
          config.setDeviceAddress(device.getAddress());
          config.setTempBondForAudioSharing(true);
          // The mock key is assigned to the builder field directly rather than through a setter.
          config.mockByteString = ByteString.wrap(WRONG_ACCOUNT_KEY);
          boolean passed = pairDevice(
              context,
              config.build()
          );
          if (!passed) {
            abortWithFailure("Failed during fast pair process.");
          }

          // Read right after pairDevice returns, with no timeout argument.
          byte[] accountKey = accountKeyStore.getAccountKey();
          // A missing broadcast fails before the null-key check.
          if (!accountKeyStore.hasWriteAttemptBroadcast()) {
            abortWithFailure("No account key write attempt broadcast was received within the timeout.");
          }
          if (accountKey != null) {
            abortWithFailure("Should not write account key successfully.");
          }
          logInfo("Write account key failed as expected.");
        }
      }
    } catch (Throwable t) {
      // Rethrows any caught throwable unchanged.
      throw sneakyThrow(t);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
