/*
 * Lists the test scenarios as enum constants, each carrying a human-readable description and a
 * requiresSeeker flag set once through the constructor. Both fields are public and final, so
 * callers read them directly and nothing in the enum changes after class initialization. The
 * constants are grouped by feature area, and within a group the flag is usually the same.
 * Declaration order fixes ordinal() and the order of values(), so inserting or moving a constant
 * shifts the ordinal of every constant after it.
 */
package unnamed;

/** Enum class to define supported test scenarios. */
public enum TestScenario {
  /**
   * As the first constant, the scan scenario has ordinal 0 and heads values().
   */
  TEST_SCAN_DEVICE("Scan device", false),
  /**
   * The four calibration scenarios, from here through TEST_CALIBRATION_MUST_SHOW_NOTIFICATION, all
   * pass true for requiresSeeker. The two distance variants differ only in whether the description
   * says a notification must or must not pop up.
   */
  TEST_CALIBRATION_1M("Calibration test in 1m", true),
  TEST_CALIBRATION_MUST_NOT_SHOW_NOTIFICATION(
      "Calibration test in the distance MUST NOT popup notification", true),
  TEST_CALIBRATION_MUST_SHOW_NOTIFICATION(
      "Calibration test in the distance MUST popup notification", true),
  /**
   * The integration scenarios through TEST_INTEGRATION_WITH_SEEKER_SUPPORT_BLE_SPEC_AT_LEAST_U all
   * set requiresSeeker to true. Their suffixes combine whether the seeker supports the BLE spec
   * with either an LE audio or classic profile connection, or with the AT_LEAST_U condition.
   */
  TEST_INTEGRATION("Integration test", true),
  TEST_INTEGRATION_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_LE_AUDIO_CONNECTION(
      "Integration test with seeker support BLE spec and LE audio connection", true),
  TEST_INTEGRATION_WITH_SEEKER_NOT_SUPPORT_BLE_SPEC_AND_CLASSIC_PROFILE_CONNECTION(
      "Integration test with seeker not support BLE spec and classic profile connection", true),
  TEST_INTEGRATION_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_CLASSIC_PROFILE_CONNECTION(
      "Integration test with seeker support BLE spec test and classic profile connection", true),
  TEST_INTEGRATION_WITH_SEEKER_NOT_SUPPORT_BLE_SPEC_AT_LEAST_U(
      "Integration test with seeker not support BLE spec at least U", true),
  TEST_INTEGRATION_WITH_SEEKER_SUPPORT_BLE_SPEC_AT_LEAST_U(
      "Integration test with seeker support BLE spec test at least U", true),
  /**
   * Every scenario from here through the BATT advertisement check passes false. The group covers
   * account key broadcasting, retroactive pairing, personalized names and battery behaviour.
   */
  TEST_ACCOUNT_KEY_BROADCAST("Account Key Broadcasting", false),
  TEST_RETROACTIVE_PAIR("Retroactive pair", false),
  TEST_PERSONALIZED_NAME_UPDATE("Personalized Name update", false),
  TEST_PERSONALIZED_NAME_WITH_PROVIDER_FIRST_TIME_PAIRING(
      "Personalized Name with provider first time pairing", false),
  TEST_BATTERY_NOTIFICATION_VERIFICATION("Battery notification verification", false),
  TEST_BATTERY_SUPPRESS_NOTIFICATION_VERIFICATION("Battery suppress notification verification",
      false),
  TEST_BATTERY_LEVEL_UPDATE_VERIFICATION("Battery level update verification", false),
  TEST_BATTERY_LEVEL_UPDATE_VERIFICATION_WITH_CLASSIC_PROFILE_CONNECTION(
      "Battery level update verification with classic profile connection", false),
  TEST_BATTERY_LEVEL_UPDATE_VERIFICATION_WITH_LE_AUDIO_CONNECTION(
      "Battery level update verification with LE audio connection", false),
  TEST_BATT_VALIDATE_ADVERTISEMENT_WHEN_BOTH_BUDS_ARE_UNDOCKED(
      "[BATT] Validate Advertisement When Both Buds are Undocked", false),

