package unnamed;

import android.os.Bundle;

/** The base implementation of integration tests. */
public class IntegrationTest implements FastPairTest {
  /**
   * Id 1 belongs to the base full-flow test; subclasses override it with their own id.
   */
  @Override
  public int getTestId() {
    return 1;
  }

  @Override
  public TestInfo getTestConfig() {
    TestInfoBuilder config = TestInfo.builder();
    config.setName(R.string.integration_full_flow);
    config.setDescription(R.string.integration_full_flow);
    config.setTestTypes(ImmutableList.of(TestType.TEST_INTEGRATION));
    return config.build();
  }

  @Override
  public final TestTaskCreator getRunPolicy() {
    return TestTaskCreator.INTEGRATION;
  }

  @Override
  public final boolean shouldRun(Bundle params) {
    // Runs only when the test conditions report support for this test.
    return TestConditions.isSupported(this);
  }
}
