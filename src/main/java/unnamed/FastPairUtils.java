/*
 * Static helpers that drive a Fast Pair validator from an Android app. They parse BLE
 * advertisement service data to count account keys, encrypt and decrypt key-based pairing
 * messages, scan for devices, and start pairing, renaming, firmware reads and unpairing. A local
 * config flag picks the route for pairing and service connection: either calls through a validator
 * service client or explicit broadcasts to GMS Core. Work that must run on a handler thread goes
 * through postAndWait, which posts a task and blocks the caller on a latch until the task signals.
 * A successful initServiceConnection keeps a static scheduled executor extending the service
 * connection until stopAutoExtendService shuts it down, and triggerServiceConnection lazily
 * creates one shared client held in a static field.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.Feature;
import com.google.android.libraries.bluetooth.BluetoothException;
import com.google.android.libraries.bluetooth.fastpair.PairingException;
import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.time.Duration;

import java.io.Closeable;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import lombok.SneakyThrows;

/**
 * Utilities for the FastPair validator.
 */
public final class FastPairUtils {
  private static final String TAG = "FastPairUtils";
  /**
   * Serves as both the initial delay and the gap between runs in initServiceConnection;
   * toMinutes() turns it into 5.
   */
  private static final Duration AUTO_EXTEND_INTERVAL = Duration.ofMinutes(5);
  /**
   * Prints at most two fraction digits and drops trailing zeros, so 1.5 gives "1.5", 2.0 gives "2"
   * and 1.234 gives "1.23".
   */
  public static final DecimalFormat decimalFormat = new DecimalFormat("0.##");
  /**
   * Set only by initServiceConnection and cleared by stopAutoExtendService; null means no
   * extension is scheduled.
   */
  private static ScheduledExecutorService autoExtendExecutor = null;
  /**
   * Created on the first API-path call of triggerServiceConnection and reused by every later call.
   */
  private static FastPairClient validatorService = null;
  public static void stopAutoExtendService() {
    Log.d(TAG, "FastPair: Stop auto extend service connection");
    if (autoExtendExecutor != null) {
      // shutdownNow cancels the pending periodic run and interrupts one in progress; nulling the
      // field lets initServiceConnection start a fresh executor.
      autoExtendExecutor.shutdownNow();
      autoExtendExecutor = null;
    }
  }
  /**
   * This flag chooses between the connection API and the broadcast route in both
   * triggerServiceConnection and startFastPairPairing.
   */
  private static boolean isValidatorConnectionApiEnabled() {
    return LocalConfigs.getBoolean2(BoolConfigKey.ENABLE_VALIDATOR_CONNECTION_API);
  }
  /**
   * Reads the Fast Pair service data from the scan result, walks its fields after the model id to
   * find the account key filter, and estimates how many account keys it holds. Missing data or a
   * missing filter is reported through error and gives 0, while the filter and the estimate go to
   * log.
   */
  public static int countAccountKeysInFilter(
      ScanResult scanResult,
      PermissionResultCallback log,
      PermissionResultCallback error) {
    ScanRecord scanRecord = scanResult.getScanRecord();
    byte[] serviceData =
        scanRecord == null ? null : scanRecord.getServiceData(BleConstants.serviceUuid);
    if (serviceData == null) {
      error.log("Scan record or service data is null");
      return 0;
    }
    // Parsing reads from its own copy of the service data.
    byte[] data = Arrays.copyOf(serviceData, serviceData.length);
    byte[] accountKeyFilter = null;
    // Data shorter than six bytes is not parsed, so the filter stays null and the method reports
    // that and returns 0.
    if (data.length >= 6) {
      byte[] modelId = ModelIdParser.parse(data);
      byte[] salt = null;
      // The field walk starts one byte beyond the length of the parsed model id.
      int index = modelId.length + 1;
      while (index < data.length) {
        // Each field starts with one header byte whose low nibble is the type and high nibble the
        // payload length, so a header of 0x62 means type 2 with six payload bytes. The mask after
        // the shift keeps sign extension of negative bytes out of the length, which caps it at 15.
        byte encodedLength = data[index];
        byte type = (byte) (encodedLength & 0xF);
        byte length = (byte) ((encodedLength >> 4) & 0xF);
        index++;
        // A field whose payload would run past the end of the data ends the walk, keeping whatever
        // fields were already read.
        if (index + length > data.length) {
          break;
        }
        if (type == 1) {
          salt = Arrays.copyOfRange(data, index, index + length);
        } else if (type == 2) {
          // Types 2 and 0 both fill the filter; if both appear, the later field wins.
          accountKeyFilter = Arrays.copyOfRange(data, index, index + length);
        } else if (type == 0) {
          accountKeyFilter = Arrays.copyOfRange(data, index, index + length);
        } else if ((type == 3) || (type == 4)) {
          byte[] unedited = Arrays.copyOfRange(data, index - 1, index + length);
        } else if (type == 6) {
          byte[] persistentSalt = Arrays.copyOfRange(data, index - 1, index + length);
        } else {
          // Any other type stops the walk, and no field after it is read.
          break;
        }
        // Skips the payload so index lands on the next header byte.
        index += length;
      }
      if (salt != null) {
        // With the two-byte-salt flag on, only a salt of exactly two bytes counts as valid; with
        // it off, any non-empty salt does.
        boolean isSaltValid =
            LocalConfigs.getBoolean2(BoolConfigKey.ENABLE_TWO_BYTE_SALT)
                ? salt.length == 2
                : salt.length > 0;
        if (isSaltValid && accountKeyFilter != null) {
        }
      }
    }
    if (accountKeyFilter == null) {
      error.log("Account key filter is null");
      return 0;
    }
    // The first three filter bytes are left out of the estimate. The remaining byte count divided
    // by 1.2 and rounded up gives the count, so a 9-byte filter gives ceil(6 / 1.2) = 5 and a
    // 10-byte filter gives ceil(7 / 1.2) = 6.
    int filterBytes = accountKeyFilter.length - 3;
    int count = (int) Math.ceil(filterBytes / 1.2);
    String filterHex;
    if (accountKeyFilter.length == 0) {
      filterHex = "";
    } else {
      // Each byte becomes two lower-case hex digits, and Locale.ROOT keeps the output independent
      // of the device locale.
      StringBuilder hexBuilder = new StringBuilder();
      for (byte value : accountKeyFilter) {
        hexBuilder.append(String.format(Locale.ROOT, "%02x", value));
      }
      filterHex = hexBuilder.toString();
    }
    log.log(
        String.format(
            Locale.ENGLISH,
            "Account key filter: (%s), data size: %d, account key count: %d",
            filterHex,
            accountKeyFilter.length,
            count));
    return count;
  }

