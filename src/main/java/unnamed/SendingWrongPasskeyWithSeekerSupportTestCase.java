/*
 * Registers a second wrong-passkey test, ID 138, that keeps the parent's availability check and
 * task. It changes only the title and the scenario, which adds seeker support with BLE spec and
 * classic profile connection.
 */
package unnamed;

public final class SendingWrongPasskeyWithSeekerSupportTestCase extends SendingWrongPasskeyTestCase {
    @Override
    public final int getTestId() {
        return 138;
    }

    @Override
    public final TestConfig2 getInfo() {
        TestConfigBuilder builder = TestConfig2.builder();
        builder.setTitle(R.string.sending_wrong_passkey_with_seeker_support_title);
        builder.setSummary(R.string.sending_wrong_passkey_summary);
        builder.setScenarios(ImmutableList.of(TestScenario.TEST_SENDING_WRONG_PASSKEY_IN_NON_DISCOVERABLE_MODE_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_CLASSIC_PROFILE_CONNECTION));
        builder.setFlags(0);
        return builder.build();
    }
}
