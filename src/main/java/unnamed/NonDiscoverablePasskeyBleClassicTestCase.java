/*
 * Declares test case 135, which reuses the non-discoverable passkey task and availability check of
 * its base class but gives its own title and the scenario for a BLE-spec handshake followed by a
 * classic profile connection.
 */
package unnamed;

public final class NonDiscoverablePasskeyBleClassicTestCase extends NonDiscoverablePasskeyTestCase {

  @Override
  public final int getId() {
    return 135;
  }

  @Override
  public final TestConfig2 createConfig() {
    TestConfigBuilder configBuilder = TestConfig2.builder();
    configBuilder.setTitle(R.string.passkey_in_non_discoverable_mode_for_handshake_to_ble_spec_and_connect_to_classic_card_title);
    configBuilder.setHint(R.string.passkey_in_non_discoverable_mode_card_hint);
    configBuilder.setTestTypes(ImmutableList.of(TestScenario.TEST_NOT_SENDING_PASSKEY_IN_NON_DISCOVERABLE_MODE_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_CLASSIC_PROFILE_CONNECTION));
    configBuilder.setFlags(0);
    return configBuilder.build();
  }
}
