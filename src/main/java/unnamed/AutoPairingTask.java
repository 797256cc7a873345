/*
 * Runs repeated automatic initial Fast Pair rounds against a device advertising the configured
 * model id, then reports failures, average stage timings and a success rate checked against 95%.
 * Each round scans, pairs through the inherited pair helper, awaits the connection, checks pairing
 * time against a threshold and adds stage timestamps to running totals, then sleeps out the rest
 * of the round's duration. Failures caused by Bluetooth starting add one replacement round, up to
 * 10 times, and are removed from the count before the rate is computed. Failures are tallied in
 * each TestStepState's retryCount, and successes in the initial-pair stage's failureCount.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.time.Duration;


import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;

final class AutoPairingTask extends PairingRoundTask {

    /**
     * Counts replacement rounds granted for Bluetooth start failures; capped at 10 and subtracted
     * from roundCount after the loop.
     */
    private int btStartFailures;
    /**
     * Counts rounds that passed the time check; it is the divisor for the stage averages.
     */
    private long successCount;
    /**
     * Seconds per round; -1 when the extra is absent, which makes every non-final wait log the
     * round as too short.
     */
    private int roundDurationSecs;
    /**
     * Planned rounds, which grows by one per Bluetooth start retry; -1 when the extra is absent,
     * so no round runs and no rate is reported.
     */
    private int roundCount;
    /**
     * Per PairingStep, holds the sum over successful rounds of (stage timestamp minus pair start)
     * in ms; the EnumMap keeps step order.
     */
    private final Map stageTotals;
    /**
     * Its failureCount is the success tally, its retryCount counts failed rounds, and results maps
     * the name of the step before each failure to how often it occurred.
     */
    private TestStepState initialPairStage;
    private List stages;
    private BluetoothDevice device;

    public AutoPairingTask() {
        stageTotals = new EnumMap(PairingStep.class);
    }

    /**
     * Returns true, and uses one retry, when isBtStartFailure blames the failure (timed from
     * startTime to now) on Bluetooth starting and fewer than 10 retries were used. At the limit it
     * logs that retries were exceeded and returns false, which it also does for any other failure,
     * so the caller then records a normal failure.
     */
    private final boolean tryRetryOnBtStart(Context context, long startTime) {
        if(isBtStartFailure(startTime, SystemClock.elapsedRealtime())) {
            if(btStartFailures < 10) {
                btStartFailures++;
                logFailure(context.getString(R.string.error_bt_start_retry,
                        new Object[] {
                                Integer.valueOf(btStartFailures)
                        }));
                return true;
            }
            logFailure(context.getString(R.string.error_bt_start_exceed_retry,
                    new Object[] {
                            Integer.valueOf(10)
                    }));
        }
        return false;
    }

    /**
     * Sleeps for whatever remains of roundDurationSecs since startTime, and skips the last round
     * (i == roundCount). Example: with 120 s rounds, a round that took 45000 ms sleeps 75000 ms.
     * When nothing remains, it only logs that the duration is too short. An InterruptedException
     * from the sleep is rethrown unchecked.
     */
    private final void waitForRoundDuration(int i, long startTime) {
        try {
            if(i == roundCount)
                return;

            long timeRecorded = roundDurationSecs * 1000L - (SystemClock.elapsedRealtime() - startTime);
            if(timeRecorded > 0L) {
                Thread.sleep(timeRecorded);
                return;
            }

            logFailure("Duration for each round(secs) is too short, please enlarge it.\n");
        } catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void run(Context context, Bundle bundle) {
        super.run(context, bundle);
        // Defaults are a 30 s scan and a 90 s pair timeout; the round duration and count default
        // to -1.
        scanTimeoutSecs = bundle.getInt("extra_scan_timeout", 30);
        pairTimeoutSecs = bundle.getInt("extra_pair_timeout", 90);
        roundDurationSecs = bundle.getInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_DURATION", -1);
        roundCount = bundle.getInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_COUNT", -1);
        btStartFailures = 0;
        successCount = 0L;
        // Per-run tallies are reset so a reused task object starts from zero.
        stageTotals.clear();

        TestStepState scanModelStage = new TestStepState(PairingStep2.SCAN_MODEL_ID);
        initialPairStage = new TestStepState(PairingStep2.INITIAL_PAIR);
        TestStepState pairTimeStage = new TestStepState(PairingStep2.PAIR_TIME);

        List stages = new ArrayList();
        stages.add(scanModelStage);
        stages.add(initialPairStage);
        stages.add(pairTimeStage);
        this.stages = stages;

        FastPairUtils.updateValidatorName(context, statusView, context.getString(R.string.automation_initial_pairing_name));
        if(!FastPairUtils.initServiceConnection(context)) {
            fail(context.getString(R.string.failed_to_initialize_service));
        }

        // The same threshold is used later as the upper limit for each round's pairing time.
        logInfo(String.format(Locale.ENGLISH, "Pairing time threshold is: %d ms.", new Object[] {Long.valueOf(FastPairUtils.getScanTimeout(verifier.supportsLeSpec()).toMillis())}));
        // The scanner is closed by try-with-resources once every round has finished.
        try(FastPairScanner scanner = new FastPairScanner(context, FastPairUtils.buildScanSettings(), true)) {
            int round = 0;
            // roundCount is re-read on each check, so rounds added by Bluetooth start retries
            // extend this loop.
            while(round < roundCount) {
                round++;
                long roundStart = SystemClock.elapsedRealtime();
                logMessage(String.format(Locale.getDefault(), "%d/%d testing. ", new Object[] {
                        Integer.valueOf(round), Integer.valueOf(roundCount)
                }));
                logInfo(context.getString(R.string.device_pairing_mode_instruction));
                device = scanner.findDevice(new ScanFilter2(modelId, 2), Duration.ofSeconds(scanTimeoutSecs));
                // A null device means the scan timed out after scanTimeoutSecs; it counts as a
                // scan-stage failure and no pairing is attempted.
                if(device == null) {
                    String message = String.format(Locale.getDefault(), "Fail to scan model id: %s ", new Object[] {modelId});
                    logFailure((new StringBuilder()).append(message).append("\n").toString());
                    scanModelStage.retryCount = scanModelStage.retryCount + 1;
                    waitForRoundDuration(round, roundStart);
                } else {
                    logMessage(String.format(Locale.getDefault(), "Succeed to scan model id: %s ", new Object[] {
                            modelId
                    }));
                    setTargetDevice(device);
                    logMessage(String.format(Locale.getDefault(), "Start to initial pair model id: %s ", new Object[] {
                            modelId
                    }));
                    long pairStart = SystemClock.elapsedRealtime();
                    List pairSteps = new ArrayList();
                    InternalPairingConfigBuilder builder = InternalPairingConfig.builder();
                    builder.setDeviceAddress(device.getAddress());
                    builder.pairSteps = pairSteps;
                    if(!pair(context, builder.build())) {
                        cleanUp();
                        // A Bluetooth start failure is not counted as a failure; one extra round
                        // replaces it.
                        if(tryRetryOnBtStart(context, roundStart)) {
                            roundCount = roundCount + 1;
                            waitForRoundDuration(round, roundStart);
                        } else {
                            String failInfo = "";
                            PairStep previousStep = null;
                            // The name of the last normal step before each exception step is taken
                            // as the failing step, and that name's count in results goes up by
                            // one. failInfo keeps only the last exception seen. Example: steps
                            // [connect, exception "timeout"] give "Step: connect / Fail reason:
                            // timeout". An exception with no earlier normal step gives only the
                            // reason and updates no count.
                            for(Iterator iterator = pairSteps.iterator(); iterator.hasNext();) {
                                PairStep pairStep = (PairStep)iterator.next();
                                if(!pairStep.isException) {
                                    previousStep = pairStep;
                                    continue;
                                }
                                if(previousStep != null) {
                                    String stepName = previousStep.message;
                                    failInfo = (new StringBuilder()).append("\n   Step: ").append(stepName).append("\n   Fail reason: ").append(pairStep.message).toString();
                                    Map results = initialPairStage.results;
                                    Integer integer = (Integer)results.get(stepName);
                                    results.put(stepName, integer != null ? integer.intValue() + 1 : 1);
                                } else {
                                    failInfo = CommonUtils.prefixed(pairStep.message, "\n   Fail reason: ");
                                }
                            }
                            String header = String.format(Locale.getDefault(), "Initial pair with %s %s. ", new Object[] {
                                    device, "fail"
                            });
                            logFailure(header + failInfo + "\n");
                            initialPairStage.retryCount = 1 + initialPairStage.retryCount;
                            waitForRoundDuration(round, roundStart);
                        }
                    } else {
                        // Pairing time in ms runs from just before pair() to the recorded
                        // PAIR_FINISHED timestamp; the log shows it truncated to whole seconds.
                        long pairTime = session.timeRecorder.getStageTimestamp(PairingStep.PAIR_FINISHED) - pairStart;
                        logMessage(context.getResources().getQuantityString(R.plurals.pairing_time, (int)Duration.ofMillis(pairTime).toSeconds(), new Object[] {
                                Integer.valueOf((int)Duration.ofMillis(pairTime).toSeconds())
                        }));
                        try {
                            awaitConnection();
                        } catch(InterruptedException | ExecutionException e) {
                            cleanUp();
                            if(tryRetryOnBtStart(context, roundStart)) {
                                roundCount = roundCount + 1;
                            } else {
                                initialPairStage.retryCount = 1 + initialPairStage.retryCount;
                            }
                            waitForRoundDuration(round, roundStart);
                            continue;
                        }
                        onConnected();
                        logMessage(String.format(Locale.getDefault(), "Initial pair with %s %s. ", new Object[] {
                                device, "success"
                        }));
                        // A pairing time that is too long breaks out of this block before the
                        // success tallies and stage totals change, so the round counts only as a
                        // PAIR_TIME failure. The check is skipped entirely when the local config
                        // flag is set.
                        timeCheck: {
                            if(!LocalConfigs.getBoolean2(BoolConfigKey.SKIP_PAIRING_TIME_VERIFICATION_ON_INTEGRATION)) {
                                Duration threshold = FastPairUtils.getScanTimeout(verifier.supportsLeSpec());
                                // Example: with a 10000 ms threshold, a pairing time of exactly
                                // 10000 ms already fails.
                                if(pairTime >= threshold.toMillis()) {
                                    logFailure(context.getString(R.string.pairing_time_too_long, new Object[] {
                                            Long.valueOf(pairTime), Long.valueOf(threshold.toMillis())
                                    }));
                                    pairTimeStage.retryCount = 1 + pairTimeStage.retryCount;
                                    logFailure(context.getString(R.string.pairing_time_failure));
                                    break timeCheck;
                                }
                            }
                            initialPairStage.failureCount = 1 + initialPairStage.failureCount;
                            successCount = 1L + successCount;
                            StageTimeRecorder pairstagetimerecorder = session.timeRecorder;
                            // Adds each step's offset from pairStart, using the step list chosen
                            // by whether the verifier supports the LE spec.
                            for(Iterator iterator = PairingStep.getSteps(verifier != null && verifier.supportsLeSpec()).iterator(); iterator.hasNext();) {
                                PairingStep pairingstep = (PairingStep)iterator.next();
                                Map map = stageTotals;
                                long total = ((Long)map.getOrDefault(pairingstep, Long.valueOf(0L))).longValue();
                                long stageTime = pairstagetimerecorder.getStageTimestamp(pairingstep);
                                map.put(pairingstep, Long.valueOf(total + (stageTime - pairStart)));
                            }

                            if(verifyLeSpec) {
                                logMessage("LE spec verification correct");
                            }
                        }
                        cleanUp();
                        waitForRoundDuration(round, roundStart);
                    }
                }
            }
        }
        logMessage(String.valueOf(context.getString(R.string.done)).concat("\n\n"));
        // roundCount is reduced inside the format arguments, so the message shows the old and new
        // counts and the rate below uses the new one. Example: 100 planned rounds plus 3 retries
        // means 103 rounds ran, logged as "103 -> 100".
        if(btStartFailures > 0) {
            logInfo(String.format(Locale.ENGLISH, "Remove failed round was caused by BT start, rounds: %d -> %d.", new Object[] {
                    Integer.valueOf(roundCount), Integer.valueOf(roundCount -= btStartFailures)
            }));
        }
        StringBuilder summary = new StringBuilder();
        summary.append("Summary\n");
        summary.append(initialPairStage.step.label);
        summary.append(" success: ");
        summary.append(initialPairStage.failureCount);
        summary.append("\n");
        // Only stages with at least one failure are listed, each followed by its per-step reasons.
        Iterator stageIterator = stages.iterator();
        for(; stageIterator.hasNext();) {
            TestStepState teststepstate = (TestStepState)stageIterator.next();
            if(teststepstate.retryCount > 0) {
                summary.append(teststepstate.step.label).append(" fail: ").append(teststepstate.retryCount).append("\n");
                Map results = teststepstate.results;
                Iterator keyIterator = results.keySet().iterator();
                while(keyIterator.hasNext()) {
                    String key = (String)keyIterator.next();
                    summary.append("  ").append(key).append(" fail: ").append(results.get(key)).append("\n");
                }
            }
        }

        logMessage(summary.toString());
        // Each average is a step's summed offset divided by the number of successful rounds;
        // PAIR_FINISHED is shown as the overall pairing time.
        if(successCount > 0L) {
            String averages = "Average pairing stage time for successful rounds are:\n";
            List steps = PairingStep.getSteps(verifier != null && verifier.supportsLeSpec());

            for(Iterator iterator = steps.iterator(); iterator.hasNext();) {
                PairingStep pairingstep = (PairingStep)iterator.next();
                String stepName;
                if(pairingstep.equals(PairingStep.PAIR_FINISHED))
                    stepName = "Pairing time";
                else
                    stepName = pairingstep.label;
                stepName = String.format(Locale.ENGLISH, "%s: %.1f ms\n", new Object[] {
                        stepName, Double.valueOf(((Long)stageTotals.get(pairingstep)).longValue() / (double)successCount)
                });
                averages = averages.concat(stepName);
            }
            logMessage(averages);
        }
        int rounds = roundCount;
        // A count of zero or less ends the run here without a rate, for example when the count
        // extra was absent.
        if(rounds <= 0)
            return;

        // Example: 96 successes over 100 rounds gives 0.96 and is only logged, while 94 over 100
        // gives 0.94 and calls fail.
        double rate = (double)initialPairStage.failureCount / (double)rounds;
        String result = String.format(Locale.ENGLISH, "Success rate is %.1f%%.\nInitial and subsequent pass rate requests 95%% for self test.", new Object[] {
                Double.valueOf(100D * rate)
        });
        if(rate < 0.95D)
            fail(result);
        else
            logMessage(result);
    }

    @Override
    protected final String getTaskName() {
        return "AutoPairingTask";
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
