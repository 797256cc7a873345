package unnamed;

import android.Manifest.permission;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

/** Base module task for providing tools for the other test tasks. */
public abstract class BaseTask extends BaseModuleTask {
  // Time recorder
  public long timestamp = -1;

  // Common fields
  protected String modelId;
  /**
   * Set from the LE spec test flag in execute; gates the LE spec checks in waitForConnectionEvents
   * and the LE options passed in pairWithConfig.
   */
  protected boolean leSpecEnabled;
  /**
   * In seconds; defaults to 50 and is passed to pairing as seconds, while the log in pairAndWait
   * converts it to milliseconds.
   */
  protected int pairTimeout;
  /**
   * Defaults to 10 when the argument is absent and is passed unchanged to the model ID scan.
   */
  protected int scanTimeout;
  protected byte[] antiSpoofingKey;

  // LE spec test fields
  protected LeSpecTestManager manager;
  protected LeSpecBroadcastReceiver receiver;
  protected int deviceTypeNumber;

  /**
   * Registered at the end of execute and unregistered in onInit, so it stays bound across a task
   * run.
   */
  public final BroadcastReceiver bluetoothStateReceiver = new BluetoothEnableReceiver(this);

  @Override
  public void onInit(Context context) {
    // Runs the teardown steps of a previous run so the next execute starts with no bonds and no
    // receivers left registered.
    Log.d(getTag(), "Reset to clean bluetooth environment");
    try {
      FastPairUtils.unpairAllBondedDevices(context);
    } catch (Exception exception) {
      // unpairAllBondedDevices may throw InterruptedException without declaring it.
      if (!(exception instanceof InterruptedException)) {
        // Only the undeclared InterruptedException is tolerated here; anything else still aborts
        // initialisation.
        throw exception;
      }
      Log.d(getTag(), "Forget all devices", exception);
    }

    unregisterLeSpecTestReceiver();
    try {
      // Throws IllegalArgumentException when execute never registered it, which is expected on the
      // first init.
      context.unregisterReceiver(bluetoothStateReceiver);
    } catch (IllegalArgumentException ex) {
      Log.w("FastPairModuleTask", "Failed to unregister BT enable receiver", ex);
    }
    FastPairUtils.stopAutoExtendService();
    cleanUp(context);
  }

