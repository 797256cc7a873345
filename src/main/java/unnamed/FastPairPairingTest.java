/*
 * Registers the automatic pairing test: it runs an AutoPairingTask and is configured as
 * interruptible, with a 120-second timeout and up to 100 retries. Availability depends on an
 * SDK-level check, and its priority is 7.
 */
package unnamed;

import android.os.Bundle;

/** Entry of the auto pairing test. */
public class FastPairPairingTest implements FastPairTest {

  @Override
  public final ModuleTask createRunner() {
    return new AutoPairingTask();
  }

  @Override
  public TestConfig2 getTestConfig() {
    return TestConfig2.builder()
        .setTitle(R.string.test_title_pairing)
        .setDescription(R.string.test_description_pairing)
        .setScenarios(ImmutableList.of(TestScenario.TEST_AUTO_PAIRING))
        .setInterruptible(true)
        .setTimeoutSec(120)
        .setRetryLimit(100)
        .build();
  }

  @Override
  public final boolean isAvailable(Bundle supportChecklist) {
    return ObfuscatedBase.isSdkAtLeast(this);
  }

  @Override
  public int getPriority() {
    return 7;
  }
}
