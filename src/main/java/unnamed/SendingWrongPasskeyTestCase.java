/*
 * Registers the wrong-passkey test as test 137. Availability comes from a shared support check,
 * each createTask call returns a new SendingWrongPasskeyTask, and getInfo describes the test with
 * a title, a summary, one scenario and flags 0.
 */
package unnamed;

import android.os.Bundle;

public class SendingWrongPasskeyTestCase implements FastPairTest {
    @Override
    public final boolean isAvailable(Bundle bundle) {
        return ObfuscatedBase.isSupported(this);
    }

    @Override
    public final BaseTask createTask() {
        // A new task for each call, because a task holds per-run state such as latches, the GATT
        // connection and the account key.
        return new SendingWrongPasskeyTask();
    }

    @Override
    public int getTestId() {
        return 137;
    }

    @Override
    public TestConfig2 getInfo() {
        TestConfigBuilder builder = TestConfig2.builder();
        builder.setTitle(R.string.sending_wrong_passkey_title);
        builder.setSummary(R.string.sending_wrong_passkey_summary);
        builder.setScenarios(ImmutableList.of(TestScenario.TEST_SENDING_WRONG_PASSKEY_IN_NON_DISCOVERABLE_MODE));
        builder.setFlags(0);
        return builder.build();
    }
}
