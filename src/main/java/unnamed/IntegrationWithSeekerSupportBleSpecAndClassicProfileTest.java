package unnamed;

/** Integration test with a seeker that supports the BLE spec, over a classic profile. */
public final class IntegrationWithSeekerSupportBleSpecAndClassicProfileTest extends
    IntegrationTest {
  @Override
  public final int getTestId() {
    // Unique id of this variant among the registered tests.
    return 102;
  }

  @Override
  public final TestConfig2 getTestConfig() {
    TestConfigBuilder config = TestConfig2.builder();
    config.setName(R.string.integration_with_ble_spec_and_classic_profile_name);
    config.setDescription(R.string.integration_not_test_description);
    // Seeker with BLE spec support, over a classic profile connection.
    config.setTestTypes(ImmutableList.of(TestScenario
        .TEST_INTEGRATION_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_CLASSIC_PROFILE_CONNECTION));
    return config.build();
  }
}
