/*
 * Declares the automatic initial-pairing test for a seeker that supports the BLE spec over a
 * classic profile connection, defaulting to 100 rounds with a duration of 120.
 */
package unnamed;

public final class AutoPairingSeekerBleClassicTest extends FastPairPairingTest {

    public AutoPairingSeekerBleClassicTest() {
        super();
    }

    @Override
    public final int getPriority() {
        // The sibling variants use 103 for LE audio and 104 for no-BLE classic.
        return 105;
    }

    @Override
    public final TestConfig2 getTestConfig() {
        TestConfigBuilder configBuilder = TestConfig2.builder();
        configBuilder.setTitle(R.string.auto_pairing_seeker_with_ble_classic_title);
        configBuilder.setDescription(R.string.test_auto_pairing_classic_description);
        // Exactly one scenario is attached, and it selects the BLE-spec classic-profile case.
        configBuilder.setScenarios(CollectionUtils.listOf(TestScenario.TEST_AUTO_PAIRING_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_CLASSIC_PROFILE_CONNECTION));
        configBuilder.setAutomatic(true);
        configBuilder.setDefaultCount(100);
        configBuilder.setDefaultDuration(120);
        return configBuilder.build();
    }
}
