/*
 * Gives test id 109 and a config that names, describes and tags the noise-control run over a
 * classic profile connection, inheriting the rest from AncVerificationTest.
 */
package unnamed;

/** ANC verification test with a classic profile connection. */
public final class AncWithClassicProfileConnectionTest extends AncVerificationTest {
  @Override
  public final int getTestId() {
    // The other tests here use 1, 100, 101, 102 and 110.
    return 109;
  }

  @Override
  public final TestConfig2 getTestConfig() {
    TestConfigBuilder configBuilder = TestConfig2.builder();
    configBuilder.setName(R.string.ancs_with_classic_profile_connection_name);
    configBuilder.setDescription(R.string.anc_not_test_description);
    configBuilder.setTestTypes(
        CollectionUtils.listOf(TestScenario.TEST_ACTIVE_NOISE_CONTROL_VERIFICATION_WITH_CLASSIC_PROFILE_CONNECTION));
    return configBuilder.build();
  }
}
