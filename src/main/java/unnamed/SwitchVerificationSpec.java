/*
 * Describes one of two SASS switch verification tests, chosen by variant: 0 gives the switch-back
 * test with task id 22, and any other value gives the switch-active test with id 23. Every method
 * branches on the same variant check, so the id, description and created step always agree.
 */
package unnamed;

import android.os.Bundle;

public final class SwitchVerificationSpec implements FastPairTest {
  private final int variant;

  public SwitchVerificationSpec(int i) {
    this.variant = i;
  }

  @Override
  public final int getTaskId() {
    if (this.variant != 0) {
      return 23;
    }
    return 22;
  }

  @Override
  public final TestConfig2 getDescription() {
    if (this.variant != 0) {
      TestConfigBuilder builder = TestConfig2.builder();
      // Both variants need SDK 26 or newer and use category 1.
      builder.setCategory(1);
      builder.setMinSdkVersion(26);
      builder.setTitle(R.string.sass_switch_verification_title);
      builder.setDescription(R.string.sass_switch_verification_description);
      builder.setTestTypes(ImmutableList.p(TestScenario.TEST_SWITCH_ACTIVE_VERIFICATION));
      return builder.build();
    }
    TestConfigBuilder builder2 = TestConfig2.builder();
    builder2.setCategory(1);
    builder2.setMinSdkVersion(26);
    builder2.setTitle(R.string.sass_switch_back_verification);
    builder2.setDescription(R.string.sass_switch_back_verification);
    builder2.setTestTypes(ImmutableList.p(TestScenario.TEST_SWITCH_BACK_VERIFICATION));
    return builder2.build();
  }

  @Override
  public final ModuleTask createStep() {
    if (this.variant != 0) {
      return new SassSwitchActiveVerifier();
    }
    return new SassSwitchBackVerifier();
  }

  @Override
  public final boolean isAvailable(Bundle bundle) {
    // Both branches make the same call, so variant has no effect on availability.
    if (this.variant != 0) {
      return ObfuscatedBase.isSdkAtLeast(this);
    }
    return ObfuscatedBase.isSdkAtLeast(this);
  }
}
