/*
 * Subsequent pairing test variant with type id 106 using an LE Audio profile scenario, repeated 10
 * times with a 30 second timeout per run. Unlike the Classic variant, it has its own description
 * resource.
 */
package unnamed;

/**
 * Tests included in TEST_AUTO_SUBSEQUENT_PAIRING that pairs to the seeker
 * in LE Audio profile
 */
public final class SubsequentPairingLeAudioTest extends SubsequentPairingTest {

  @Override
  public int getTestTypeId() {
    return 106;
  }

  @Override
  public TestConfig2 createTestItem() {
    TestConfigBuilder testConfigBuilder = TestConfig2.builder();
    testConfigBuilder.setName(R.string.test_auto_subsequent_pairing_with_le_audio_profile_ui_name);
    testConfigBuilder.setDescription(R.string.test_auto_subsequent_pairing_description);
    testConfigBuilder.setScenarios(CollectionUtils.listOf(
        TestScenario.TEST_AUTO_SUBSEQUENT_PAIRING_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_LE_AUDIO_CONNECTION));
    testConfigBuilder.setRepeatable(true);
    testConfigBuilder.setTimeoutSeconds(30);
    testConfigBuilder.setRepeatCount(10);
    return testConfigBuilder.build();
  }
}
