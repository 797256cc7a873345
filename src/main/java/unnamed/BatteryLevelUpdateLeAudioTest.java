/*
 * Battery level update test variant with type id 15, whose name and single scenario select an LE
 * Audio profile connection. Its description, task and run rule are the parent's.
 */
package unnamed;

/**
 * GATT : BATTERY_LEVEL with LE Audio profile connection
 */
public final class BatteryLevelUpdateLeAudioTest extends BatteryLevelUpdateDescriptor {
  @Override
  public int getTestTypeId() {
    return 15;
  }

  @Override
  public TestConfig2 createTestItem() {
    TestConfigBuilder testConfigBuilder = TestConfig2.builder();
    testConfigBuilder.setName(R.string.test_battery_level_update_verification_with_le_audio_profile_ui_name);
    testConfigBuilder.setDescription(R.string.test_battery_level_update_verification_description);
    testConfigBuilder.setScenarios(
        CollectionUtils.listOf(TestScenario.TEST_BATTERY_LEVEL_UPDATE_VERIFICATION_WITH_LE_AUDIO_CONNECTION));
    return testConfigBuilder.build();
  }
}