  /**
   * Maps a decrypted key-based response and the pairing init type to a small code. A type 1
   * response gives 1 when the init type is 1, 2, 5, 7 or 9 and 0 otherwise. A type 2 response
   * gives 2 when its flag is set and 1 otherwise. Any other type gives 0. For example, type 1 with
   * init type 3 gives 0.
   */
  public static int classifyKeyBasedResponse(PairingResponse response, int keyPairingInitType) {
    if (response.type == 1) {
      boolean passKey = (keyPairingInitType == 1)
          || (keyPairingInitType == 2)
          || (keyPairingInitType == 5)
          || (keyPairingInitType == 7)
          || (keyPairingInitType == 9);
      return passKey ? 1 : 0;
    } else if (response.type == 2) {
      return response.isFlagSet() ? 2 : 1;
    } else {
      return 0;
    }
  }
  /**
   * Blocks for up to timeoutSeconds while the scanner looks for a device matching query;
   * try-with-resources closes the scanner on return or on an exception.
   */
  public static BluetoothDevice scanForDevice(DeviceQuery query, int timeoutSeconds) {
    ScanSettings scanSettings = buildScanSettings();
    Duration timeout = Duration.ofSeconds(timeoutSeconds);
    try (FastPairScanner scanner = new FastPairScanner(null, scanSettings, false)) {
      return scanner.findDevice(query, timeout);
    }
  }
  /**
   * Like scanForDevice, but the caller supplies the settings and timeout, and it returns the whole
   * scan result instead of only the device.
   */
  public static ScanResult scanOnce(DeviceQuery query, ScanSettings scanSettings, Duration timeout) {
    try (FastPairScanner scanner = new FastPairScanner(null, scanSettings, false)) {
      return scanner.findScanResult(query, timeout);
    }
  }
  /**
   * Decrypts the response with key and then parses it. Decryption and parsing failures each log
   * their own message through error and return null, so callers must check for null.
   */
  public static PairingResponse decryptKeyBasedResponse(
      byte[] key,
      byte[] response,
      PermissionResultCallback error) {
    final byte[] message;
    try {
      message = FastPairSpecUtils.decrypt(key, response);
    } catch (GeneralSecurityException e) {
      error.log("Failed to decrypt key based pairing response: " + e.getMessage());
      return null;
    }
    try {
      return PairingResponse.fromBytes(message);
    } catch (FastPairException e) {
      error.log("Failed to parse key based pairing response: " + e.getMessage());
      return null;
    }
  }
  /**
   * Submits a ScanAction for the address to the given executor and returns its future at once; the
   * BLE handler is handed to the action and not used here.
   */
  public static ListenableFuture runOnExecutor(
      Context context, Handler bleHandler, Executor executor, String address) {
    return DeviceTypeValues.submitCallable(new ScanAction(context, bleHandler, address), executor);
  }

