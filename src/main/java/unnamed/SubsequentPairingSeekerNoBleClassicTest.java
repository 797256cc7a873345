/*
 * Declares the subsequent-pairing variant for a seeker without BLE-spec support over a classic
 * profile connection. It inherits the task and the support check from SubsequentPairingTest and
 * keeps its defaults of 30 rounds and a duration of 10.
 */
package unnamed;

public final class SubsequentPairingSeekerNoBleClassicTest extends SubsequentPairingTest {

    public SubsequentPairingSeekerNoBleClassicTest() {
        super();
    }

    @Override
    public final int getPriority() {
        // This overrides the base class's priority of 10.
        return 107;
    }

    @Override
    public final TestConfig2 getTestConfig() {
        TestConfigBuilder configBuilder = TestConfig2.builder();
        configBuilder.setTitle(R.string.auto_subsequent_pairing_seeker_no_ble_classic_title);
        // The description reuses the title string.
        configBuilder.setDescription(R.string.auto_subsequent_pairing_seeker_no_ble_classic_title);
        configBuilder.setScenarios(CollectionUtils.listOf(
                TestScenario.TEST_AUTO_SUBSEQUENT_PAIRING_WITH_SEEKER_NOT_SUPPORT_BLE_SPEC_AND_CLASSIC_PROFILE_CONNECTION));
        configBuilder.setAutomatic(true);
        configBuilder.setDefaultCount(30);
        configBuilder.setDefaultDuration(10);
        return configBuilder.build();
    }
}
