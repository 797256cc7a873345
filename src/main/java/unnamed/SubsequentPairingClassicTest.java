/*
 * Subsequent pairing test variant with type id 108 using a Classic profile scenario, repeated 10
 * times with a 30 second timeout per run.
 */
package unnamed;

/**
 * Tests included in TEST_AUTO_SUBSEQUENT_PAIRING that pairs to the seeker in Classic profile
 */
public final class SubsequentPairingClassicTest extends SubsequentPairingTest {
  @Override
  public int getTestTypeId() {
    return 108;
  }

  @Override
  public TestConfig2 createTestItem() {
    TestConfigBuilder testConfigBuilder = TestConfig2.builder();
    testConfigBuilder.setName(R.string.test_auto_subsequent_pairing_with_classic_profile_ui_name);
    // The name resource is reused as the description.
    testConfigBuilder.setDescription(R.string.test_auto_subsequent_pairing_with_classic_profile_ui_name);
    testConfigBuilder.setScenarios(CollectionUtils.listOf(
        TestScenario.TEST_AUTO_SUBSEQUENT_PAIRING_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_CLASSIC_PROFILE_CONNECTION));
    testConfigBuilder.setRepeatable(true);
    testConfigBuilder.setTimeoutSeconds(30);
    testConfigBuilder.setRepeatCount(10);
    return testConfigBuilder.build();
  }
}
