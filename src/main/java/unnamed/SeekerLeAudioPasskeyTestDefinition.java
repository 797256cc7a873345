/*
 * A variant of the not-sending-passkey test, id 130, for a seeker that supports the BLE spec with
 * an LE Audio connection; it runs the same NotSendingPasskeyTask and availability check as its
 * parent.
 */
package unnamed;

public final class SeekerLeAudioPasskeyTestDefinition extends NotSendingPasskeyTestDefinition {
  @Override
  public final int getTestId() {
    return 130;
  }

  @Override
  public final TestConfig2 getDescription() {
    TestConfigBuilder audioGrantTask = TestConfig2.builder();
    audioGrantTask.setTitleRes(R.string.passkey_seeker_le_audio_title);
    audioGrantTask.setDescriptionRes(R.string.passkey_audio_grant_description);
    audioGrantTask.setTestTypes(ImmutableList.p(TestScenario.TEST_NOT_SENDING_PASSKEY_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_LE_AUDIO_CONNECTION));
    audioGrantTask.setFlags(0);
    return audioGrantTask.build();
  }
}