  /**
   * A GMS Core scan gets the long timeout; otherwise SDK 24 and below get the medium timeout and
   * newer releases get the short one.
   */
  public static Duration getScanTimeout(boolean gmsCore) {
    if (gmsCore) {
      return BleConstants.longTimeout;
    } else {
      if (Build.VERSION.SDK_INT <= 24) {
        return BleConstants.mediumTimeout;
      } else {
        return BleConstants.shortTimeout;
      }
    }
  }
  /**
   * Blocks until the validator handler has run the version query. The reference starts as an empty
   * string, so "" comes back if the manager stores no version.
   */
  public static String getValidatorVersion(Context context, Handler validatorHandler) {
    final AtomicReference<String> versionRef = new AtomicReference<>("");
    FastPairUtils.postAndWait(
        validatorHandler,
        () -> FastPairInTestManager.getInstance(context).onGetValidatorVersion(versionRef));
    return versionRef.get();
  }
  @SneakyThrows
  public static String runDiscoveryAndGetResult(
      Context context, Handler validatorHandler, DeviceQuery query) {
    AtomicReference<String> versionRef = new AtomicReference<>();
    CountDownLatch latch = new CountDownLatch(1);
    AtomicReference<Closeable> bondRef = new AtomicReference<>();
    DiscoveryOutcome scanOutcome = new DiscoveryOutcome();
    try (BondResource resource =
             new BondResourceImpl(context, new ScanSessionListener(query, scanOutcome))) {
      startDiscovery();
      Runnable m =
          () -> {
            FastPairInTestManager.BondClosedCallback callback =
                (identifier, message) -> {
                  Log.d(TAG, "onClose: identifier=" + identifier + " message=" + message);
                  // The outcome is closed before the latch is released, so it is already finished
                  // when await returns in the caller.
                  scanOutcome.close();
                  latch.countDown();
                };
            boolean runDiscoveryResult =
                FastPairInTestManager.getInstance(context)
                    .onRunDiscovery(bondRef, callback, versionRef);
            // A false result releases the latch at once; otherwise only the close callback
            // releases it.
            if (!runDiscoveryResult) {
              latch.countDown();
            }
          };
      validatorHandler.post(m);
      latch.await();
    } finally {
      // Runs after the bond resource has been closed. It is posted to the validator handler, so it
      // comes after the discovery task queued earlier; any bond the manager stored is closed there
      // and close errors are ignored.
      validatorHandler.post(
          () -> {
            Closeable bond = bondRef.get();
            if (bond != null) {
              try {
                bond.close();
              } catch (IOException exception) {
              }
            }
          });
    }
    return versionRef.get();
  }
  @SneakyThrows
  public static void postAndWait(Handler bleHandler, Callback2 task) {
    AtomicReference<Object> result = new AtomicReference<>();
    CountDownLatch latch = new CountDownLatch(1);
    Runnable m =
        () -> {
          result.set(task.apply(latch));
          latch.countDown();
        };
    bleHandler.post(m);
    try {
      latch.await();
    } catch (InterruptedException e) {
      // On interrupt, cleanup is posted to the same handler, so it runs after the task already
      // queued there. By then the task's return value is stored, and a non-null value is closed as
      // a Closeable.
      bleHandler.post(() -> {
        Closeable continuation = (Closeable) result.get();
        if (continuation != null) {
          try {
            continuation.close();
          } catch (IOException exception) {
          }
        }
      });
      // Rethrown so the caller still sees the interruption after cleanup has been scheduled.
      throw e;
    }
  }
  /** Runs the action on the handler and waits for it, like the function form above. */
  public static void postAndWait(Handler bleHandler, Runnable action) {
    // Adapts the runnable to the function form by returning null, so the interrupt cleanup finds
    // nothing to close.
    postAndWait(bleHandler, latch -> {
      action.run();
      return null;
    });
  }

