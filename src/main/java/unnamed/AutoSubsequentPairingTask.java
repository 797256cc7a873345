/*
 * Performs one initial Fast Pair with the device advertising the model id and reads the account
 * key that pairing stored. It then repeats subsequent-pairing rounds that scan for that account
 * key and pair using it. Failures are recorded per AccountKeyStage in a DeviceId stats object, and
 * successes are derived as rounds minus recorded failures. Each round's pairing time is checked
 * against a threshold, successful rounds add stage offsets to stageTotals, and each round is
 * padded out to the configured duration. Bluetooth start failures during subsequent pairs add
 * replacement rounds, up to 10, which are removed from the count before the pass rate is checked
 * against 95%.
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

public final class AutoSubsequentPairingTask extends PairingRoundTask {

    /**
     * Set just before each pair() call; the base for both pairTime and the stage offsets.
     */
    private long pairStartTime;
    /**
     * Counts replacement rounds granted for Bluetooth start failures; capped at 10 and subtracted
     * from roundCount in the summary.
     */
    private int btFailCount;
    /**
     * Read from AccountKeyStore after the initial pair; serves as the scan filter and goes into
     * every subsequent-pairing config.
     */
    private byte[] accountKey;
    /**
     * -1 until a pair succeeds; afterwards it holds PAIR_FINISHED minus pairStartTime, in ms.
     */
    private long pairTime;
    /**
     * Seconds per round; -1 when the extra is absent, which makes each non-final wait log the
     * round as too short.
     */
    private int durationSecs;
    /**
     * Holds failure counts and reasons per AccountKeyStage; recreated at the start of each run.
     */
    private DeviceId stats;
    private int roundCount;
    /**
     * Counts rounds that passed the time check; used only as the divisor for stage averages, not
     * for the pass rate.
     */
    private long successCount;
    private final Map stageTotals;

    public AutoSubsequentPairingTask() {
        pairTime = -1;
        stageTotals = new EnumMap(PairingStep.class);
    }


    /**
     * Pairs once and returns true only after both pair() and awaitConnection succeed.
     * is_subs_paring selects whether the stored account key goes into the config or null for the
     * initial pair, and whether Bluetooth start retries apply. A retry adds a round instead of
     * recording a failure. Any other failure records a SUBSEQUENT_PAIR failure, at most one per
     * call.
     */
    private final boolean pairDevice(Context context, BluetoothDevice device, boolean is_subs_paring) {
        setTargetDevice(device);
        if(verifyLeSpec)
            verifier.prepare();
        pairStartTime = SystemClock.elapsedRealtime();
        // Reset so that a failed attempt leaves pairTime at -1.
        pairTime = -1L;
        List pairSteps = new ArrayList();
        InternalPairingConfigBuilder configBuilder = InternalPairingConfig.builder();
        String addr = device.getAddress();
        configBuilder.setDeviceAddress(addr);
        PairStep previousStep = null;
        byte[] account_key;
        if(is_subs_paring) {
            account_key = accountKey;
        } else {
            account_key = null;
        }
        configBuilder.setAccountKey(account_key);
        configBuilder.pairSteps = pairSteps;

        if(!pair(context, configBuilder.build())) {
            if(is_subs_paring && tryRetryOnBtStart(context, pairStartTime)) {
                roundCount += 1;
                return false;
            }
            // Every exception step is logged, but only the first one is recorded as a
            // SUBSEQUENT_PAIR failure for the round.
            int steps_size = pairSteps.size();
            boolean recorded = false;
            for(int local_count = 0; local_count < steps_size; local_count += 1) {
                PairStep pairStep = (PairStep)pairSteps.get(local_count);
                if(!pairStep.isException) {
                    previousStep = pairStep;
                    continue;
                }
                // Example: steps [connect, exception "timeout"] log "Step: connect / Fail reason:
                // timeout". An exception with no earlier normal step logs only the reason and, if
                // it is the first exception, is recorded as "Unknown".
                String fail_info = previousStep != null
                        ? String.format("\n   Step: %s\n   Fail reason: %s", previousStep.message, pairStep.message)
                        : String.format("\n   Fail reason: %s", pairStep.message);
                logFailure(String.valueOf(
                        String.format(Locale.getDefault(), "pair with %s %s. ", device, "fail")) +
                        fail_info);
                if(!recorded) {
                    stats.recordFailure(AccountKeyStage.SUBSEQUENT_PAIR, previousStep != null ? previousStep.message : "Unknown");
                    recorded = true;
                }
            }
            return false;
        }
        // Measured before awaitConnection, so time spent waiting for the connection is not
        // included.
        pairTime = session.timeRecorder.getStageTimestamp(PairingStep.PAIR_FINISHED) - pairStartTime;
        try {
            awaitConnection();
        } catch (InterruptedException | ExecutionException e) {
            // A connection failure records a fixed reason rather than a step name.
            if(is_subs_paring &&  tryRetryOnBtStart(context, pairStartTime)) {
                roundCount += 1;
            } else {
                stats.recordFailure(AccountKeyStage.SUBSEQUENT_PAIR, "Establish connection failed.");
            }
            return false;
        }
        logMessage(String.format(Locale.getDefault(), "pair with %s %s. ", device, "success"));
        if(verifyLeSpec) logMessage("LE spec verification correct");
        return true;
    }

    private final boolean tryRetryOnBtStart(Context context, long startTime) {
        if(isBtStartFailure(startTime, SystemClock.elapsedRealtime())) {
            if(btFailCount < 10) {
                btFailCount+= 1;
                logFailure(context.getString(R.string.error_bt_start_retry,
                        new Object[] {
                            btFailCount
                        }));
                return true;
            }
            logFailure(context.getString(R.string.error_bt_start_exceed_retry,
                    new Object[] {
                        10
                    }));
        }
        return false;
    }

    /**
     * Sleeps for whatever remains of durationSecs since startTime, and skips this for the last
     * round. Example: 10 s rounds with a round that took 4200 ms gives millis 5800, logs "Suspend
     * 5 sec." and sleeps 5800 ms. When nothing remains, it only logs that the duration is too
     * short.
     */
    private final void waitForRoundDuration(int i, long startTime) throws InterruptedException {
        if(i == roundCount)
            return;

        long millis = durationSecs * 1000L - (SystemClock.elapsedRealtime() - startTime);
        if(millis > 0L) {
            long seconds = millis / 1000L;
            String s = String.format(Locale.getDefault(), "Suspend %d sec.\n", new Object[] {Long.valueOf(seconds)});
            logMessage(s);
            Thread.sleep(millis);
            return;
        }

        logFailure("Duration for each round(secs) is too short, please enlarge it.\n");
    }

    @Override
    protected final String getTaskName() {
        return "AutoSubsequentPairingTask";
    }

    @Override
    public final void run(Context context, Bundle bundle) {
        // Every throwable, including InterruptedException from the sleeps, is rethrown unchecked.
        try {
            super.run(context, bundle);
            scanTimeoutSecs = bundle.getInt("extra_scan_timeout", 30);
            pairTimeoutSecs = bundle.getInt("extra_pair_timeout", 90);
            // The round duration and count default to -1; a count of -1 skips the loop and the
            // pass rate.
            durationSecs = bundle.getInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_DURATION", -1);
            roundCount = bundle.getInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_COUNT", -1);
            btFailCount = 0;
            successCount = 0L;
            stageTotals.clear();

            if(!FastPairUtils.initServiceConnection(context)) {
                fail(context.getString(R.string.failed_to_initialize_service));
            }
            logInfo(String.format(Locale.ENGLISH, "Pairing time threshold is: %d ms.", new Object[] {Long.valueOf(FastPairUtils.getScanTimeout(verifier.supportsLeSpec()).toMillis())}));
            // Fresh per run, so failures from a previous run never appear in this summary.
            stats = new DeviceId((byte[]) null, (byte[]) null);
            FastPairUtils.updateValidatorName(context, statusView, context.getString(R.string.automation_advertiser_name));

            try (FastPairScanner scanner = new FastPairScanner(context, FastPairUtils.buildScanSettings(), true)) {
                String s;
                BluetoothDevice initial_pair_device;
                String scanMessage = String.format(Locale.getDefault(), "Start to scan model id: %s ", new Object[] {
                        modelId
                });
                logMessage(scanMessage);
                // The initial scan uses the model id; if it finds nothing, the run is failed
                // before any pairing.
                initial_pair_device = scanner.findDevice(new ScanFilter2(modelId, 2), Duration.ofSeconds(scanTimeoutSecs));
                if(initial_pair_device == null) {
                    s = String.format(Locale.getDefault(), "Fail to scan model id: %s ", new Object[] {
                            modelId
                    });
                    fail(s);
                }
                s = String.format(Locale.getDefault(), "Succeed to scan model id: %s ", new Object[] {
                        modelId
                });
                logMessage(s);
                s = String.format(Locale.getDefault(), "Start to initial pair model id: %s ", new Object[] {
                        modelId
                });
                logMessage(s);
                // The store stays open across the initial pair and is read afterwards; a missing
                // key fails the run.
                try (AccountKeyStore accountkeystore = new AccountKeyStore(context)) {
                    if(!pairDevice(context, initial_pair_device, false)) {
                        fail("Initial pair failed");
                    }
                    accountKey = accountkeystore.getAccountKey();
                    if(accountKey == null)
                        fail(context.getString(R.string.pairing_no_account_key));
                    s = context.getString(R.string.pairing_account_key, new Object[] {
                            HexFormatter.INSTANCE.encode(accountKey)
                    });
                    logMessage(s);
                }
                s = String.format(Locale.getDefault(), "Initial pair succeeded and start testing subsequent pairing after %d ms", new Object[] {
                        Integer.valueOf(10000)
                });
                logMessage(s);
                // Waits 10 s after the initial pair, then cleans up before the first subsequent
                // round.
                Thread.sleep(10000L);
                cleanUp();
                int round = 0;
                // roundCount is re-read on each check, so rounds added by Bluetooth start retries
                // extend this loop.
                while(round < roundCount) {
                    round++;
                    long roundStart = SystemClock.elapsedRealtime();
                    s = String.format(Locale.getDefault(), "%d/%d testing. ", new Object[] {
                            Integer.valueOf(round), Integer.valueOf(roundCount)
                    });
                    logMessage(s);
                    HexFormatter hexformatter = HexFormatter.INSTANCE;
                    String keyScanMessage = String.format(Locale.getDefault(), "Start to scan account key: %s", new Object[] {
                            hexformatter.encode(accountKey)
                    });
                    logMessage(keyScanMessage);
                    byte[] key = accountKey;
                    // This scan filters on the account key instead of the model id; a null result
                    // records a SCAN_ACCOUNT_KEY failure and moves to the next round without
                    // calling cleanUp.
                    BluetoothDevice bluetoothdevice = scanner.findDevice(new ScanFilter2(key, 3), Duration.ofSeconds(scanTimeoutSecs));
                    if(bluetoothdevice == null) {
                        stats.recordFailure(AccountKeyStage.SCAN_ACCOUNT_KEY, "NO_BLE_ADV_WITH_ACCOUNT_KEY");
                        String scanFailMessage = context.getString(R.string.pairing_no_adv_with_account_key);
                        logFailure(scanFailMessage);
                        waitForRoundDuration(round, roundStart);
                        continue;
                    }
                    String foundMessage = context.getString(R.string.pairing_found_account_key, new Object[] {
                            hexformatter.encode(accountKey)
                    });
                    logMessage(foundMessage);
                    String pairMessage = String.format(Locale.getDefault(), "Start to subsequent pair model id: %s with account key: %s ", new Object[] {
                            modelId, hexformatter.encode(accountKey)
                    });
                    logMessage(pairMessage);
                    // pairDevice has already recorded the failure or granted a retry round, so
                    // this branch only logs, cleans up and waits.
                    if(!pairDevice(context, bluetoothdevice, true)) {
                        logFailure("Subsequent pair failed");
                        cleanUp();
                        waitForRoundDuration(round, roundStart);
                        continue;
                    }
                    logMessage("Subsequent pair succeeded");
                    long measuredTime = pairTime;
                    // A pairing time that is too long breaks out of this block before the stage
                    // totals and successCount change, and is recorded as a PAIR_TIME failure. The
                    // check is skipped when the local config flag is set.
                    timeCheck: {
                        if(!LocalConfigs.getBoolean2(BoolConfigKey.SKIP_PAIRING_TIME_VERIFICATION_ON_INTEGRATION)) {
                            Duration threshold = FastPairUtils.getScanTimeout(verifier.supportsLeSpec());
                            // Example: with a 10000 ms threshold, a pairing time of exactly 10000
                            // ms already fails.
                            if(measuredTime >= threshold.toMillis()) {
                                String tooLongMessage = context.getString(R.string.pairing_time_too_long, new Object[] {
                                        Long.valueOf(measuredTime), Long.valueOf(threshold.toMillis())
                                });
                                logFailure(tooLongMessage);
                                stats.recordFailure(AccountKeyStage.PAIR_TIME, "PAIRING_TIME_TOO_LONG");
                                logFailure(context.getString(R.string.pairing_time_failure));
                                break timeCheck;
                            }
                        }
                        StageTimeRecorder timeRecorder = session.timeRecorder;
                        for (PairingStep pairstep : PairingStep.getSteps(
                                verifier != null && verifier.supportsLeSpec())) {
                            Map map = stageTotals;
                            long total = ((Long)map.getOrDefault(pairstep, Long.valueOf(0L))).longValue();
                            long stageTime = timeRecorder.getStageTimestamp(pairstep);
                            map.put(pairstep, Long.valueOf(total + (stageTime - pairStartTime)));
                        }

                        successCount += 1L;
                        // The pairing time is logged only for rounds that pass, truncated to whole
                        // seconds.
                        String pairTimeMessage = context.getResources().getQuantityString(R.plurals.pairing_time, (int)Duration.ofMillis(pairTime).toSeconds(), new Object[] {
                                Integer.valueOf((int)Duration.ofMillis(pairTime).toSeconds())
                        });
                        logMessage(pairTimeMessage);
                    }
                    cleanUp();
                    waitForRoundDuration(round, roundStart);
                }
            }
            String finishedMessage = context.getString(R.string.done);
            finishedMessage = String.valueOf(finishedMessage).concat("\n\n");
            logMessage(finishedMessage);
            if(this.btFailCount > 0) {
                String removedMessage = String.format(Locale.ENGLISH, "Remove failed round was caused by BT start, rounds: %d -> %d.", new Object[] {
                        Integer.valueOf(roundCount), Integer.valueOf(this.roundCount -= this.btFailCount)
                });
                logInfo(removedMessage);
            }

            StringBuilder stringbuilder = new StringBuilder();
            stringbuilder.append("Summary\n");
            // Successes are derived as rounds minus all recorded failures, not counted directly.
            // At most one failure is recorded per round.
            int summary_num = this.roundCount;
            AccountKeyStage[] allStages = AccountKeyStage.values();
            int stageTotal = allStages.length;
            // Example: 30 rounds with 2 SCAN_ACCOUNT_KEY failures and 1 PAIR_TIME failure leave 27
            // successes.
            for (int index = 0; index < stageTotal; index++) {
                AccountKeyStage accountkeystage = allStages[index];
                summary_num -= stats.getFailureCount(accountkeystage);
            }
            stringbuilder.append(String.format(Locale.getDefault(), "%s success: %d\n",
                    AccountKeyStage.SUBSEQUENT_PAIR.label, Integer.valueOf(summary_num)));
            // Only stages with failures are listed, each followed by its reason counts from stats.
            for (int index = 0; index < stageTotal; index++) {
                AccountKeyStage accountkeystage1 = allStages[index];
                int fail_count = stats.getFailureCount(accountkeystage1);
                if(fail_count == 0) {
                    continue;
                }
                stringbuilder.append(String.format(Locale.getDefault(), "%s fail: %d\n",
                        accountkeystage1.label, Integer.valueOf(fail_count)));
                Map failureReasons = stats.getFailureReasons(accountkeystage1);
                for (Object object : failureReasons.entrySet()) {
                    Map.Entry entry = (Map.Entry) object;
                    stringbuilder.append(String.format(Locale.getDefault(), "\t%s fail: %d\n", entry.getKey(), entry.getValue()));
                }
            }

            logMessage(stringbuilder.toString());
            if(successCount > 0L) {
                String averages = "Average pairing stage time for successful rounds are:\n";
                Iterator stepIterator = PairingStep.getSteps(verifier != null && verifier.supportsLeSpec()).iterator();
                while(stepIterator.hasNext()) {
                    PairingStep pairingstep = (PairingStep)stepIterator.next();
                    // WRITE_ACCOUNT_KEY is left out of the printed averages, although its offset
                    // is still summed into stageTotals.
                    if(pairingstep.equals(PairingStep.WRITE_ACCOUNT_KEY))
                        continue;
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
            int rounds = this.roundCount;
            if(rounds <= 0)
                return;

            // The pass rate uses the derived summary_num, not successCount. Example: 27 of 30
            // gives 0.9, which calls fail; 29 of 30 gives about 0.967, which is only logged.
            double pass_rate = (double)summary_num / (double)rounds;
            String rateMessage = String.format(Locale.ENGLISH, "Success rate is %.1f%%.\nInitial and subsequent pass rate requests 95%% for self test.", new Object[] {
                    Double.valueOf(100D * pass_rate)
            });
            if(pass_rate >= 0.95D) {
                logMessage(rateMessage);
                return;
            }
            fail(rateMessage);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
