/*
 * Runs the integration test as a paged flow while a BLE scan stays active for the activity's
 * lifetime. onCreate resets the result code and status list, takes an optional test case name from
 * the intent and starts an unfiltered scan; onDestroy unregisters scanReceiver and stops the scan.
 * Progress is recorded in testState through appendTestResult and updateMinTimes, and the outcome
 * in resultCode. onExit turns all of this into a PairingResultProto, logs it through ResultLogger,
 * then sets the activity result and finishes.
 */
package com.google.location.nearby.apps.fastpair.validator.ui.integration;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.google.location.nearby.apps.fastpair.validator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.function.BiConsumer;

import unnamed.BleSession;
import unnamed.vm;
import unnamed.Callbacks;
import unnamed.RegularImmutableList;
import unnamed.DurationMetrics;
import unnamed.DurationValue;
import unnamed.DurationUtils;
import unnamed.FastPairUtils;
import unnamed.ImmutableList;
import unnamed.IntegrationPageListener;
import unnamed.IntegrationPagerAdapter;
import unnamed.IntegrationScanCallback;
import unnamed.MessageBuilder;
import unnamed.ObfuscatedBase;
import unnamed.afj;
import unnamed.PagedSetupActivity;
import unnamed.PairingResultProto;
import unnamed.PairingStep3;
import unnamed.ResultLogger;
import unnamed.TestLogBuffer;
import unnamed.TestResult;
import unnamed.TestScenario;

/**
 * Activity that runs the FastPair integration test, scanning for BLE advertisements and logging
 * the test result.
 */
public class IntegrationActivity extends PagedSetupActivity {

  private static final String TAG = "IntegrationActivity";

  private final IntegrationPagerAdapter presenter;
  private final vm viewDelegate;
  private final Callbacks scanCallback;
  /**
   * Per-test pass flags and text buffers plus start and end times, where a negative time means
   * unset, as updateMinTimes and onExit treat it.
   */
  public final TestLogBuffer testState;