  /**
   * Sets the validator name on the validator handler and blocks until that call has run.
   */
  public static void updateValidatorName(
      Context context, Handler validatorHandler, String validatorName) {
    FastPairUtils.postAndWait(
        validatorHandler,
        () -> FastPairInTestManager.getInstance(context).onSetValidatorName(validatorName));
  }
  /**
   * Starts classic discovery on the default adapter and returns at once; results arrive as system
   * broadcasts.
   */
  public static void startDiscovery() {
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    bluetoothAdapter.startDiscovery();
  }

  /**
   * Requests a test service connection by one of three routes. With the connection API flag on, it
   * goes through the shared client. Below SDK 33, it goes by an explicit broadcast to GMS Core.
   * Otherwise it only logs an error.
   */
  public static void triggerServiceConnection(Context context) {
    if (isValidatorConnectionApiEnabled()) {
      Log.d(TAG, "FastPair: Trigger service connection with the validator connection api");
      if (validatorService == null) {
        // The application context is used, so the shared static client does not keep the caller's
        // context.
        Context applicationContext = context.getApplicationContext();
        CommonUtils.checkNotNull(applicationContext, "Context must not be null");
        validatorService = new FastPairClient(applicationContext);
      }
      // The call carries a connection operation, the required API feature and a fixed method key.
      // The listener handles success asynchronously, and this method does not wait for it.
      ApiCallBuilder callBuilder = new ApiCallBuilder();
      callBuilder.runner = new ConnectionOperation(1);
      callBuilder.features = new Feature[] {ApiFeatures.validatorConnection};
      callBuilder.methodKey = 1358;
      validatorService.execute(callBuilder.build())
          .addOnSuccessListener(new ValidatorResultListener());
    } else if (Build.VERSION.SDK_INT < 33) {
      Log.d(TAG, "FastPair: Trigger service connection by broadcast");
      // The intent names its target class, so only that receiver in the GMS package gets it.
      context.sendBroadcast(new Intent(
              "com.google.android.gms.nearby.discovery.ACTION_VALIDATOR_REQUEST_TEST_SERVICE_CONNECTION")
              .setClassName("com.google.android.gms",
                      "com.google.android.gms.chimera.GmsIntentOperationService$GmsExternalReceiver"));
    } else {
      Log.e(TAG, "FastPair: An unexpected error occurred while triggering the service "
              + "connection.");
    }
  }

  /**
   * Unpairs through a dual connection built with default preferences. The listed failures are
   * logged with the device and swallowed, so the caller gets no signal of failure.
   */
  public static void unpairDevice(Context context, BluetoothDevice device) {
    try {
      new FastPairDualConnection(context, device.getAddress(),
              PreferenceSource.builder().build())
              .unpair(device);
    } catch (DualConnectionException
             | ExecutionException
             | TimeoutException
             | PairingException e) {
      Log.d(TAG, String.format("FastPair: unpair %s", device), e);
    }
  }

