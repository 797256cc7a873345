/*
 * Declares the wrong-passkey test: a fixed id, its title, description and single scenario, an SDK
 * gate deciding whether it runs, and a factory for the task that performs it.
 */
package unnamed;

import android.os.Bundle;

/**
 * Verifies that if a wrong passkey is written to FP Provider, the Seeker will automatically fails
 * the pairing.
 */
public class SendingWrongPasskeyTest
    implements FastPairTest {

  @Override
  public int getTestId() {
    return 131;
  }

  @Override
  public TestConfig2 getInfo() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setTitle(R.string.test_name_sending_wrong_passkey);
    builder.setDescription(R.string.test_desc_sending_wrong_passkey);
    // The test covers this one scenario only.
    builder.setScenarios(ImmutableList.of(TestScenario.TEST_SENDING_WRONG_PASSKEY));
    // No flags are set for this test.
    builder.setFlags(0);
    return builder.build();
  }

  /**
   * Final, so every scenario subclass shares the same SDK gate and the same task flow.
   */
  @Override
  public final boolean shouldRun(Bundle args) {
    // The args bundle is not consulted; the decision rests only on the SDK check made with this
    // test.
    return ObfuscatedBase.isSdkAtLeast(this);
  }

  /**
   * Each call returns a new task, so no latches or GATT state carry over between runs.
   */
  @Override
  public final ModuleTask createTask() {
    return new SendingWrongPasskeyTask();
  }
}
