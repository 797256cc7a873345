/*
 * Reuses RingTimeoutTestItem's task and support check and changes only the id, 117, and the
 * config. The title and scenario switch to the classic profile connection variant, while the
 * parent's description is kept.
 */
package unnamed;

/**
 * Item for the {@link TestScenario#TEST_RINGING_A_DEVICE_WITH_TIMEOUT_AND_CLASSIC_PROFILE_CONNECTION}
 * testing.
 */
public final class RingTimeoutWithClassicProfileTestItem extends RingTimeoutTestItem {

  @Override
  public final int getId() {
    return 117;
  }

  @Override
  public final TestConfig2 buildConfig() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setTitleRes(R.string.ring_timeout_with_classic_profile_title);
    builder.setDescriptionRes(R.string.ring_stop_timeout_desc);
    builder.setScenarios(CollectionUtils.listOf(TestScenario.TEST_RINGING_A_DEVICE_WITH_TIMEOUT_AND_CLASSIC_PROFILE_CONNECTION));
    return builder.build();
  }
}