  /**
   * One entry per PairingStep3 value, zeroed in onCreate and cleared in onDestroy.
   */
  public ArrayList testStatuses;
  private String testCaseName;
  /**
   * Only RESULT_OK is reported as SUCCESS in onExit; every other value counts as FAILURE.
   */
  public int resultCode;
  private BleSession scanner;
  public BroadcastReceiver scanReceiver;
  public BiConsumer resultCallback;

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Only logs the new configuration; nothing is rebuilt.
    Object[] objectArr = new Object[3];
    objectArr[0] = Integer.valueOf(newConfig.orientation);
    objectArr[1] = Integer.valueOf(newConfig.navigation);
    objectArr[2] = Integer.valueOf(newConfig.keyboard);
    Log.d(TAG, String.format(
        Locale.ENGLISH,
        "onConfigurationChanged orientation: %d, navigation: %d, keyboard: %d",
        objectArr));
  }

  public IntegrationActivity() {
    super();
    testState = new TestLogBuffer();
    // Default name, replaced in onCreate when the intent carries a test case name.
    testCaseName = TestScenario.TEST_INTEGRATION.description;
    presenter = new IntegrationPagerAdapter(this);
    viewDelegate = new IntegrationPageListener(this);
    scanCallback = new IntegrationScanCallback(this);
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps the screen on while the test runs.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    getHeaderBar().setTitleRes(R.string.integration_action_name);
    resultCode = Activity.RESULT_CANCELED;
    this.testStatuses = new ArrayList();
    // With N PairingStep3 values, the list holds N zeros.
    this.testStatuses.addAll(Collections.nCopies(PairingStep3.values().length, 0));
    Intent intent = getIntent();

    if (intent.hasExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_TEST_CASE_NAME")) {
      this.testCaseName = intent.getStringExtra("com.google.location.nearby.apps.fastpair.validator.EXTRA_TEST_CASE_NAME");
    }
    // stopScan in onDestroy relies on the scanner created here.
    startScan();
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    if (this.scanReceiver != null) {
      unregisterReceiver(this.scanReceiver);
      this.scanReceiver = null;
    }
    this.testStatuses.clear();
    stopScan();
  }

  @Override
  protected final afj getPageHost() {
    return presenter;
  }

  /** Logs the test result, then sets the result code and finishes the activity. */
  @Override
  public final void onExit() {
    ResultLogger manager = ResultLogger.getInstance();
    MessageBuilder pairingBuilder = PairingResultProto.DEFAULT.newBuilder();
    String flowName = testCaseName;
    // Before each field write the builder's message is made writable with copyOnWrite, so the
    // edits land on the builder's own copy.
    if (!pairingBuilder.message.isMutable()) {
      pairingBuilder.copyOnWrite();
    }
    PairingResultProto flowMessage = (PairingResultProto) pairingBuilder.message;
    // getClass() acts as a null check: a null test case name throws NullPointerException here.
    flowName.getClass();
    flowMessage.name = flowName;
    boolean isSuccess = resultCode == Activity.RESULT_OK;
    TestResult result = isSuccess ? TestResult.SUCCESS : TestResult.FAILURE;
    if (!pairingBuilder.message.isMutable()) {
      pairingBuilder.copyOnWrite();
    }
    ((PairingResultProto) pairingBuilder.message).result = result.getNumber();
    TestLogBuffer statusLogs = this.testState;
    StringBuilder logStringBuilder = new StringBuilder();
    // Always writes exactly five entries, one per testState slot, for example "[Test
    // 1:SUCCESS]{paired, },"; only the last line omits the trailing comma.
    for (int i = 0; i < 5; i++) {
      logStringBuilder.append(String.format(
          Locale.getDefault(),
          "[Test %d:%s]{%s}%s",
          Integer.valueOf(i + 1),
          statusLogs.flags[i]
              ? TestResult.SUCCESS.name()
              : TestResult.FAILURE.name(),
          statusLogs.buffers[i],
          i != 4 ? ",\n" : "\n"));
    }
    String testReport = logStringBuilder.toString();
    if (!pairingBuilder.message.isMutable()) {
      pairingBuilder.copyOnWrite();
    }
    ((PairingResultProto) pairingBuilder.message).testLog = testReport;
    DurationMetrics duration;
    // Durations are filled only when both times are set; otherwise the default message, with
    // neither field present, is attached.
    if (statusLogs.startTime < 0 || statusLogs.endTime < 0) {
      duration = DurationMetrics.DEFAULT;
    } else {
      MessageBuilder durationBuilder = DurationMetrics.DEFAULT.newBuilder();
      DurationValue start = DurationUtils.toDuration(statusLogs.startTime);
      if (!durationBuilder.message.isMutable()) {
        durationBuilder.copyOnWrite();
      }
      DurationMetrics durationMessage = (DurationMetrics) durationBuilder.message;
      start.getClass();
      durationMessage.pairingDuration = start;
      // Bits 1 and 2 mark the start-derived pairingDuration and the end-derived connectingDuration
      // as present.
      durationMessage.bitField |= 1;
      DurationValue end = DurationUtils.toDuration(statusLogs.endTime);
      if (!durationBuilder.message.isMutable()) {
        durationBuilder.copyOnWrite();
      }
      DurationMetrics durationMetrics = (DurationMetrics) durationBuilder.message;
      end.getClass();
      durationMetrics.connectingDuration = end;
      durationMetrics.bitField |= 2;

      duration = (DurationMetrics) durationBuilder.build();
    }

    if (!pairingBuilder.message.isMutable()) {
      pairingBuilder.copyOnWrite();
    }
    PairingResultProto pairingMessage = (PairingResultProto) pairingBuilder.message;
    duration.getClass();
    pairingMessage.durationMetrics = duration;
    pairingMessage.bitField |= 2;
    PairingResultProto output = (PairingResultProto) pairingBuilder.build();
    manager.log(output);
    // The result is set only after logging, and finish then closes the activity.
    setResult(resultCode);
    finish();
  }

  /**
   * enable the next button.
   */
  @Override
  public final void goToPreviousPage() {
    super.goToPreviousPage();
    setNextButtonEnabled(true);
  }

  @Override
  protected final vm createAdapter() {
    return viewDelegate;
  }

  /** Add a message to log regarding testcase results. */
  public final void appendTestResult(int testID, String message) {
    // The log line has MAC addresses masked, while the buffer stores the spanned rendering of the
    // message.
    Log.d("IntegrationActivity", ObfuscatedBase.maskMacAddresses(message));
    String msgString = String.valueOf(ObfuscatedBase.toSpanned(message));
    // Rejects an out-of-range testID before the buffer is indexed; each entry is followed by ", ".
    TestLogBuffer.checkIndex(testID);
    this.testState.buffers[testID].append(msgString).append(", ");
  }

  /** Unregisters scan receiver if it has not already been unregistered. */
  public final void unregisterScanReceiver() {
    if (this.scanReceiver != null) {
      unregisterReceiver(this.scanReceiver);
      this.scanReceiver = null;
    }
  }

  /** Keeps the earliest positive start time and end time. */
  public final void updateMinTimes(long startTime, long endTime) {
    TestLogBuffer state = this.testState;
    // Only positive values are taken. Starting from -1 and -1, (500, 0) sets start to 500 and
    // leaves end unset; a later (300, 900) gives 300 and 900.
    if (startTime > 0L && (state.startTime < 0L || startTime < state.startTime)) {
      state.startTime = startTime;
    }
    if (endTime > 0L && (state.endTime < 0L || endTime < state.endTime)) {
      state.endTime = endTime;
    }
  }

  /** Starts BLE advertising scanning. */
  public final void startScan() {
    Log.d("IntegrationActivity", "startScan");
    // Uses the default adapter, so a device without Bluetooth throws NullPointerException here.
    this.scanner = BleSession.forScanner(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
    int sizeHint = ImmutableList.d;
    // An empty filter list means every advertisement the scanner reports goes to scanCallback.
    this.scanner.startScan(RegularImmutableList.EMPTY, FastPairUtils.buildScanSettings(), this.scanCallback);
  }

  /** stops the BLE advertising scanning. */
  public final void stopScan() {
    Log.d("IntegrationActivity", "stop scan");
    // Stopping needs the same callback instance that started the scan.
    this.scanner.stopScan(this.scanCallback);
  }

}