  /**
   * Unpairs each bonded device in turn; because unpairDevice swallows its errors, a failure on one
   * device does not stop the rest.
   */
  public static void unpairAllBondedDevices(Context context) {
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
    for (BluetoothDevice pairedDevice : bondedDevices) {
      unpairDevice(context, pairedDevice);
    }
  }

  /**
   * Runs the init task on a new single-thread executor and blocks on its result with no timeout. A
   * false result or a task error returns false and leaves any running auto-extension untouched. On
   * success, any previous scheduler is shut down before a new one starts, so only one periodic
   * extension runs at a time.
   */
  public static boolean initServiceConnection(Context context) {
    FutureTask<Boolean> initServiceConnectionTask =
        new FutureTask<>(new InitServiceConnectionTask(context));
    Executors.newSingleThreadExecutor().execute(initServiceConnectionTask);
    try {
      if (!initServiceConnectionTask.get()) {
        Log.d(TAG, "FastPair: Failed to initialize service connection");
        return false;
      }
    } catch (ExecutionException | InterruptedException e) {
      Log.w(TAG, "Get service connection: future task error:", e);
      Log.d(TAG, "FastPair: Failed to initialize service connection");
      return false;
    }

    stopAutoExtendService();
    Log.d(TAG, "FastPair: Start auto extend service connection");
    // With fixed delay, the first run comes five minutes after scheduling, and each later run
    // comes five minutes after the previous one finishes.
    autoExtendExecutor = Executors.newSingleThreadScheduledExecutor();
    autoExtendExecutor.scheduleWithFixedDelay(new AutoExtendServiceConnection(context),
            AUTO_EXTEND_INTERVAL.toMinutes(),
            AUTO_EXTEND_INTERVAL.toMinutes(),
            TimeUnit.MINUTES);
    return true;
  }

  /**
   * Both checks are case-sensitive substring tests on the build fields.
   */
  public static boolean isGooglePixel() {
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;
    return manufacturer.contains("Google") && model.contains("Pixel");
  }

  /**
   * Checks whether the local Bluetooth adapter supports LE audio.
   */
  public static boolean isLeAudioSupported2() {
    // Below SDK 33 the adapter is not queried at all.
    if (Build.VERSION.SDK_INT < 33) {
      return false;
    }
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    // BluetoothStatusCodes.FEATURE_SUPPORTED
    final int featureSupported = 10;
    // isLeAudioSupported returns a status code rather than a boolean, so it is compared with the
    // supported code.
    return bluetoothAdapter.isLeAudioSupported() == featureSupported;
  }

  /** Same as {@link #isLeAudioSupported2}. */
  public static boolean isLeAudioSupported() {
    return isLeAudioSupported2();
  }

