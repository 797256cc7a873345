/*
 * Registers the cross-seekers auto subsequent pairing test for going from an LE Audio phone to a
 * non-LE Audio phone as id 122. It differs from its siblings only in id, title and scenario,
 * keeping 30 retries, a 10-second timeout and required user action.
 */
package unnamed;

public final class CrossSeekersLeToNonLeAutoSubsequentPairingTest extends CrossSeekersAutoSubsequentPairingTestBase {
    @Override
    public final int getTestId() {
        return 122;
    }

    @Override
    public final TestConfig2 buildTestInfo() {
        TestConfigBuilder builder = TestConfig2.builder();
        builder.setTitleResId(R.string.module_cross_seekers_auto_subsequent_pairing_lea_to_nlea_title);
        builder.setSummaryResId(R.string.module_cross_seekers_auto_subsequent_pairing_lea_to_nlea_title);
        builder.setTestScenarios(CollectionUtils.singleton(TestScenario.TEST_CROSS_SEEKERS_AUTO_SUBSEQUENT_PAIRING_FROM_LE_AUDIO_PHONE_TO_NON_LE_AUDIO_PHONE));
        builder.setRequiresUserAction(true);
        builder.setRetryCount(30);
        builder.setTimeoutSeconds(10);
        return builder.build();
    }
}
