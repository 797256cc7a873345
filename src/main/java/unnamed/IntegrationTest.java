/*
 * Base for the integration tests: gives id 1, a config whose name and description use one string
 * resource, a no-op run policy, and a run gate based on SDK level. getRunPolicy and shouldRun are
 * final, so subclasses change only the id and the config.
 */
package unnamed;

import android.os.Bundle;

/** The base implementation of integration tests. */
public class IntegrationTest implements FastPairTest {
  @Override
  public int getTestId() {
    return 1;
  }

  @Override
  public TestConfig2 getTestConfig() {
    TestConfigBuilder config = TestConfig2.builder();
    config.setName(R.string.integration_full_flow);
    config.setDescription(R.string.integration_full_flow);
    config.setTestTypes(ImmutableList.of(TestScenario.TEST_INTEGRATION));
    return config.build();
  }

  @Override
  public final ModuleTask getRunPolicy() {
    return ModuleTask.NO_OP;
  }

  @Override
  public final boolean shouldRun(Bundle params) {
    return ObfuscatedBase.isSdkAtLeast(this);
  }
}
