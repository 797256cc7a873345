/*
 * Runs an initial pairing with a device found by model id, then a temporary bond with the same
 * device, and checks that the account-key data the device advertises is unchanged by the temporary
 * bond. One scanner is reused for all four scans, and resetState runs after each pairing before
 * the next scan. The first account key drives both account-key scans, and their match counts must
 * be equal. The key returned by the temporary bond must not match the final scan result.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.time.Duration;

import java.util.Objects;

public final class InitialPairTask extends BaseTask {

  @Override
  protected String getTaskName() {
    return "InitialPairAndTemporaryPairTask";
  }

  @Override
  public void onExecute(Context context, Bundle extras) {
    super.onExecute(context, extras);
    if (!FastPairUtils.initServiceConnection(context)) {
      abortWithFailure(context.getString(R.string.fp_or_we_plugin_unbound));
    }
    // The scan timeout is read in seconds from the extras, defaulting to pollTimeout in whole
    // seconds; if pollTimeout were 30 s and no extra were given, every scan below would wait up to
    // 30 s.
    scanTimeout =
        extras.getInt("extra_scan_timeout", (int) BleConstants.pollTimeout.toSeconds());
    // The scanner is closed when the block ends, on normal completion or on any exception thrown
    // inside.
    try (var scanner = new FastPairScanner(context, FastPairUtils.buildScanSettings(), true)) {

      // 1. We pair with seeker
      postWarning("Start initial pairing.");
      FastPairUtils.updateValidatorName(
          context, handler, context.getString(R.string.app_name_as_fast_pair_name));
      logInfo("Start to scan model id: " + modelId);
      BluetoothDevice initialDevice;
      initialDevice = scanner.findDevice(
          new ScanFilter2(modelId, 2), Duration.ofSeconds(scanTimeout));
      if (initialDevice == null) {
        abortWithFailure("Failed to scan model ID: " + modelId);
      }
      logInfo("Succeed to scan model id: " + modelId);
      // requireNonNull makes a null device fail here with NullPointerException instead of reaching
      // the pairing code.
      byte[] accountKey = pairAndReadAccountKey(context, Objects.requireNonNull(initialDevice), false);
      resetState();

      // 2.-4. We find the device with account key in scan filter
      logInfo("Start to scan account key: " + HexFormatter.DEFAULT.format(accountKey));
      ScanResult scanResult;
      scanResult = scanner.findScanResult(
          new ScanFilter2(accountKey, 3),
          Duration.ofSeconds(scanTimeout));
      if (scanResult == null) {
        abortWithFailure(
            "Failed to scan device with account key: ("
                + HexFormatter.DEFAULT.format(accountKey)
                + ")");
      }
      // Gives scanResult a guaranteed non-null value for countAccountKeysInFilter below, whatever
      // abortWithFailure does.
      if (scanResult == null) {
        throw new IllegalArgumentException("Required value was null.");
      }
      // This count is kept to compare with the count taken after the temporary bond.
      int firstAccountKeysData = FastPairUtils.countAccountKeysInFilter(
          scanResult,
          new TaskCallback(this, 1),
          new TaskCallback(this, 0));

      // 5. Temporary pair with seeker
      postWarning("Start temp bond.");
      FastPairUtils.updateValidatorName(
          context, handler, context.getString(R.string.app_name_as_fast_pair_name));
      logInfo("Start to scan model id: " + modelId);
      // The second model-id scan keeps the whole ScanResult, since its scan record is read for the
      // capability check.
      ScanResult result2 = scanner.findScanResult(
          new ScanFilter2(modelId, 2), Duration.ofSeconds(scanTimeout));

      if (result2 == null) {
        abortWithFailure("Failed to scan model ID: " + modelId);
      }
      if (result2 == null) {
        throw new IllegalArgumentException("Required value was null.");
      }
      BluetoothDevice tempDevice = result2.getDevice();
      if (tempDevice == null) {
        abortWithFailure("Failed to get device from scan result: " + modelId);
      }
      logInfo("Succeed to scan model id: " + modelId);

      // 5.1 checks identity Address before temporary bond.
      if (!initialDevice.getAddress().equals(tempDevice.getAddress())) {
        abortWithFailure(
            "The identity address should be the same with initial pairing("
                + BluetoothAddressUtils.formatDeviceAddress(initialDevice.getAddress())
                + "), but was("
                + BluetoothAddressUtils.formatDeviceAddress(tempDevice.getAddress())
                + ").");
      }
      logInfo(
          CommonUtils.joinParts(
              BluetoothAddressUtils.formatDeviceAddress(initialDevice.getAddress()),
              "The identity address are the same with initial pairing(",
              ")."));

      // 5.2 checks the FP capability map
      // expect OOB bit unset and LE audio set
      ScanRecord scanRecord = result2.getScanRecord();
      if (scanRecord == null) {
        throw new IllegalArgumentException("Required value was null.");
      }
      // Capability bits are read from bytes extracted from the service data under
      // BleConstants.serviceUuid; only the first extracted byte is tested.
      byte[] capabilityBytes =
          ModelIdParser.extractBytes(scanRecord.getServiceData(BleConstants.serviceUuid), 8);
      ComponentSet components2;
      if (capabilityBytes != null && capabilityBytes.length != 0) {
        ComponentSetBuilder builder = new ComponentSetBuilder();
        // Each capability whose mask shares a set bit with the first byte is added; with a first
        // byte of 0x05, a capability masked 0x04 is included and one masked 0x02 is not.
        for (Capability capability : Capability.values()) {
          if ((capabilityBytes[0] & capability.mask) != 0) {
            builder.add(capability);
          }
        }
        components2 = builder.build();
      } else {
        // A null or empty extraction yields no set, which fails the test just below.
        Log.e("ModelIdUtils", "CapabilityMap is null or empty.");
        components2 = null;
      }
      if (components2 == null) {
        abortWithFailure("Can't get capability map.");
      }
      if (components2 == null) {
        throw new IllegalArgumentException("Required value was null.");
      }
      if (components2.contains(Capability.OOB)) {
        abortWithFailure("Should NOT set OOB bit in FP capability map.");
      }
      if (!components2.contains(Capability.AUDIO_SHARING)) {
        abortWithFailure("Should set LE audio sharing bit in FP capability map.");
      }
      logInfo("OOB bit was NOT set and LE audio sharing set in FP capability map as expected.");


      // The temporary bond returns its own account key, kept only for the final negative match.
      byte[] tempAccountKey = pairAndReadAccountKey(context, tempDevice, true);
      // resetState clears state from the temporary bond before rescanning with the key from the
      // initial pairing, not the temporary one.
      resetState();

      // Find the device with same Account Key in scan filter.
      ScanResult scanResultSameAK =
          scanner.findScanResult(
              new ScanFilter2(accountKey, 3),
              Duration.ofSeconds(scanTimeout));
      if (scanResultSameAK == null) {
        abortWithFailure(
            "Failed to scan device with account key: ("
                + HexFormatter.DEFAULT.format(accountKey)
                + ")");
      }
      if (scanResultSameAK == null) {
        throw new IllegalArgumentException("Required value was null.");
      }
      int secondAccountKeyData =
          FastPairUtils.countAccountKeysInFilter(
              scanResultSameAK,
              new TaskCallback(this, 2),
              new TaskCallback(this, 3));
      // Counts must match exactly: 2 after the initial pairing and 3 after the temporary bond
      // aborts, with joinCounts receiving the second count first.
      if (firstAccountKeysData != secondAccountKeyData) {
        abortWithFailure(
            CommonUtils.joinCounts(
                secondAccountKeyData,
                firstAccountKeysData,
                "Account key count differs after initial pairing (",
                ") and temporary bond (",
                ")."));
      }
      logInfo(
          CommonUtils.joinCount(
              secondAccountKeyData,
              "The account key count obtained after initial pairing is the same as the count obtained after the temporary bond (",
              ")."));
      // Verify the temporary account key is not in the scan filter verification.
      ScanFilter2 checkTemporaryAccountKeyCallback =
          new ScanFilter2(tempAccountKey, 3);
      // A match for the temporary key against the last scan result fails the test.
      if (checkTemporaryAccountKeyCallback.tryMatch(scanResultSameAK)) {
        abortWithFailure(
            "Account key data should not be recognized by temporary account key ("
                + HexFormatter.DEFAULT.format(tempAccountKey)
                + ").");
      }
      logInfo(
          "Account key data wasn't recognized by temporary account key ("
              + HexFormatter.DEFAULT.format(tempAccountKey)
              + ").");
    }
  }


  /**
   * Pairs with the device through pairDevice, waits for the account key and disconnects;
   * isTempBond selects a temporary bond for audio sharing in the pairing config. Returns a
   * non-null key or throws IllegalArgumentException.
   */
  private byte[] pairAndReadAccountKey(Context context, BluetoothDevice device, boolean isTempBond) {
    logDevice(device);
    byte[] result = null;
    // The account-key store is opened before pairing starts and closed when the block ends.
    try (var accountKeyStore = new AccountKeyStore(context)) {
      // pairTimeout is held in seconds and logged in milliseconds, e.g. 60 becomes 60000 ms.
      logInfo(
          "Start to pair and wait for pairing process for "
              + Duration.ofSeconds(pairTimeout).toMillis()
              + " ms");
      var config = InternalPairingConfig.builder();
      config.setDeviceAddress(device.getAddress());
      config.setTempBondForAudioSharing(isTempBond);
      boolean passed = pairDevice(
          context,
          config.build());
      if (!passed) {
        abortWithFailure("Pair failed");
      }
      // Waits up to retryTimeout, in whole seconds, for the key; null is treated as a timeout.
      result = accountKeyStore.waitForAccountKey(BleConstants.retryTimeout.toSeconds());
      if (result == null) {
        abortWithFailure("Timeout while scanning for the account key. ");
      }
      // Device and profiles are disconnected before returning, ahead of the caller's next scan.
      disconnectDevice();
      disconnectProfiles();
      if (result != null) {
        logInfo(
            "Receive account key ("
                + HexFormatter.DEFAULT.format(result)
                + ") and device connection");
      }
    } catch (InterruptedException e) {
      // An interrupt leaves result null, so the check below throws after the failure is reported.
      abortWithFailure("Interrupted: " + e.toString());
    }
    if (result == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    return result;
  }
}
