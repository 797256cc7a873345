/*
 * Pairs once with a device found by its model id, reads the account key stored by that pairing,
 * unpairs, then scans repeatedly by that account key and collects each address it is found under.
 * Scans run at a fixed interval for the whole test duration, and scannedAddresses carries state
 * from repeatedScan back to execute for the verdict. A repeated address fails the test once the
 * window since the latest new address has passed. The test also fails when fewer than two distinct
 * addresses were seen. When an account key scan finds nothing, every packet the scanner saw is
 * parsed and grouped by what made it invalid.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

/**
 * Connection test case to verify the account key broadcast of a paired device.
 *
 * <p>After the initial pairing, the device is scanned repeatedly by its account key and the
 * advertised addresses are collected. By default the test runs 30 mins with an interval of 30
 * seconds.
 */
public final class AccountKeyBroadcastTest extends BaseTask {

  public static final int DEFAULT_STATE = 0;

  /**
   * 30 minutes gives 1800 seconds.
   */
  private static final int DEFAULT_TEST_DURATION_SEC = (int) TimeUnit.MINUTES.toSeconds(30);
  /**
   * Halving happens in int before scaling: 1800 / 2 = 900 s, giving 900000 ms (15 minutes) for
   * each address window.
   */
  private static final long DEFAULT_WINDOW_MILLIS = (DEFAULT_TEST_DURATION_SEC / 2) * 1000L;

  /**
   * Distinct addresses under which the account key was found; a size above one shows the
   * advertised address changed at least once.
   */
  private final Set<String> scannedAddresses = new HashSet<>();

  @Override
  protected String getTaskName() {
    return "AccountKeyBroadcastTask";
  }

  /**
   * Lombok lets checked exceptions from pairing, scanning and sleeping leave execute without a
   * throws clause.
   */
  @SneakyThrows
  @Override
  public void execute(Context context, Bundle extras) {
    super.execute(context, extras);
    FastPairUtils.updateValidatorName(context, handler, context.getString(
        R.string.title_pair_time));
    // Timeouts and timing come from the extras; the defaults are a 30 s scan, a 90 s pair, 1800 s
    // in total and a 30 s interval.
    scanTimeout = extras.getInt("extra_scan_timeout", 30);
    pairTimeout = extras.getInt("extra_pair_timeout", 90);
    int testDurationSec = extras.getInt("extra_test_duration_sec", DEFAULT_TEST_DURATION_SEC);
    int testIntervalSec = extras.getInt("extra_test_interval_sec", 30);
    info(String
        .format(Locale.getDefault(), "The entire test will take at least %d mins.",
            TimeUnit.SECONDS.toMinutes(testDurationSec)));

    ScanSettings scanSettings = FastPairUtils.buildScanSettings();

    // The scanner stays open through the model id scan and all the account key scans, and is
    // closed before the addresses are counted.
    try (FastPairScanner scanner = new FastPairScanner(context, scanSettings, true)) {
      info(String.format(Locale.getDefault(), "Start to scan model id: %s ", modelId));
      BluetoothDevice testDevice = scanner.findDevice(
          new ScanFilter2(modelId, 2),
          Duration.ofSeconds(scanTimeout));
      if (testDevice == null) {
        fail(String.format(Locale.getDefault(), "Failed to scan model id: %s ", modelId));
      }
      info(String.format(Locale.getDefault(), "Succeed to scan model id: %s ", modelId));
      if (!FastPairUtils.initServiceConnection(context)) {
        fail(context.getString(R.string.generic_account_key_service_connection_error));
      }
      setTestDevice(testDevice);
      byte[] accountKey = initialPairDevice(context, testDevice);
      verifyPairing();
      waitForSetup();
      repeatedScan(context, scanner, accountKey, scanTimeout, testDurationSec, testIntervalSec);
    }

    // Each new address after the first is one change; with 3 addresses the pass message reports 2.
    int numberOfScannedDevice = scannedAddresses.size();
    if (numberOfScannedDevice <= 1) {
      fail(context.getString(R.string.generic_time_window_timeout_error));
    } else {
      info(context.getResources().getQuantityString(
          R.plurals.account_key_broadcast_result_pass,
          numberOfScannedDevice - 1,
          numberOfScannedDevice - 1));
    }
  }

