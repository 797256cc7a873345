/*
 * Lists long-valued configuration keys. Each one pairs its SharedPreferences key string with the
 * default that LocalConfigs returns when nothing is stored and that resetToDefaults writes back.
 */
package unnamed;

public enum LongConfigKey {
  TEST_FLAG_DO_NOT_CHANGE("test_flag_do_not_change", 20191018L),
  CAL_TEST_1M_TX_POWER_DIFF_TOLERANCE("cal_test_1m_tx_power_diff_tolerance", 8),
  CAL_TEST_V2_ADVERTISING_INTERVAL_THRESHOLD("cal_test_v2_advertising_interval_threshold", 200),
  CAL_TEST_MUST_POPUP_DURATION("cal_test_must_popup_duration", 30),
  CAL_TEST_ADVERTISING_GOOD_INTERVAL("cal_test_advertising_good_interval", 150),
  CAL_TEST_ADVERTISING_INTERVAL_MAX_THRESHOLD("cal_test_advertising_interval_max_threshold", 400),
  CAL_TEST_ADVERTISING_STRICT_GOOD_INTERVAL("cal_test_advertising_strict_good_interval", 200),
  CAL_TEST_ADVERTISING_STRICT_INTERVAL_MAX_THRESHOLD(
      "cal_test_advertising_strict_interval_max_threshold", 400),

  CAL_TEST_MUST_NOT_POPUP_DURATION("cal_test_must_not_popup_duration", 30),
  /**
   * Int literals such as 1 are widened to long in the constructor call.
   */
  SPOT_TEST_TRACKABLE_COMPONENTS("spot_test_trackable_components", 1),
  SPOT_DELAY_REMOVE_BOND_SECONDS("spot_delay_remove_bond_seconds", 15),

  ;

  public final String key;
  public final long defaultValue;

  LongConfigKey(String key, long defaultValue) {
    this.key = key;
    this.defaultValue = defaultValue;
  }
}
