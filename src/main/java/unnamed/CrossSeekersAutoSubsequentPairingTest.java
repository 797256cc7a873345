/*
 * Registers the general cross-seekers auto subsequent pairing test as id 125. It has one scenario,
 * uses its title as summary, requires user action, and sets 30 retries and a 10-second timeout.
 * The task and the support check come from the base class.
 */
package unnamed;

public final class CrossSeekersAutoSubsequentPairingTest extends CrossSeekersAutoSubsequentPairingTestBase {
    @Override
    public final int getTestId() {
        return 125;
    }

    @Override
    public final TestConfig2 buildTestInfo() {
        TestConfigBuilder builder = TestConfig2.builder();
        builder.setTitleResId(R.string.module_cross_seekers_auto_subsequent_pairing_title);
        builder.setSummaryResId(R.string.module_cross_seekers_auto_subsequent_pairing_title);
        builder.setTestScenarios(CollectionUtils.singleton(TestScenario.TEST_CROSS_SEEKERS_AUTO_SUBSEQUENT_PAIRING));
        builder.setRequiresUserAction(true);
        builder.setRetryCount(30);
        builder.setTimeoutSeconds(10);
        return builder.build();
    }
}