  /** Initial pair, returns the account key read after pairing. */
  private byte[] initialPairDevice(
      Context context,
      BluetoothDevice testDevice) throws Exception {
    byte[] accountKey;
    // The store is opened before pairing, read after it, and closed before unpairing.
    try (AccountKeyStore accountKeyStore = new AccountKeyStore(context)) {
      info(String.format(Locale.getDefault(), "Start to pair model id: %s ", modelId));
      if (!pairDevice(context, InternalPairingConfig.builder()
          .setDeviceAddress(testDevice.getAddress()).build())) {
        fail("Initial Pair failed");
      }
      info("Initial Pair succeeded");

      accountKey = accountKeyStore.getAccountKey();
      if (accountKey == null) {
        fail(context.getString(R.string.generic_account_key_not_found_error));
      }
      info(context.getString(
          R.string.generic_account_key_value, HexFormatter.INSTANCE.format(accountKey)));
    }
    // Unpairing follows the key read, so the later scans look for a device that is no longer
    // paired.
    unpairDevice();
    return accountKey;
  }

  private void repeatedScan(
      Context context, FastPairScanner scanner, byte[] accountKey, int scanTimeout,
      int testDurationSec, int testIntervalSec) throws Exception {
    // With 1800 s and a 30 s interval this is 60, and the loop runs 61 scans; a negative ratio
    // clamps to 0, leaving a single scan.
    int repeatCount = (int) Math.floor(Math.max((double) testDurationSec / testIntervalSec, 0.0));

    info(String.format(Locale.getDefault(),
        "Repeat the scan of account key broadcast %d times with an interval of %d secs.\n",
        repeatCount + 1, testIntervalSec));
    long testDurationMillis = TimeUnit.SECONDS.toMillis(testDurationSec);
    TaskHandle progressCallback;
    Executor progressExecutor;
    // Callback and executor are read together under the object's lock so that both values come
    // from one consistent snapshot.
    synchronized (this) {
      progressCallback = callback;
      progressExecutor = executor;
    }
    if (progressCallback != null && progressExecutor != null) {
      // Progress is shown over the whole test duration, not per scan.
      progressExecutor.execute(new ShowProgressRunnable(progressCallback, testDurationMillis));
    }
    // First window; it restarts whenever a new address is found.
    long deadline = SystemClock.elapsedRealtime() + DEFAULT_WINDOW_MILLIS;

    for (int i = 0; i < repeatCount + 1; i++) {
      info(String.format(Locale.getDefault(), "%d/%d testing", i + 1, repeatCount + 1));
      long timeStart = SystemClock.elapsedRealtime();

      try {
        info(String.format(Locale.getDefault(),
            "Start to scan account key: %s",
            HexFormatter.INSTANCE.format(accountKey)));
        BluetoothDevice locatedDevice = scanner.findDevice(
            new ScanFilter2(accountKey, 3),
            Duration.ofSeconds(scanTimeout));
        // No device matched the account key, so every packet the scanner collected is classified
        // to explain the failure.
        if (locatedDevice == null) {
          EnumMap<PacketValidationResult, List<String>> addressByResult =
              new EnumMap<>(PacketValidationResult.class);
          int packetNotContainingFastPairUuidCount = 0;
          for (Map.Entry<String, ScanResult> deviceData : scanner.getDeviceMap().entrySet()) {
            String address = deviceData.getKey();
            ScanResult scanResult = deviceData.getValue();
            ScanRecord scanRecord = scanResult.getScanRecord();
            // Packets without Fast Pair service data are only counted, not classified.
            if (scanRecord.getServiceData(BleConstants.serviceUuid) == null) {
              packetNotContainingFastPairUuidCount++;
              continue;
            }
            byte[] fastPairAdvertisement = scanResult.getScanRecord()
                .getServiceData(BleConstants.serviceUuid);
            // Stays ERROR_UNKNOWN_FORMAT when parsing stops on a truncated field or an unknown
            // field type.
            PacketValidationResult validationResult = PacketValidationResult.ERROR_UNKNOWN_FORMAT;
            byte[] packet = Arrays.copyOf(fastPairAdvertisement, fastPairAdvertisement.length);
            // Fewer than 6 bytes of service data is reported as too short without parsing.
            if (packet.length >= 6) {
              // Each field after the header starts with a byte holding the value length in the
              // high nibble and the field type in the low nibble.
              int offset = ModelIdParser.parse(packet).length + 1;
              byte[] salt = null;
              byte[] accountKeyFilter = null;
              while (true) {
                // Reaching the end exactly is the only way to get a verdict other than unknown
                // format; salt is checked first, then the filter length.
                if (offset >= packet.length) {
                  // With the two-byte salt option on, the salt must be exactly 2 bytes; otherwise
                  // any non-empty salt passes.
                  boolean saltValid = salt != null
                      && (LocalConfigs.getBoolean(BoolConfigKey.ENABLE_TWO_BYTE_SALT)
                          ? salt.length == 2
                          : salt.length > 0);
                  if (!saltValid) {
                    validationResult = PacketValidationResult.ERROR_SALT_MUST_BE_2_BYTES;
                  } else if (accountKeyFilter != null && accountKeyFilter.length >= 4) {
                    validationResult = PacketValidationResult.CORRECT;
                  } else {
                    validationResult =
                        PacketValidationResult.ERROR_ACCOUNT_KEY_FILTER_MUST_AT_LEAST_4_BYTES;
                  }
                  break;
                }
                byte fieldHeader = packet[offset];
                int fieldType = fieldHeader & 0xf;
                int valueStart = offset + 1;
                int fieldStart = offset;
                // The mask undoes sign extension of the byte: header 0x21 gives length 2 and type
                // 1, so the value spans offset+1 to offset+3 and the next header follows.
                offset = valueStart + (fieldHeader >> 4 & 0xf);
                // The value would run past the packet end.
                if (offset > packet.length) {
                  break;
                }
                // Type 1 is the salt, types 0 and 2 the account key filter; a later field of the
                // same kind replaces an earlier one.
                if (fieldType == 1) {
                  salt = Arrays.copyOfRange(packet, valueStart, offset);
                } else if (fieldType == 0 || fieldType == 2) {
                  accountKeyFilter = Arrays.copyOfRange(packet, valueStart, offset);
                } else if (fieldType == 3 || fieldType == 4) {
                  Arrays.copyOfRange(packet, fieldStart, offset);
                } else if (fieldType == 6) {
                  Arrays.copyOfRange(packet, fieldStart, offset);
                } else {
                  break;
                }
              }
            } else {
              validationResult = PacketValidationResult.ERROR_PACKET_LENGTH_TOO_SHORT;
            }
            // EnumMap keeps results in enum declaration order in the message below.
            addressByResult
                .computeIfAbsent(validationResult, (x) -> new ArrayList<>())
                .add(BluetoothAddressUtils.formatDeviceAddress(address));
          }

          StringBuilder msg = new StringBuilder(String.format(Locale.getDefault(),
              "Total scanned %d devices. %d devices not contain FAST PAIR UUID.\n",
              scanner.getDeviceMap().size(),
              packetNotContainingFastPairUuidCount));
          for (Map.Entry<PacketValidationResult, List<String>> kv : addressByResult.entrySet()) {
            PacketValidationResult result = kv.getKey();
            List<String> addresses = kv.getValue();
            String addressesStr = String.join(",", addresses);
            msg.append(String.format(Locale.getDefault(),
                "%d devices %s(%s).", addresses.size(), result.name(), addressesStr));
          }
          fail(msg.toString());
        }

        info(
            String.format(Locale.getDefault(), "Succeed to scan account key: %s ",
                HexFormatter.INSTANCE.format(accountKey)));

        String currentAddress = locatedDevice.getAddress();
        boolean addressPreviouslyScanned = scannedAddresses.contains(currentAddress);
        // A known address that is found again by a scan started after the deadline means the
        // address did not change within the window.
        if (addressPreviouslyScanned && timeStart > deadline) {
          fail(context.getString(R.string.generic_time_window_timeout_error));
        }
        scannedAddresses.add(currentAddress);
        // A new address restarts the window: found at t, it may recur until t + 900 s.
        if (!addressPreviouslyScanned) {
          deadline = SystemClock.elapsedRealtime() + DEFAULT_WINDOW_MILLIS;
          info(context.getString(R.string.generic_time_window_start));
        }

        Log.d("AccountKeyBroadcastTask", String.format("Bluetooth address (%s)",
            BluetoothAddressUtils.formatDeviceAddress(currentAddress)));

        info(context.getString(
            R.string.account_key_broadcast_bluetooth_address,
            context.getString(R.string.generic_account_key_value,
                HexFormatter.INSTANCE.format(accountKey)),
            BluetoothAddressUtils.formatDeviceAddress(currentAddress)));
      } catch (Exception e) {
        // Any exception raised during this scan or its checks is reported as a generic execution
        // error.
        fail(context.getString(R.string.generic_execution_error));
      }

      // No wait after the final scan.
      if (i < repeatCount) {
        long elapsedTime = SystemClock.elapsedRealtime() - timeStart;
        // Time spent scanning counts toward the interval: a 12 s scan with a 30 s interval sleeps
        // 18 s, and a scan longer than the interval sleeps 0.
        long meantimeMillis = Math.max(TimeUnit.SECONDS.toMillis(testIntervalSec) - elapsedTime, 0L);
        info(String.format(Locale.getDefault(), "Suspend %d sec.\n",
            TimeUnit.MILLISECONDS.toSeconds(meantimeMillis)));
        Thread.sleep(meantimeMillis);
      }
    }

    info("The scan of account key broadcast is complete.\n");
  }
}