  /**
   * The auto pairing, auto subsequent pairing and cross-seeker scenarios, up to
   * TEST_CROSS_SEEKERS_AUTO_SUBSEQUENT_PAIRING, all pass false for requiresSeeker.
   */
  TEST_AUTO_PAIRING("Auto pairing test", false),
  TEST_AUTO_PAIRING_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_LE_AUDIO_CONNECTION(
      "Auto pairing test with seeker support BLE spec and LE audio connection", false),
  TEST_AUTO_PAIRING_WITH_SEEKER_NOT_SUPPORT_BLE_SPEC_AND_CLASSIC_PROFILE_CONNECTION(
      "Auto pairing test with seeker not support BLE spec and classic profile connection", false),
  TEST_AUTO_PAIRING_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_CLASSIC_PROFILE_CONNECTION(
      "Auto pairing test with seeker support BLE spec and classic profile connection", false),
  TEST_AUTO_SUBSEQUENT_PAIRING("Auto subsequent pairing test", false),
  TEST_AUTO_SUBSEQUENT_PAIRING_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_LE_AUDIO_CONNECTION(
      "Auto subsequent pairing test with seeker support BLE spec and LE audio connection", false),
  TEST_AUTO_SUBSEQUENT_PAIRING_WITH_SEEKER_NOT_SUPPORT_BLE_SPEC_AND_CLASSIC_PROFILE_CONNECTION(
      "Auto subsequent pairing test with seeker not support BLE spec and classic profile connection",
      false),
  TEST_AUTO_SUBSEQUENT_PAIRING_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_CLASSIC_PROFILE_CONNECTION(
      "Auto subsequent pairing test with seeker support BLE spec and classic profile connection",
      false),
  /**
   * The four cross-seeker variants cover each pairing of LE audio and non LE audio phones as
   * source and target. The general cross-seeker case follows them.
   */
  TEST_CROSS_SEEKERS_AUTO_SUBSEQUENT_PAIRING_FROM_LE_AUDIO_PHONE_TO_LE_AUDIO_PHONE(
      "Cross seekers auto subsequent pairing from LE audio phone to LE audio phone", false),
  TEST_CROSS_SEEKERS_AUTO_SUBSEQUENT_PAIRING_FROM_LE_AUDIO_PHONE_TO_NON_LE_AUDIO_PHONE(
      "Cross seekers auto subsequent pairing from LE audio phone to non LE audio phone", false),
  TEST_CROSS_SEEKERS_AUTO_SUBSEQUENT_PAIRING_FROM_NON_LE_AUDIO_PHONE_TO_LE_AUDIO_PHONE(
      "Cross seekers auto subsequent pairing from non LE audio phone to LE audio phone", false),
  TEST_CROSS_SEEKERS_AUTO_SUBSEQUENT_PAIRING_FROM_NON_LE_AUDIO_PHONE_TO_NON_LE_AUDIO_PHONE(
      "Cross seekers auto subsequent pairing from non LE audio phone to non LE audio phone", false),
  TEST_CROSS_SEEKERS_AUTO_SUBSEQUENT_PAIRING("Cross seekers auto subsequent pairing", false),

