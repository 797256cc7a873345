/*
 * Describes the not-sending-passkey test, id 128, and builds a fresh NotSendingPasskeyTask for
 * each run. createTask and isAvailable are final, so both Seeker variants inherit them and differ
 * only in id and description.
 */
package unnamed;

import android.os.Bundle;

public class NotSendingPasskeyTestDefinition implements FastPairTest {
  @Override
  public int getTestId() {
    return 128;
  }

  @Override
  public TestConfig2 getDescription() {
    TestConfigBuilder audioGrantTask = TestConfig2.builder();
    audioGrantTask.setTitleRes(R.string.passkey_not_sent_title);
    audioGrantTask.setDescriptionRes(R.string.passkey_audio_grant_description);
    audioGrantTask.setTestTypes(ImmutableList.p(TestScenario.TEST_NOT_SENDING_PASSKEY));
    audioGrantTask.setFlags(0);
    return audioGrantTask.build();
  }

  @Override
  public final ModuleTask createTask() {
    return new NotSendingPasskeyTask();
  }

  @Override
  public final boolean isAvailable(Bundle bundle) {
    return ObfuscatedBase.isSdkAtLeast(this);
  }
}
