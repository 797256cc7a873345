/*
 * Each constant carries the string key under which LocalConfigs keeps its value, plus the default;
 * six keys default to true, while every SKIP_ key and the battery and HA test switches default to
 * false, so those behaviours need an explicit setting.
 */
package unnamed;

/**
 * Boolean-valued local configuration keys and their default values, read and written by
 * LocalConfigs.
 */
public enum BoolConfigKey {
  ENABLE_TWO_BYTE_SALT("enable_two_byte_salt", true),
  ENABLE_FEATURES_FOR_V3("enable_features_for_v3", true),
  ENABLE_FIRMWARE_VERSION_UPDATE("enable_firmware_version_update", true),
  ENABLE_BATT_TESTS("enable_batt_tests", false),
  ENABLE_HA_VULNERABILITY_TESTS("enable_ha_vulnerability_tests", false),
  ENABLE_QUERY_BY_MODEL_ID("enable_query_by_model_id", true),
  ENABLE_VALIDATOR_CONNECTION_API("enable_validator_connection_api", true),
  ENABLE_SPOT_TESTS("enable_spot_tests", true),
  SKIP_BONDING_FOR_SPOT_LOCATOR_TAGS("skip_bonding_for_spot_locator_tags", false),
  SKIP_MODEL_ID_CHECK("skip_model_id_check", false),
  SKIP_PAIRING_TIME_VERIFICATION_ON_INTEGRATION("skip_pairing_time_verification_on_integration", false),
  ;

  public final String key;
  public final boolean defaultValue;

  BoolConfigKey(String key, boolean defaultValue) {
    this.key = key;
    this.defaultValue = defaultValue;
  }
}
