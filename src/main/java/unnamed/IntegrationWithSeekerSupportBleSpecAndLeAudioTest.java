package unnamed;

/** Integration test with a seeker that supports the BLE spec, over LE audio. */
public final class IntegrationWithSeekerSupportBleSpecAndLeAudioTest extends IntegrationTest {
  @Override
  public final int getTestId() {
    // Unique id of this variant among the registered tests.
    return 100;
  }

  @Override
  public final TestConfig2 getTestConfig() {
    TestConfigBuilder config = TestConfig2.builder();
    config.setName(R.string.integration_with_ble_spec_and_le_audio_name);
    config.setDescription(R.string.test_auto_pairing_le_audio_description);
    // Seeker with BLE spec support, over an LE audio connection.
    config.setTestTypes(ImmutableList.of(
        TestScenario.TEST_INTEGRATION_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_LE_AUDIO_CONNECTION));
    return config.build();
  }
}
