/*
 * Pairs with the device once for each mock flag value, placing that value in the key-based pairing
 * request flags and requiring pairing and connection to succeed regardless. The list of values
 * depends on leSpecEnabled, LE audio support and manager.hogp. Each round scans, prepares the
 * device, pairs with a freshly built config, idles 5000 ms and calls cleanUp before the next
 * round.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.ExecutionException;

/** Verifies that reserved bits in the key-based pairing request flags are ignored. */
public final class KeyBasedRequestReservedBitsTask extends BaseTask {

  @Override
  protected final String getTaskName() {
    return "KeyBasedRequestFlagsReservedBitsVerificationTask";
  }

  @Override
  public final void execute(Context context, Bundle bundle) {
    try {
      super.execute(context, bundle);

      if (!FastPairUtils.initServiceConnection(context)) {
        abortWithFailure(context.getString(R.string.failed_to_initialize_service_connection));
      }

      List<Integer> flags;
      // The list is picked from three cases. With the LE spec and neither LE audio nor hogp it is
      // {10, 11}; with the LE spec and either of them it is {14, 15}; otherwise it is {8, 12, 14,
      // 15}. In the log, 10 appears as binary "1010".
      if (leSpecEnabled) {
        logInfo("Bits 6/7 are reserved bits and they should be ignored.");
        if (!FastPairUtils.isLeAudioSupported2() && !manager.hogp) {
          flags = CollectionUtils.asList(new Integer[] {10, 11});
        } else {
          if (manager.hogp) {
            logInfo(
                "This is a data-only device. We will force set seeker support LE audio bit 5 and provider should disregard it.");
          }
          flags = CollectionUtils.asList(new Integer[] {14, 15});
        }
      } else {
        logInfo("Bits 4/5/6/7 are reserved bits and they should be ignored.");
        flags = CollectionUtils.asList(new Integer[] {8, 12, 14, 15});
      }

      // Each value gets its own full scan, pair, idle and cleanUp cycle, so a failure on one value
      // fails the whole task.
      for (int flag : flags) {
        FastPairUtils.updateValidatorName(
            context, handler, context.getString(R.string.non_discoverable_shared_ancs_name));

        String scanLogRecord = "Scan le device by model id (" + modelId + ").";
        BluetoothDevice device =
            FastPairUtils.scanForDevice(new ScanFilter2(modelId, 2), scanTimeout);
        if (device == null) {
          abortWithFailure(scanLogRecord);
        }
        logInfo(scanLogRecord);
        logInfo(
            "Set the mock flag("
                + FormatUtils.describeFlags2(Integer.toBinaryString(flag))
                + ") in key based request.");

        try {
          prepareDevice(device);
          ValidatorPairingConfigBuilder configBuilder = ValidatorPairingConfig.defaultBuilder();
          configBuilder.setBleDeviceSpecSupported(leSpecEnabled);
          // The LE audio bit is requested only when both the LE spec is enabled and the phone
          // supports LE audio.
          configBuilder.setLeAudioSupported(
              leSpecEnabled && FastPairUtils.isLeAudioSupported2());
          // Data-only devices skip profile connection, matching the hogp log above.
          configBuilder.setSkipConnectingProfiles(manager.hogp);
          configBuilder.setDeviceTypeNumber(manager.variant);
          // The mock value is set on the builder before build(), so each round's config carries
          // only that round's flag.
          configBuilder.mockKeyBasedPairingRequestFlags = flag;
          if (!FastPairUtils.pairDeviceAndWait(
              context,
              device.getAddress(),
              antiSpoofingKey,
              null,
              pairTimeout,
              null,
              configBuilder.build())) {
            abortWithFailure("Trigger pairing failed.");
          }
          verifyConnected();
          logInfo(CommonUtils.wrapValue(device, "Paired with device (", ") successfully."));
          afterPairing();
        } catch (ExecutionException e) {
          abortWithFailure(
              "Device pairing failed with mock flags("
                  + FormatUtils.describeFlags2(Integer.toBinaryString(flag))
                  + ")");
        }
        logInfo("Pair successfully.");
        logInfo("Idle (5000)ms.");
        Thread.sleep(5000L);
        cleanUp();
      }
      logInfo("Test passed");
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
