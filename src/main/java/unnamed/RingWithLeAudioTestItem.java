/*
 * Reuses RingDeviceTestItem's task and support check and changes only the id, 116, and the config.
 * The title and scenario switch to the LE audio connection variant, with the same description.
 */
package unnamed;

/** Item for the {@link TestScenario#TEST_RINGING_A_DEVICE_WITH_LE_AUDIO_CONNECTION} testing. */
public final class RingWithLeAudioTestItem extends RingDeviceTestItem {

  @Override
  public final int getId() {
    return 116;
  }

  @Override
  public final TestConfig2 buildConfig() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setTitleRes(R.string.ring_with_le_audio_title);
    builder.setDescriptionRes(R.string.ring_description);
    builder.setScenarios(CollectionUtils.listOf(TestScenario.TEST_RINGING_A_DEVICE_WITH_LE_AUDIO_CONNECTION));
    return builder.build();
  }
}
