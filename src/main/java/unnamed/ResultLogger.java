/*
 * Process-wide singleton that accumulates the device state for the validator. Writers change
 * stateBuilder while holding its lock and then refresh the snapshot. Readers call Snapshot.latest,
 * which builds a fresh DeviceState under the same lock. Every write clears bit 2 of the state's
 * bitField, which hasNewTestInfo treats as the submitted mark. getResult maps each test case
 * through TestResultMapper to a single verdict.
 */
package unnamed;

import java.util.List;

/**
 * The validator's record of the device under test: the device state being built while testing
 * (firmware, one result per test case, submit time), from which each test's verdict is read.
 */
public final class ResultLogger {
    /**
     * Created eagerly, so every caller shares this one record.
     */
    private static final ResultLogger INSTANCE = new ResultLogger();

    /** The device state being built; writers lock it. */
    public final MessageBuilder stateBuilder = new MessageBuilder(DeviceState.DEFAULT_INSTANCE);
    /** The latest device state. */
    public final Snapshot state = new Snapshot();
    /** The device state when the device was opened, and under the lock its latest value. */
    public final Snapshot device = state;
    public DeviceState deviceState = DeviceState.DEFAULT_INSTANCE;
    public String deviceName;
    public String iconUrl;

    private ResultLogger() {
    }

    public static ResultLogger getInstance() {
        return INSTANCE;
    }

    /** Holder of the latest device state built so far. */
    public final class Snapshot {
        /**
         * Starts as the default instance and is replaced on every latest() call.
         */
        public Object value = DeviceState.DEFAULT_INSTANCE;

        public DeviceState latest() {
            // Building under the builder's lock keeps a read from seeing a half-applied write.
            synchronized (stateBuilder) {
                value = stateBuilder.build();
                return (DeviceState) value;
            }
        }
    }

    /** Adds a test case result; the state now holds test info that was not submitted. */
    public void log(PairingResultProto result) {
        synchronized (stateBuilder) {
            stateBuilder.addTestResult(result);
            clearSubmitted();
        }
        // Runs outside the block; latest() takes the lock again and stores the rebuilt state in
        // value.
        state.latest();
    }

    /** Records the firmware version and how it was entered (2 cleared, 3 read, 4 typed). */
    public void record(Object version, int inputMethod) {
        synchronized (stateBuilder) {
            MessageBuilder firmware = new MessageBuilder(FirmwareInfo.DEFAULT_INSTANCE);
            FirmwareInfo info = (FirmwareInfo) firmware.instance;
            info.version = String.valueOf(version);
            // The stored proto number is the input method less 2 (as ApiUtils reads it back).
            info.inputMethod = inputMethod - 2;
            // Once a state has been built from the builder, its instance is no longer mutable;
            // copying it first keeps the DeviceState already handed out unchanged.
            if (!stateBuilder.instance.isMutable()) {
                stateBuilder.copyOnWrite();
            }
            ((DeviceState) stateBuilder.instance).firmwareInfo = (FirmwareInfo) firmware.build();
            clearSubmitted();
        }
        state.latest();
    }

    public FirmwareInfo getFirmwareInfo() {
        return state.latest().firmwareInfo;
    }

    /** True when results or firmware were recorded after the last submit. */
    public boolean hasNewTestInfo() {
        DeviceState latest = state.latest();
        // Info counts as new only when something was recorded and the submitted bit is clear: one
        // result with bitField 2 gives false, and the same result with bitField 0 gives true.
        boolean hasInfo = !latest.pairingResults.isEmpty() || latest.firmwareInfo != null;
        return hasInfo && (latest.bitField & 2) == 0;
    }

    /**
     * The verdict of a test: FAILURE when one of its scenarios failed, SUCCESS when all passed,
     * otherwise TEST_RESULT_UNSPECIFIED.
     */
    public TestResult getResult(FastPairTest test) {
        List scenarios = test.getTestInfo().testCases;
        TestResultMapper mapper = new TestResultMapper(this, 0);
        // An empty case list can never be SUCCESS, so a test with no cases is
        // TEST_RESULT_UNSPECIFIED.
        boolean allPassed = !scenarios.isEmpty();
        for (Object scenario : scenarios) {
            TestResult result = (TestResult) mapper.apply(scenario);
            // A failure ends the scan at once, even when earlier cases were unspecified.
            if (result == TestResult.FAILURE) {
                return TestResult.FAILURE;
            }
            // One unspecified case keeps the verdict from SUCCESS without stopping the scan,
            // because a later case may still fail.
            allPassed &= result == TestResult.SUCCESS;
        }
        return allPassed ? TestResult.SUCCESS : TestResult.TEST_RESULT_UNSPECIFIED;
    }

    /**
     * Callers hold the stateBuilder lock; the instance is made writable first, then bit 2, the
     * submitted mark, is cleared.
     */
    private void clearSubmitted() {
        if (!stateBuilder.instance.isMutable()) {
            stateBuilder.copyOnWrite();
        }
        ((DeviceState) stateBuilder.instance).bitField &= ~2;
    }
}