  @Override
  public void execute(Context context, Bundle arguments) {
    Log.d(getTag(), "Initialize with clean bluetooth environment");
    FastPairUtils.unpairAllBondedDevices(context);

    // Read before the manager is built, because the receiver below only gets the manager when this
    // flag is set.
    leSpecEnabled =
        arguments.getBoolean(
            "com.google.location.nearby.apps.fastpair.validator.EXTRA_ENABLE_LE_SPEC_TEST");

    modelId = arguments.getString("extra_model_id");
    if (modelId == null) {
      abortWithFailure("Model ID is null");
    }

    antiSpoofingKey = arguments.getByteArray("extra_anti_spoofing_key");
    if (antiSpoofingKey == null) {
      abortWithFailure("Anti-SpoofingKey is null");
    }

    // Both timeouts fall back to defaults, so a missing argument never leaves them at zero.
    scanTimeout = arguments.getInt("extra_scan_timeout", /*defaultValue=*/ 10);
    pairTimeout = arguments.getInt("extra_pair_timeout", /*defaultValue=*/ 50);
    // Round-trips the requested number through DeviceTypeValues; the fallback is the number of
    // device type 2.
    deviceTypeNumber =
        DeviceTypeValues.fromNumber(
            arguments.getInt(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_DEVICE_TYPE_NUMBER",
                DeviceTypeValues.toNumber(2)));

    manager =
        new LeSpecTestManager(
            arguments.getBoolean(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_LE_SPEC_SUPPORTED"),
            arguments.getBoolean(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_EXPECT_LE_AUDIO_CONNECTION",
                /*defaultValue=*/ false),
            arguments.getBoolean(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_CSIP_SUPPORTED",
                /*defaultValue=*/ false),
            arguments.getBoolean(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_DATA_ONLY_CONNECTION",
                /*defaultValue=*/ false),
            arguments.getBoolean(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_PROVIDER_LE_AUDIO_SUPPORTED",
                /*defaultValue=*/ false),
            DeviceTypeValues.toNumber(deviceTypeNumber));

    // With LE spec disabled the receiver has no pairing handler, which makes
    // registerLeSpecTestReceiver wait for a single event.
    receiver =
        new LeSpecBroadcastReceiver(
            leSpecEnabled ? manager : null, new DisconnectListener(this, 1));
    int deviceType = DeviceTypeValues.fromNumber(manager.variant);
    // A device type of 0 means the variant could not be mapped, and execute stops here before
    // anything is registered.
    if (deviceType == 0) {
      throw new NullPointerException();
    }
    logInfo(
        String.format(
            "LE spec config: Enable LE spec: %b, is module test LE spec supported %b, expect LE"
                + " audio connection: %b, is provider CSIP supported: %b, is provider LE audio"
                + " supported: %b, is provider data only: %b, device type number: %s",
            leSpecEnabled,
            manager.leEnabled,
            manager.leAudio,
            manager.supportsSecondary,
            manager.prefersLeBonding,
            manager.hogp,
            DeviceTypeValues.nameOf(deviceType)));
    IntentFilter bluetoothOnFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
    // Registered with the BLUETOOTH_PRIVILEGED permission, so only senders holding it can deliver
    // state changes.
    ReceiverCompat.registerReceiver(
        context,
        bluetoothStateReceiver,
        bluetoothOnFilter,
        permission.BLUETOOTH_PRIVILEGED);
    onExecute(context, arguments);
  }

  public final BluetoothDevice getMatchedDevice() {
    // Null until the receiver has matched a device; pairAndWait turns that into an exception.
    return receiver.matchedDevice;
  }

  /** Registers an LE spec test receiver. */
  protected final void registerLeSpecTestReceiver(BluetoothDevice targetDevice) {
    if (receiver == null) {
      Log.w("FastPairModuleTask", "registerLeSpecTestReceiver with null receiver");
      return;
    }
    Context context = getContext();
    // True when no manager was attached, that is when LE spec is disabled; basic mode then skips
    // the LE spec handling.
    boolean hasListeners = receiver.pairingHandler == null;
    receiver.setBasicMode(hasListeners);
    receiver.addActions(
        "com.google.android.libraries.bluetooth.fastpair.action.EVENT_KEY_BASED_PAIRING_RESPONSE",
        BluetoothDevice.ACTION_UUID);
    receiver.addActions("com.google.android.gms.nearby.discovery.ACTION_VALIDATOR_PAIR_PROGRESS");
    receiver.addActions(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
    // The target device is set after registering, so an event arriving in between sees the
    // previous target.
    receiver.register(context);
    receiver.targetDevice = targetDevice;
    // The number of events to wait for depends on the LE spec configuration.
    LeSpecTestManager receiverManager = receiver.pairingHandler;
    // For example LE spec with a secondary LE audio device waits for 4 events, a secondary device
    // for 3, LE spec alone for 2, and basic mode for 1.
    int expectedEvents =
        receiverManager != null
            ? receiverManager.hasSecondaryLeAudio()
                ? 4
                : receiverManager.hasSecondaryDevice() ? 3 : 2
            : 1;
    // A fresh latch per registration so counts from an earlier pairing attempt do not carry over.
    receiver.connectionLatch = new CountDownLatch(expectedEvents);
    StageTimeRecorder recorder = receiver.pairStageRecorder;
    ((Map<?, ?>) recorder.stageTimes).clear();
    recorder.result = null;
    // Clears the stage times, the recorded result and the manager state so each pairing is judged
    // only on its own events.
    manager.reset();
  }

  /** Unregisters the LE spec test receiver. */
  protected final void unregisterLeSpecTestReceiver() {
    try {
      // Also reached from onInit before execute has created the receiver, hence the null case
      // below.
      getContext().unregisterReceiver(receiver);
    } catch (Exception ex) {
      // Receiver was null or already unregistered.
      if (!(ex instanceof IllegalArgumentException
          || ex instanceof NullPointerException
          || ex instanceof ExecutionException)) {
        throw ex;
      }
      Log.w("FastPairModuleTask", "unregisterReceiver error", ex);
    }
  }

  /** Unpairs the device after the connect timeout. */
  @SneakyThrows
  protected final void unpairAfterDelay() {
    logInfo(
        String.format(
            Locale.ENGLISH, "Unpair the device after %d ms", BleConstants.connectTimeout.toMillis()));
    // Blocks the calling thread for the whole connect timeout.
    Thread.sleep(BleConstants.connectTimeout.toMillis());
    logInfo("Unpair the device\n");
    FastPairUtils.unpairAllBondedDevices(getContext());
  }

  /**
   * Waits for the connection events if they were not received yet. In the LE spec test, the
   * key-based pairing response, the UUIDs and the connections are checked as well. Reports a
   * pairing error if anything is missing, otherwise unregisters the LE spec test receiver.
   */
  @SneakyThrows
  protected final void waitForConnectionEvents() {
    boolean isConnected = false;
    String connectionInfo = "";

    if (leSpecEnabled) {
      logInfo(
          String.format(
              Locale.ENGLISH,
              "Wait %d ms for the connection and UUID event if not yet received.",
              BleConstants.refreshIntervalMillis));
    } else {
      logInfo(
          String.format(
              Locale.ENGLISH,
              "Wait %d ms for the connection event if not yet received.",
              BleConstants.refreshIntervalMillis));
    }
    CountDownLatch latch = receiver.connectionLatch;
    // A latch that is null or not counted down in time counts as not connected.
    isConnected =
        latch != null && latch.await(BleConstants.refreshIntervalMillis, TimeUnit.MILLISECONDS);
    if (leSpecEnabled) {
      String responseInfo = manager.isResponseValid() ? "" : manager.getError() + "\n";
      String uuidInfo = "";
      if (!manager.isUuidComplete()) {
        // Check the UUIDs again before reporting them as missing.
        Context context = getContext();
        // The UUIDs may arrive after the latch wait, so they are fetched once more before being
        // reported missing.
        manager.checkUuids(
            context,
            manager.state.primaryAddress,
            manager.state.primaryUuidReceived,
            "primary");
        if (manager.hasSecondaryDevice()) {
          manager.checkUuids(
              context,
              manager.state.secondaryAddress,
              manager.state.secondaryUuidReceived,
              "secondary");
        }
        if (!manager.isUuidComplete()) {
          uuidInfo = manager.describeUuids().concat("\n");
        } else {
          // Clears the earlier error once a re-check completes the UUIDs so it is not reported
          // later.
          manager.state.uuidError = null;
        }
      }
      connectionInfo +=
          responseInfo
              + uuidInfo
              + (manager.isConnectionComplete() ? "" : manager.describeConnection() + "\n");
    }
    // Any LE spec problem is a pairing error even when the latch completed; the receiver stays
    // registered in that case.
    if (!isConnected || !connectionInfo.isEmpty()) {
      if (connectionInfo.isEmpty()) {
        connectionInfo = "Is connected: false\n";
      }
      abortWithFailure(
          String.format(
              Locale.ENGLISH,
              "Pairing process error. Reason: %s",
              connectionInfo));
    } else {
      unregisterLeSpecTestReceiver();
    }
  }

  /** Returns {@code true} when {@link #timestamp} lies strictly between start and end. */
  protected final boolean isWithinWindow(long start, long end) {
    // Both bounds are exclusive, and the initial timestamp of -1 lies outside any window that
    // starts at 0 or later.
    return timestamp > start && timestamp < end;
  }

  /**
   * Runs a scenario on the backend and waits for a result accepted by the filter.
   *
   * @param runCommand the command to run the scenario on the backend
   * @param filter the filter for the result to wait for.
   * @param timeoutMillis the time to wait for the result.
   */
  public final Bundle runAndWaitForBundle(
      Runnable runCommand, DeviceQuery filter, long timeoutMillis)
      throws InterruptedException {
    // Waits for a single result and stops the backend with StopAction 12.
    return (Bundle)
        IterableUtils.getOnlyElement(
            collectResults(
                new CommandAdapter(runCommand, 7),
                new StopAction(12),
                filter,
                timeoutMillis,
                /*count=*/ 1));
  }

  /**
   * Runs a scenario on the backend and waits for a specified number of results accepted by the
   * filter, using the default stop command.
   */
  public final List runAndCollectResults(
      ValueSupplier runCommand, DeviceQuery filter, long timeoutMillis, int count)
      throws InterruptedException {
    return collectResults(runCommand, new StopAction(11), filter, timeoutMillis, count);
  }

  /**
   * Runs a scenario on the backend and waits for a specified number of results accepted by the
   * filter.
   *
   * @param runCommand the command to run the scenario on the backend
   * @param stopCommand the command to stop the backend.
   * @param filter the filter for the results to wait for.
   * @param timeoutMillis the time to wait for the result.
   * @param count the number of results needed.
   * @return a {@link List} containing the collected results. If not enough results were retrieved,
   *     the list may be shorter; it is empty if the request could not be sent.
   */
  public final List collectResults(
      ValueSupplier runCommand,
      Runnable stopCommand,
      DeviceQuery filter,
      long timeoutMillis,
      int count)
      throws InterruptedException {
    List<Bundle> bundles = new ArrayList<>();
    // The latch count is the number of results needed; the listener stops adding once it reaches
    // zero.
    CountDownLatch latch = new CountDownLatch(count);
    ValidatorService service = ValidatorInTestService.sharedState;
    // Listening starts before the command runs so an early result is not lost.
    service.listenForResult(
        new LatchingBundleListener(latch, filter, bundles), new ValidatorOptions(0));
    try {
      // Try up to three times to send the message to the FastPairInTest.
      int numberOfTries = 0;
      // At most three attempts, sleeping 10000 ms after each of the first two failures, so up to
      // 20 s pass before giving up.
      while (numberOfTries < 3) {
        ValidatorResponse result = (ValidatorResponse) runCommand.get();
        if (result.isSuccess()) {
          break; // If succeeded, skip retry
        }
        logFailure(
            String.format(
                "%s - FastPairInTest failed: %s", "MessageStreamModuleTask", result.getMessage()));
        if (numberOfTries == 2) {
          // Returned on the third failure without waiting for results; the finally block still
          // stops the backend.
          return RegularImmutableList.EMPTY;
        }
        logInfo(
            String.format(
                Locale.ENGLISH, "Retry sending message stream request after %dms", 10000));
        Thread.sleep(10000);
        ++numberOfTries;
      }
      // The await result is ignored, so a timeout returns the results collected so far, possibly
      // fewer than count.
      latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
      return bundles;
    } finally {
      // Runs on every exit path, including the early return and an interrupt, so the backend and
      // listener never stay active.
      stopCommand.run();
      service.stopListening();
    }
  }

  /** Scans for the model id and log if it is not found. */
  protected final BluetoothDevice scanForModelDevice() {
    String actionLog = "Scan le device by model id (" + modelId + ")";
    BluetoothDevice modelDevice =
        FastPairUtils.scanForDevice(new ScanFilter2(modelId, 2), scanTimeout);
    // A missing device fails the test, so callers get a device.
    if (modelDevice == null) {
      abortWithFailure(actionLog);
    }
    logInfo(actionLog);
    return modelDevice;
  }

  /**
   * Pairs the device and waits for the pairing process.
   *
   * @return the device matched by the LE spec test receiver
   */
  protected final BluetoothDevice pairAndWait(Context context, BluetoothDevice oemDevice) {
    if (!FastPairUtils.initServiceConnection(context)) {
      abortWithFailure(context.getString(R.string.fast_pair_connect_service_failed));
    }
    logInfo(
        String.format(
            Locale.getDefault(),
            "Start to pair and wait for paring process for %d ms",
            TimeUnit.SECONDS.toMillis(pairTimeout)));

    // Register broadcast receiver for the connection and token events
    registerLeSpecTestReceiver(oemDevice);

    // Config the pairing
    InternalPairingConfigBuilder configBuilder =
        InternalPairingConfig.builder();
    configBuilder.setDeviceAddress(oemDevice.getAddress());

    // A failed pair fails the test; otherwise the connection events are waited for.
    if (!pairWithConfig(context, configBuilder.build())) {
      abortWithFailure("Pair failed");
    }

    waitForConnectionEvents();
    BluetoothDevice matchedDevice = getMatchedDevice();
    if (matchedDevice == null) {
      // Thrown when no device was matched, even if pairing reported success.
      throw new IllegalArgumentException("Required value was null.");
    }
    return matchedDevice;
  }

  /** Pairs with internal config parameters. */
  protected final boolean pairWithConfig(Context context, InternalPairingConfig config) {
    // Falls back to the anti-spoofing key from the arguments when the config has no account key.
    byte[] accountKey =
        config.accountKey == null ? antiSpoofingKey : Preconditions.toByteArray(config.accountKey);
    String advertisedName = config.deviceName;
    int pairTimeoutSeconds = pairTimeout;
    List<String> missingStep = config.pairSteps;

    ValidatorPairingConfigBuilder validatorPairingConfigBuilder =
        ValidatorPairingConfig.defaultBuilder();
    // LE options are applied only when LE spec is enabled, whatever the manager or platform
    // support.
    validatorPairingConfigBuilder.setBleDeviceSpecSupported(leSpecEnabled && manager.leEnabled);
    validatorPairingConfigBuilder.setLeAudioSupported(
        leSpecEnabled && FastPairUtils.isLeAudioSupported());
    validatorPairingConfigBuilder.setSkipConnectingProfiles(manager.hogp);
    validatorPairingConfigBuilder.setTempBondForAudioSharing(config.isTempBondForAudioSharing);
    validatorPairingConfigBuilder.setSkipBonding(config.skipBonding);
    validatorPairingConfigBuilder.setDeviceTypeNumber(manager.variant);

    validatorPairingConfigBuilder.setCreateSilentPairConnectionViaFastPairManager(false);
    validatorPairingConfigBuilder.setMockByteString(config.mockByteString);

    return FastPairUtils.pairDeviceAndWait(
        context,
        config.deviceAddress,
        accountKey,
        advertisedName,
        pairTimeoutSeconds,
        missingStep,
        validatorPairingConfigBuilder.build());
  }

  /** Checks if the device is having supporting device type value as the ring device. */
  protected final void checkRingDeviceType() {
    int variant = manager.variant;
    // Variants 1, 7 and 2 are the accepted ones; any other variant fails the test.
    if (variant != 1 && variant != 7 && variant != 2) {
      int deviceType = DeviceTypeValues.fromNumber(variant);
      abortWithFailure(
          "The provider doesn't support the Ring A Device, the DeviceType should be HEADPHONES or"
              + " TRUE_WIRELESS_HEADPHONES or SPEAKER, but it's "
              + (deviceType != 0 ? DeviceTypeValues.nameOf(deviceType) : null));
    }
    int deviceType = DeviceTypeValues.fromNumber(manager.variant);
    logInfo(
        "The DeviceType is "
            + (deviceType != 0 ? DeviceTypeValues.nameOf(deviceType) : null));
  }

  /** Posts a dialog with the given message through the task handler. */
  protected final void postDialog(Context context, String message) {
    // Blocks until the handler has run the dialog runnable.
    FastPairUtils.postAndWait(handler, new DialogCallback(context, message, this, 1));
  }

  /** Logs a step of the test as a success event (type 1), as {@link #logInfo} posts it. */
  protected void sendSuccessfulEvent(String message) {
    logInfo(message);
  }

  protected void info(String message) {
    sendSuccessfulEvent(message);
  }

  protected void logStep(String message) {
    sendSuccessfulEvent(message);
  }

  protected void logMessage(String message) {
    sendSuccessfulEvent(message);
  }

  protected void log(String message) {
    sendSuccessfulEvent(message);
  }

  protected void detail(String message) {
    sendSuccessfulEvent(message);
  }

  /** Posts an information event (type 2): a warning that does not fail the test. */
  protected void sendInformationEvent(String message) {
    postWarning(message);
  }

  protected void warn(String message) {
    sendInformationEvent(message);
  }

  protected void reportWarning(String message) {
    sendInformationEvent(message);
  }

  /** Posts a failure event (type 3) without ending the task. */
  protected void sendFailedEvent(String message) {
    logFailure(message);
  }

  /**
   * Ends the task as failed: posts the message as a failure event (nothing for null) and aborts
   * through {@link #abortWithFailure}.
   */
  protected void fail(String message) {
    abortWithFailure(message);
  }

  protected void failTest(String message) {
    fail(message);
  }

  protected void finishWith(String message) {
    fail(message);
  }

  /**
   * Posts the error as a failure event without ending the task: callers end it with finishWith
   * when the error is fatal, and go on otherwise (a retry, an accepted timeout, a note on the next
   * step).
   */
  public void reportError(String message) {
    logFailure(message);
  }

  /** The tag of the task's Android log lines: its task name. */
  protected String getTag() {
    return getTaskName();
  }

  /**
   * Body of the tasks that name it onExecute, run at the end of {@link #execute} after the common
   * setup; by default runs {@link #runTest}.
   */
  public void onExecute(Context context, Bundle arguments) {
    try {
      runTest(context, arguments);
    } catch (InterruptedException | FastPairTestFailedException e) {
      throw sneakyThrow(e);
    }
  }

  /** Body of the tasks that name it runTest; nothing by default. */
  public void runTest(Context context, Bundle arguments)
      throws InterruptedException, FastPairTestFailedException {}

  /**
   * Teardown of the tasks that name it cleanUp, run at the end of {@link #onInit} after the common
   * teardown; by default runs {@link #tearDown}.
   */
  public void cleanUp(Context context) {
    tearDown(context);
  }

  /** Teardown of the tasks that name it tearDown; nothing by default. */
  public void tearDown(Context context) {}

  /** Starts following the pairing events of the device under test. */
  protected void setTargetDevice(BluetoothDevice device) {
    registerLeSpecTestReceiver(device);
  }

  protected void setTestDevice(BluetoothDevice device) {
    setTargetDevice(device);
  }

  protected void setDevice(BluetoothDevice device) {
    setTargetDevice(device);
  }

  protected void prepareDevice(BluetoothDevice device) {
    setTargetDevice(device);
  }

  /** Pairs with the config and waits for the pairing to end; false when pairing failed. */
  protected boolean pair(Context context, InternalPairingConfig config) {
    return pairWithConfig(context, config);
  }

  protected boolean pairDevice(Context context, InternalPairingConfig config) {
    return pair(context, config);
  }

  protected boolean triggerPairing(Context context, InternalPairingConfig config) {
    return pair(context, config);
  }

  protected boolean pairWithRequest(Context context, InternalPairingConfig config) {
    return pair(context, config);
  }

  /**
   * Waits for the connection events of the pairing; a missing event ends the task as failed
   * (thrown as the ExecutionException of {@link #abortWithFailure}).
   */
  protected void awaitConnection() throws InterruptedException, ExecutionException {
    waitForConnectionEvents();
  }

  protected void verifyPairing() {
    waitForConnectionEvents();
  }

  protected void verifyConnected() throws ExecutionException {
    waitForConnectionEvents();
  }

  protected void finishSetup() {
    waitForConnectionEvents();
  }

  /** The pairing is over: stops following its events, keeping the bond. */
  protected void afterPairing() {
    unregisterLeSpecTestReceiver();
  }

  /** Removes the bonds now. */
  protected void unpairDevice() {
    FastPairUtils.unpairAllBondedDevices(getContext());
  }

  /** Waits the connect timeout, then removes the bonds. */
  protected void waitForSetup() {
    unpairAfterDelay();
  }

  /** Ends a pairing: stops following its events and removes the bonds it made. */
  protected void cleanUp() {
    unregisterLeSpecTestReceiver();
    FastPairUtils.unpairAllBondedDevices(getContext());
  }

  protected void connectToDevice(BluetoothDevice device) {
    setTargetDevice(device);
  }

  protected void onDeviceFound(BluetoothDevice device) {
    setTargetDevice(device);
  }

  protected void logDevice(BluetoothDevice device) {
    setTargetDevice(device);
  }

  protected void startMessageStream(BluetoothDevice device) {
    setTargetDevice(device);
  }

  /** Same as {@link #awaitConnection}; a missing event is thrown as an ExecutionException. */
  protected void awaitPairingResult() throws ExecutionException {
    waitForConnectionEvents();
  }

  protected void checkPairingResult() throws ExecutionException {
    awaitPairingResult();
  }

  protected void waitForPairingResult() throws ExecutionException {
    awaitPairingResult();
  }

  protected void awaitProfileConnection() throws ExecutionException {
    awaitPairingResult();
  }

  /** Stops following the pairing events, keeping the bond. */
  protected void releaseResources() {
    afterPairing();
  }

  protected void disconnectDevice() {
    afterPairing();
  }

  protected void disconnectProfiles() {
    afterPairing();
  }

  protected void disconnectGatt() {
    afterPairing();
  }

  protected void resetBluetoothState() {
    afterPairing();
  }

  /** Same as {@link #unpairDevice}: removes the bonds now. */
  protected void clearBonds() {
    unpairDevice();
  }

  protected void clearPairedDevices() {
    unpairDevice();
  }

  protected void unpairBondedDevices() {
    unpairDevice();
  }

  /** Same as {@link #waitForSetup}: waits the connect timeout, then removes the bonds. */
  protected void afterInitialPairing() {
    waitForSetup();
  }

  protected void completeInitialPairing() {
    waitForSetup();
  }

  protected void onInitialPairingDone() {
    waitForSetup();
  }

  protected void resetState() {
    waitForSetup();
  }

  /**
   * Ends a round: stops following its events (the next round registers the receiver again), then
   * waits the connect timeout and removes the bonds.
   */
  protected void clearRoundState() {
    afterPairing();
    waitForSetup();
  }

  protected void waitForCleanup() {
    waitForSetup();
  }

  /** The device matched by the receiver during the last pairing. */
  public BluetoothDevice getConnectedDevice() {
    return getMatchedDevice();
  }

  /** The device under test of the ring tasks, paired by {@link #prepareTest}. */
  private BluetoothDevice testDevice;

  /** Scans for the model, pairs it and logs its device type for the ring tasks. */
  protected void prepareTest() {
    testDevice = pairAndWait(getContext(), scanForModelDevice());
    checkRingDeviceType();
  }

  protected String getDeviceAddress() {
    return testDevice.getAddress();
  }

  /** The remote device of the given address. */
  protected BluetoothDevice findDevice(Context context, String address) {
    return context.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice(address);
  }

  protected BluetoothDevice getBluetoothDevice(Context context, String address) {
    return findDevice(context, address);
  }

  /** Shows the message in a dialog and waits until it is shown. */
  protected void showPrompt(Context context, String message) {
    postDialog(context, message);
  }

  protected void showConfirmationDialog(Context context, String message) {
    showPrompt(context, message);
  }

  /**
   * Sends the request to the provider through the validator service and collects up to count
   * results accepted by the filter within the timeout.
   */
  protected List sendRequest(
      ValidatorCall request, DeviceQuery filter, long timeoutMillis, int count)
      throws InterruptedException {
    return runAndCollectResults(request::execute, filter, timeoutMillis, count);
  }

  protected List sendAndCollect(
      ValidatorCall request, DeviceQuery filter, long timeoutMillis, int count)
      throws InterruptedException {
    return sendRequest(request, filter, timeoutMillis, count);
  }

  protected List requestAndWait(
      ValidatorCall request, DeviceQuery filter, long timeoutMillis, int count)
      throws InterruptedException {
    return sendRequest(request, filter, timeoutMillis, count);
  }

  /** Throws the given checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
