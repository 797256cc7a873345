/*
 * Registers test 133, the wrong-passkey scenario in which the seeker supports the BLE spec and
 * uses an LE Audio connection. It supplies title, description, one scenario and flags of 0 through
 * the TestConfig2 builder.
 */
package unnamed;

/* Subclass of SendingWrongPasskeyTestCase that sets specific features / rules around the scenario
 * to be tested. */
public final class SendingWrongPasskeyWithSeekerLeAudioTest
    extends SendingWrongPasskeyTestCase {
  public SendingWrongPasskeyWithSeekerLeAudioTest() {}

  @Override
  public int getTestId() {
    // This ID is distinct from 132 and 139, which the sibling wrong-passkey tests return.
    return 133;
  }

  @Override
  public TestConfig2 getInfo() {
    TestConfigBuilder builder = TestConfig2.builder();
    builder.setTitle(R.string.test_name_sending_wrong_passkey_in_with_seeker_support_ble_spec_and_le_audio_connection);
    builder.setDescription(R.string.test_desc_sending_wrong_passkey);
    builder.setScenarios(ImmutableList.of(TestScenario.TEST_SENDING_WRONG_PASSKEY_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_LE_AUDIO_CONNECTION));
    builder.setFlags(0);
    return builder.build();
  }
}
