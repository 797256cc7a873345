/*
 * Base Fast Pair test case 134. It always builds a NonDiscoverablePasskeyTask, and its final
 * createTask and isAvailable are shared by the classic and LE Audio subclasses, which override
 * only the id and the config.
 */
package unnamed;

import android.os.Bundle;

public class NonDiscoverablePasskeyTestCase implements FastPairTest {

  @Override
  public final ModuleTask createTask() {
    return new NonDiscoverablePasskeyTask();
  }

  @Override
  public int getId() {
    return 134;
  }

  @Override
  public TestConfig2 createConfig() {
    TestConfigBuilder configBuilder = TestConfig2.builder();
    configBuilder.setTitle(R.string.passkey_in_non_discoverable_mode_card_title);
    configBuilder.setHint(R.string.passkey_in_non_discoverable_mode_card_hint);
    configBuilder.setTestTypes(ImmutableList.of(TestScenario.TEST_NOT_SENDING_PASSKEY_IN_NON_DISCOVERABLE_MODE));
    configBuilder.setFlags(0);
    return configBuilder.build();
  }

  @Override
  public final boolean isAvailable(Bundle taskInfo) {
    return ObfuscatedBase.isTestSupported(this);
  }
}
