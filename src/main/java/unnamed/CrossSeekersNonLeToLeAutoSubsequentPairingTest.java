/*
 * Registers the cross-seekers auto subsequent pairing test for going from a non-LE Audio phone to
 * an LE Audio phone as id 123. It differs from its siblings only in id, title and scenario,
 * keeping 30 retries, a 10-second timeout and required user action.
 */
package unnamed;

public final class CrossSeekersNonLeToLeAutoSubsequentPairingTest extends CrossSeekersAutoSubsequentPairingTestBase {
    @Override
    public final int getTestId() {
        return 123;
    }

    @Override
    public final TestConfig2 buildTestInfo() {
        TestConfigBuilder builder = TestConfig2.builder();
        builder.setTitleResId(R.string.module_cross_seekers_auto_subsequent_pairing_nlea_to_lea_title);
        builder.setSummaryResId(R.string.module_cross_seekers_auto_subsequent_pairing_nlea_to_lea_title);
        builder.setTestScenarios(CollectionUtils.singleton(TestScenario.TEST_CROSS_SEEKERS_AUTO_SUBSEQUENT_PAIRING_FROM_NON_LE_AUDIO_PHONE_TO_LE_AUDIO_PHONE));
        builder.setRequiresUserAction(true);
        builder.setRetryCount(30);
        builder.setTimeoutSeconds(10);
        return builder.build();
    }
}