  /**
   * The firmware version, active noise control and ringing scenarios, through the
   * ringing-with-timeout variants, all pass false. Each of the five base scenarios is followed by
   * a classic profile connection variant and an LE audio connection variant.
   */
  TEST_FIRMWARE_VERSION("Firmware version", false),
  TEST_FIRMWARE_VERSION_WITH_CLASSIC_PROFILE_CONNECTION(
      "Firmware version with classic profile connection", false),
  TEST_FIRMWARE_VERSION_WITH_LE_AUDIO_CONNECTION("Firmware version with LE audio connection",
      false),
  TEST_ACTIVE_NOISE_CONTROL_VERIFICATION("Active noise control verification", false),
  TEST_ACTIVE_NOISE_CONTROL_VERIFICATION_WITH_CLASSIC_PROFILE_CONNECTION(
      "Active noise control verification with classic profile connection", false),
  TEST_ACTIVE_NOISE_CONTROL_VERIFICATION_WITH_LE_AUDIO_CONNECTION(
      "Active noise control verification with LE audio connection", false),
  TEST_ACTIVE_NOISE_CONTROL_DISABLE("Active noise control disable", false),
  TEST_ACTIVE_NOISE_CONTROL_DISABLE_WITH_CLASSIC_PROFILE_CONNECTION(
      "Active noise control disable with classic profile connection", false),
  /**
   * The extra parentheses around the literal do not change the argument; it is still a single
   * String constant.
   */
  TEST_ACTIVE_NOISE_CONTROL_DISABLE_WITH_LE_AUDIO_CONNECTION((
      "Active noise control disable with LE audio connection"), false),
  TEST_RINGING_A_DEVICE("Ringing a device", false),
  TEST_RINGING_A_DEVICE_WITH_CLASSIC_PROFILE_CONNECTION("Ringing a device with classic profile connction", false),
  TEST_RINGING_A_DEVICE_WITH_LE_AUDIO_CONNECTION("Ringing a device with LE audio connection",
      false),
  TEST_RINGING_A_DEVICE_WITH_TIMEOUT("Ringing a device with timeout", false),
  TEST_RINGING_A_DEVICE_WITH_TIMEOUT_AND_CLASSIC_PROFILE_CONNECTION(
      "Ringing a device with timeout and classic profile connection", false),
  TEST_RINGING_A_DEVICE_WITH_TIMEOUT_AND_LE_AUDIO_CONNECTION(
      "Ringing a device with timeout and LE audio connection", false),
  /**
   * This block mixes flags. The address, audio UUID, IRK reset and reserved-bits checks pass
   * false, while the three distance half sheet scenarios between them pass true.
   */
  TEST_ADVERTISE_ADDRESS_VERIFICATION("Advertise address verification", false),
  TEST_DISTANCE_ALWAYS_SHOW_HALF_SHEET("Distance always show half sheet", true),
  TEST_DISTANCE_MAX_TWENTY_PERCENT_SHOW_HALF_SHEET("Distance max 20% show half sheet", true),
  TEST_DISTANCE_NEVER_SHOW_HALF_SHEET("Distance never show half sheet", true),
  TEST_COMMON_AUDIO_SERVICE_UUID_VERIFICATION("Common audios service UUID verification", false),
  TEST_IRK_RESET_VERIFICATION("IRK reset verification", false),
  /**
   * The description is split across two literals joined with +. As a constant expression it yields
   * one String, with a single space between "bits" and "verification".
   */
  TEST_KEY_BASED_REQUEST_FLAGS_RESERVED_BITS_VERIFICATION("key based request flags reserved bits "
      + "verification", false),
  /**
   * Every scenario from here through TEST_HEARING_AID_RETROACTIVE_PAIRING passes true. The range
   * covers public key based pairing, passkey handling, Sass, temporary pairing and hearing aid
   * pairing.
   */
  TEST_PUBLIC_KEY_BASED_PAIRING_REQUEST_IN_NON_DISCOVERABLE_MODE(
      "Public key based pairing request in non discoverable mode", true),
  TEST_PUBLIC_KEY_BASED_PAIRING_REQUEST_AFTER_RETROACTIVE_PAIR("Public key based pairing request "
      + "after retroactive pair", true),
  TEST_PUBLIC_KEY_BASED_PAIRING_REQUEST_AFTER_DEVICE_BONDED("Public key based pairing request "
      + "after device bonded", true),
  TEST_PUBLIC_KEY_BASED_PAIRING_FAILED("Public key based pairing failed", true),
  TEST_PUBLIC_KEY_BASED_PAIRING_FAILED_IN_NON_DISCOVERABLE_MODE(
      "Public key based pairing failed in non discoverable mode", true),
  /**
   * Passkey scenarios come as a base case plus classic profile and LE audio variants. That set is
   * repeated for not sending a passkey and for sending a wrong one, and then both again in
   * non-discoverable mode.
   */
  TEST_NOT_SENDING_PASSKEY("Not sending passkey", true),
  TEST_NOT_SENDING_PASSKEY_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_CLASSIC_PROFILE_CONNECTION(
      "Not sending passkey with seeker support BLE spec and classic profile connection", true),
  /**
   * As with the active noise control entry above, the parentheses leave the argument a single
   * String constant.
   */
  TEST_NOT_SENDING_PASSKEY_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_LE_AUDIO_CONNECTION((
      "Not sending passkey with seeker support BLE spec and LE audio connection"), true),
  TEST_SENDING_WRONG_PASSKEY("Sending wrong passkey", true),
  TEST_SENDING_WRONG_PASSKEY_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_CLASSIC_PROFILE_CONNECTION(
      "Sending wrong passkey with seeker support BLE spec and classic profile connection", true),
  TEST_SENDING_WRONG_PASSKEY_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_LE_AUDIO_CONNECTION(
      "Sending wrong passkey with seeker support BLE spec and LE audio connection", true),
  TEST_NOT_SENDING_PASSKEY_IN_NON_DISCOVERABLE_MODE("Not sending passkey in non-discoverable mode",
      true),
  TEST_NOT_SENDING_PASSKEY_IN_NON_DISCOVERABLE_MODE_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_CLASSIC_PROFILE_CONNECTION(
      "Not sending passkey in non-discoverable mode with seeker support BLE spec and classic "+
      "profile connection", true),
  TEST_NOT_SENDING_PASSKEY_IN_NON_DISCOVERABLE_MODE_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_LE_AUDIO_CONNECTION(
      "Not sending passkey in non-discoverable mode with seeker support BLE spec and LE audio "+
      "connection", true),
  TEST_SENDING_WRONG_PASSKEY_IN_NON_DISCOVERABLE_MODE("Sending wrong passkey in non-discoverable mode",
      true),
  TEST_SENDING_WRONG_PASSKEY_IN_NON_DISCOVERABLE_MODE_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_CLASSIC_PROFILE_CONNECTION(
      "Sending wrong passkey in non-discoverable mode with seeker support BLE spec and " +
      "classic profile connection", true),
  TEST_SENDING_WRONG_PASSKEY_IN_NON_DISCOVERABLE_MODE_WITH_SEEKER_SUPPORT_BLE_SPEC_AND_LE_AUDIO_CONNECTION(
      "Sending wrong passkey in non-discoverable mode with seeker support BLE spec " +
      "and LE audio connection", true),
  /**
   * These four Sass scenarios leave the word Sass out of their constant names; it appears only in
   * their descriptions.
   */
  TEST_SASS_PAYLOAD_VERIFICATION("Sass payload verification", true),
  TEST_MESSAGE_STREAM_VERIFICATION("Sass message stream verification", true),
  TEST_SWITCH_BACK_VERIFICATION("Sass switch back verification", true),
  TEST_SWITCH_ACTIVE_VERIFICATION("Sass switch active verification", true),
  TEST_INITIAL_PAIR_AND_TEMPORARY_PAIR("Initial pair and temporary pair", true),
  TEST_RETROACTIVE_PAIR_AND_SETTINGS_TEMPORARY_PAIR("Retroactive pair and settings temporary pair",
      true),
  TEST_TEMPORARY_PAIR_WRONG_ACCOUNT_KEY("Temporary pair wrong account key", true),
  TEST_SETTINGS_TEMPORARY_PAIR_WRONG_ACCOUNT_KEY("Settings temporary pair wrong account key", true),
  TEST_HEARING_AID_INITIAL_PAIRING("Hearing Aid initial pairing", true),
  TEST_HEARING_AID_SUBSEQUENT_PAIRING("Hearing Aid subsequent pairing", true),
  TEST_HEARING_AID_RETROACTIVE_PAIRING("Hearing Aid retroactive pairing", true),

