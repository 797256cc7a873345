/*
 * Reuses RingDeviceTestItem's task and support check and changes only the id, 115, and the config.
 * The title and scenario switch to the classic profile connection variant, with the same
 * description.
 */
package unnamed;

/** Item for the {@link TestScenario#TEST_RINGING_A_DEVICE_WITH_CLASSIC_PROFILE_CONNECTION} testing. */
public final class RingWithClassicProfileTestItem extends RingDeviceTestItem {

  @Override
  public final int getId() {
    return 115;
  }

  @Override
  public final TestConfig2 buildConfig() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setTitleRes(R.string.ring_with_classic_profile_title);
    builder.setDescriptionRes(R.string.ring_description);
    builder.setScenarios(CollectionUtils.listOf(TestScenario.TEST_RINGING_A_DEVICE_WITH_CLASSIC_PROFILE_CONNECTION));
    return builder.build();
  }
}
