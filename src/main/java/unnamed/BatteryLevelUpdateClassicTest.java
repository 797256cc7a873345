/*
 * Battery level update test variant with type id 16, whose name and single scenario select a
 * Classic profile connection. It keeps the parent's description resource, and also the task and
 * run rule that the parent marks final.
 */
package unnamed;

/**
 * GATT : BATTERY_LEVEL with Classic profile connection
 */
public final class BatteryLevelUpdateClassicTest extends BatteryLevelUpdateDescriptor {
  @Override
  public int getTestTypeId() {
    return 16;
  }

  @Override
  public TestConfig2 createTestItem() {
    TestConfigBuilder testConfigBuilder = TestConfig2.builder();
    testConfigBuilder.setName(R.string.test_battery_level_update_verification_with_classic_profile_ui_name);
    testConfigBuilder.setDescription(R.string.test_battery_level_update_verification_description);
    testConfigBuilder.setScenarios(
        CollectionUtils.listOf(TestScenario.TEST_BATTERY_LEVEL_UPDATE_VERIFICATION_WITH_CLASSIC_PROFILE_CONNECTION));
    return testConfigBuilder.build();
  }
}