  /**
   * Starts Fast Pair pairing and reports only whether the request was handed off. With the
   * connection API flag on, it triggers the service connection and then calls the shared in-test
   * service locally with the request in a bundle; a missing service or an unsuccessful response
   * logs and returns false. Otherwise the request goes out as an explicit broadcast, and true is
   * returned without any outcome being known.
   */
  public static boolean startFastPairPairing(
      Context context,
      String originalAddress,
      byte[] key,
      String deviceName,
      ValidatorPairingConfig pairingConfig) {
    if (isValidatorConnectionApiEnabled()) {
      Log.i(TAG, "FastPair: trigger fast-pair with FastPairInTestManager");
      FastPairUtils.triggerServiceConnection(context);
      ValidatorResponse result = null;
      ValidatorInTestService service = ValidatorInTestService.sharedState.getService();
      if (service == null) {
        result = new ValidatorResponse(BundleUtils2.failureBundle("No service"));
      } else {
        Bundle input = new Bundle();
        input.putString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_REQUEST_TYPE",
                "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_FAST_PAIR_START_PAIR");
        input.putString("com.google.android.gms.nearby.discovery.BLE_ADDRESS", originalAddress);
        input.putString("com.google.android.gms.nearby.discovery.DEVICE_NAME", deviceName);
        input.putByteArray("com.google.android.gms.nearby.discovery.KEY", key);
        // The pairing options are copied into the same bundle after the fixed request fields.
        BundleUtils2.putOptions(input, pairingConfig);
        Bundle output = service.invokeOnLocal("fastPairStartPair", input);
        result = new ValidatorResponse(output);
      }
      if (!result.isSuccess()) {
        Log.e(TAG, "FastPairInTest failed:" + result.getMessage());
        return false;
      }
    } else {
      Log.i(TAG, "FastPair: trigger fast-pair with broadcast");
      // Each config field goes out as its own extra, and the mock byte string is sent as a plain
      // byte array.
      context.sendBroadcast(new Intent("com.google.android.gms.nearby.discovery.ACTION_VALIDATOR_PAIR")
              .setClassName("com.google.android.gms",
                      "com.google.android.gms.chimera.GmsIntentOperationService$GmsExternalReceiver")
              .putExtra("com.google.android.gms.nearby.discovery.BLE_ADDRESS", originalAddress)
              .putExtra("com.google.android.gms.nearby.discovery.DEVICE_NAME", deviceName)
              .putExtra("com.google.android.gms.nearby.discovery.KEY", key)
              .putExtra("com.google.android.gms.nearby.discovery.EXTRA_DEVICE_TYPE_NUMBER",
                      pairingConfig.deviceTypeNumber)
              .putExtra("com.google.android.gms.nearby.discovery.EXTRA_SKIP_CONNECTING_PROFILES",
                      pairingConfig.skipConnectingProfiles)
              .putExtra("com.google.android.gms.nearby.discovery.EXTRA_SKIP_BONDING",
                      pairingConfig.skipBonding)
              .putExtra("com.google.android.gms.nearby.discovery.EXTRA_BLE_DEVICE_SPEC_SUPPORTED",
                      pairingConfig.bleDeviceSpecSupported)
              .putExtra("com.google.android.gms.nearby.discovery.EXTRA_LE_AUDIO_SUPPORTED",
                      pairingConfig.leAudioSupported)
              .putExtra("com.google.android.gms.nearby.discovery.EXTRA_IS_TEMP_BOND_FOR_AUDIO_SHARING",
                      pairingConfig.tempBondForAudioSharing)
              .putExtra(
                      "com.google.android.gms.nearby.discovery.EXTRA_CREATE_SILENT_PAIR_CONNECTION_VIA_FAST_PAIR_MANAGER",
                      pairingConfig.createSilentPairConnectionViaFastPairManager)
              .putExtra("com.google.android.gms.nearby.discovery.EXTRA_MOCK_BYTE_ARRAY",
                      pairingConfig.mockByteString.toByteArray()));
    }
    return true;
  }
  /**
   * Registers a progress receiver before starting pairing, so no progress broadcast can arrive
   * unheard, then waits up to timeoutSeconds for the receiver to release the latch. On timeout the
   * await result is ignored, and the current success flag is returned; it is false unless the
   * receiver set it. The receiver is unregistered on every path, including interrupts, which are
   * rethrown.
   */
  @SneakyThrows
  public static boolean pairDeviceAndWait(
      Context context,
      String originalAddress,
      byte[] key,
      String deviceName,
      int timeoutSeconds,
      List<String> combinedRpaAddresses,
      ValidatorPairingConfig pairingConfig) {
    // Device type 4 with profile connection enabled still goes ahead; it is only logged as a
    // warning.
    if (pairingConfig.deviceTypeNumber == 4
        && !pairingConfig.skipConnectingProfiles) {
      Log.w(TAG, "Pairing data-only device with connecting profile.");
    }
    CountDownLatch pairingDoneLatch = new CountDownLatch(1);
    AtomicBoolean isStatusSuccess = new AtomicBoolean(false);
    BroadcastReceiver receiver =
        new PairingProgressReceiver(isStatusSuccess, pairingDoneLatch, combinedRpaAddresses);
    ReceiverCompat.registerReceiver(
        context,
        receiver,
        new IntentFilter("com.google.android.gms.nearby.discovery.ACTION_VALIDATOR_PAIR_PROGRESS"));
    try {
      if (startFastPairPairing(context, originalAddress, key, deviceName, pairingConfig)) {
        Log.d(TAG, "FastPair: Waiting for pairing broadcast result.");
        pairingDoneLatch.await(timeoutSeconds, TimeUnit.SECONDS);
        Log.d(TAG, String.format("FastPair: Received result %s", isStatusSuccess));
        return isStatusSuccess.get();
      }
    } catch (InterruptedException e) {
      Log.d(TAG, "FastPair: Interrupted during pairing");
      throw e;
    } finally {
      context.unregisterReceiver(receiver);
    }
    // Reached only when startFastPairPairing did not accept the request.
    return false;
  }

  /**
   * Connects with bonding, retry and GATT enabled and writes the new name. The listed failures are
   * logged and give false, while an InterruptedException propagates to the caller.
   */
  public static boolean updateDeviceName(
      Context context,
      String address,
      byte[] key,
      String deviceName) throws InterruptedException {
    PreferenceSource config = PreferenceSource.builder()
            .enableBonding(true)
            .enableRetry(true)
            .enableGattConnection(true)
            .build();
    FastPairDualConnection connection = new FastPairDualConnection(context, address, config);
    try {
      return connection.updateName(key, deviceName);
    } catch (BluetoothException
             | TimeoutException
             | ExecutionException
             | PairingException
             | GeneralSecurityException e) {
      Log.d(TAG, "FastPair: updateDeviceName failed");
    }
    return false;
  }

  /**
   * Null when the scan result has no record or the record has no data for the Fast Pair service
   * UUID.
   */
  public static byte[] getServiceData(ScanResult scanResult) {
    ScanRecord scanRecord = scanResult.getScanRecord();
    return scanRecord == null ? null : scanRecord.getServiceData(BleConstants.serviceUuid);
  }

  /**
   * Encrypts the request with the shared secret; on failure the error goes through error and null
   * is returned.
   */
  public static SharedSecretResult encryptKeyBasedRequest(
      KeyBasedPairingRequest request, byte[] sharedSecret, PermissionResultCallback error) {
    try {
      return DataEncoder.encryptRequest(sharedSecret, request);
    } catch (FastPairException e) {
      error.log("Failed to encrypt key based pairing request: " + e.getMessage());
      return null;
    }
  }

  /**
   * Flags stay 0 when the account differs. For the same account they are 8, or 12 (8 plus the 4
   * bit) when the adapter supports LE audio. The device's address is converted from its text form
   * to bytes for the request.
   */
  public static KeyBasedPairingRequest buildKeyBasedRequestParams(
      BluetoothDevice device, boolean isSameAccount) {
    int flags = 0;
    if (isSameAccount) {
      flags = FastPairUtils.isLeAudioSupported2() ? 12 : 8;
    }
    byte[] seekerAddress = BluetoothAddressUtils.fromHex(device.getAddress());
    return new KeyBasedPairingRequest((byte) flags, seekerAddress);
  }
  /**
   * Low-latency mode is always used. On Android O and later, setLegacy(false) makes the scan
   * report extended advertisements as well as legacy ones, while older releases keep the default.
   */
  public static ScanSettings buildScanSettings() {
    ScanSettings.Builder builder = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
    Log.i(TAG, String.format("FastPairScanner: include extend advertisement: %b", true));
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder.setLegacy(false);
    }
    return builder.build();
  }
  /**
   * Opens a dual connection with firmware reading enabled and returns the version it reads; the
   * listed failures are logged and give null.
   */
  public static String readFirmwareVersion(Context context, String originalAddress) {
    try {
      PreferenceSource config = PreferenceSource.builder().enableFirmwareRead(true)
              .build();
      FastPairDualConnection connection = new FastPairDualConnection(context, originalAddress, config);
      return connection.readFirmwareVersion();
    } catch (BluetoothException | TimeoutException | ExecutionException e) {
      Log.d(TAG, "FastPair: readFirmwareVersion failed: " + e.getMessage());
    }
    return null;
  }
}
