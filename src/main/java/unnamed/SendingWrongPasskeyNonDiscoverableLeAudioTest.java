/*
 * Registers test 139, the wrong-passkey scenario in which the provider is non-discoverable and has
 * an LE Audio connection. It supplies the title, description, one scenario and flags of 0 through
 * the TestConfig2 builder.
 */
package unnamed;

public final class SendingWrongPasskeyNonDiscoverableLeAudioTest
    extends SendingWrongPasskeyTestCase {
  public SendingWrongPasskeyNonDiscoverableLeAudioTest() {}

  @Override
  public int getTestId() {
    // This ID is distinct from 132 and 133, which the sibling wrong-passkey tests return.
    return 139;
  }

  @Override
  public TestConfig2 getInfo() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setTitle(R.string.test_name_sending_wrong_passkey_in_non_discoverable_mode_with_le_audio_connection);
    builder.setDescription(R.string.test_desc_sending_wrong_passkey_in_non_discoverable_mode_with_le_audio_connection);
    builder.setScenarios(ImmutableList.of(TestScenario.TEST_SENDING_WRONG_PASSKEY_IN_NON_DISCOVERABLE_MODE_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_LE_AUDIO_CONNECTION));
    builder.setFlags(0);
    return builder.build();
  }
}
