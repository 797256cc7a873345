/*
 * Gives test id 110 and a config for the LE audio variant of the noise-control run; the
 * description resource is shared with the classic profile variant, and the rest is inherited from
 * AncVerificationTest.
 */
package unnamed;

/** ANC verification test with an LE audio connection. */
public final class AncWithLeAudioConnectionTest extends AncVerificationTest {
  @Override
  public final int getTestId() {
    return 110;
  }

  @Override
  public final TestConfig2 getTestConfig() {
    TestConfigBuilder configBuilder = TestConfig2.builder();
    configBuilder.setName(R.string.ancs_with_le_audio_connection_name);
    configBuilder.setDescription(R.string.anc_not_test_description);
    configBuilder.setTestTypes(
        CollectionUtils.listOf(TestScenario.TEST_ACTIVE_NOISE_CONTROL_VERIFICATION_WITH_LE_AUDIO_CONNECTION));
    return configBuilder.build();
  }
}
