/*
 * Declares the automatic initial-pairing test for a seeker that supports the BLE spec over an LE
 * audio connection, defaulting to 100 rounds with a duration of 120.
 */
package unnamed;

public final class AutoPairingSeekerBleLeAudioTest extends FastPairPairingTest {

    public AutoPairingSeekerBleLeAudioTest() {
        super();
    }

   @Override
    public final int getPriority() {
        // The classic variants use 104 and 105, so this one has the lowest value of the three.
        return 103;
    }

    @Override
    public final TestConfig2 getTestConfig() {
        TestConfigBuilder configBuilder = TestConfig2.builder();
        configBuilder.setTitle(R.string.auto_pairing_seeker_with_ble_le_audio_title);
        configBuilder.setDescription(R.string.test_auto_pairing_le_audio_description);
        // The only scenario here is the LE audio one; the description string is also specific to
        // LE audio.
        configBuilder.setScenarios(CollectionUtils.listOf(TestScenario.TEST_AUTO_PAIRING_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_LE_AUDIO_CONNECTION));
        configBuilder.setAutomatic(true);
        configBuilder.setDefaultCount(100);
        configBuilder.setDefaultDuration(120);
        return configBuilder.build();
    }
}