  /**
   * The FP+ES and locator tag scenarios that close the enum all pass true except
   * TEST_SPOT_SCAN_CONNECT_TIMING.
   */
  TEST_SPOT_FP_ES_PROVISIONING("FP+ES provisioning", true),
  TEST_SPOT_FP_ES_UNPROVISIONING("FP+ES unprovisioning", true),
  TEST_SPOT_FP_ES_PROVISIONING_NON_OWNER_ACCOUNT_KEY("FP+ES provisioning using non-owner account key",
      true),
  TEST_SPOT_EIK_ROTATION("FP+ES EIK rotation", true),
  TEST_SPOT_RING_TILL_TIMEOUT("FP+ES ring till timeout", true),
  TEST_SPOT_RING_AND_STOP_BY_GATT("FP+ES ring and stop", true),
  TEST_SPOT_RING_AND_STOP_BY_BUTTON("FP+ES ring and stop by button", true),
  TEST_SPOT_READ_RINGING_STATE("FP+ES read ringing state", true),
  TEST_SPOT_SCAN_CONNECT_TIMING("FP+ES scan/connect timing", /* requiresSeeker= */ false),
  TEST_SPOT_CONFIG_OPS_AUTH("FP+ES authentication for config ops", true),
  TEST_SPOT_RINGING_AUTH("FP+ES authentication for ringing ops", true),
  TEST_SPOT_RINGING_IN_UTP_MODE_AUTH("FP+ES authentication for ringing ops in unwanted tracking protection mode", true),
  TEST_SPOT_ADVERTISEMENT_ROTATION("FP+ES advertisiement rotation", true),
  TEST_SPOT_UNWANTED_TRACKING_PREVENTION_MODE("FP+ES unwanted tracking prevention mode", true),
  TEST_SPOT_TAG_AUTORESET("Locator tag autoreset", true),
  TEST_SPOT_TAG_PROVISION_WITH_DELAY("Locator tag delayed provisioning", true),
  TEST_SPOT_AUTH_RETRY("FP+ES authentication retry", true),
  TEST_SPOT_ACCESSORY_NON_OWNER_INFO("Accessory non-owner information", true),
  TEST_SPOT_ACCESSORY_NON_OWNER_RINGING("Accessory non-owner ringing", true),
  /**
   * The description is the same as TEST_FIRMWARE_VERSION's. Only the constant itself and its
   * requiresSeeker value, true here and false there, tell the two apart.
   */
  TEST_SPOT_FIRMWARE_VERSION("Firmware version", true),
  TEST_SPOT_READ_COMPONENTS_STATE("Read components' state", true),
  TEST_SPOT_MULTICOMPONENT_TRACKING_MODE("Multi-component tracking mode", true),
  /**
   * As the last constant, this one ends the list with a semicolon, after which the fields and
   * constructor are declared. A scenario appended after it needs the semicolon moved to the new
   * last entry.
   */
  TEST_SPOT_ROLE_SWITCH("Role switch", true);

  /**
   * Text shown for the scenario. It is not unique across constants, so a lookup keyed by
   * description can match more than one scenario where two share the same text.
   */
  public final String description;
  /**
   * Per-scenario flag fixed at construction. The enum never reads it, so any branching on it
   * happens in callers.
   */
  public final boolean requiresSeeker;

  /**
   * Enum constructors are implicitly private and run once per constant during class
   * initialization, in declaration order. Each constant's two fields are therefore set before any
   * caller can reach it.
   */
  TestScenario(String description, boolean requiresSeeker) {
    this.description = description;
    this.requiresSeeker = requiresSeeker;
  }
}
