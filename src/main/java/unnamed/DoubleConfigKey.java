/*
 * Lists double-valued configuration keys. Each one pairs the SharedPreferences key string that
 * LocalConfigs reads and writes with the default returned when the key is absent; LocalConfigs
 * stores the values as long bit patterns.
 */
package unnamed;

/** Double-valued local configuration keys and their default values. */
public enum DoubleConfigKey {
  DISTANCE_SHOW_NOTIFICATION_THRESHOLD("distance_show_notification_threshold", 0.6),
  /**
   * Integer literals such as 10 are widened to double, giving a default of 10.0.
   */
  CAL_TEST_RSSI_STANDARD_DEVIATION_THRESHOLD("cal_test_rssi_standard_deviation_threshold", 10),
  CAL_TEST_MUST_POPUP_DISTANCE("cal_test_must_popup_distance", 0.3),
  CAL_TEST_MUST_POPUP_RSSI_MEAN_THRESHOLD("cal_test_must_popup_rssi_mean_threshold", 3),
  CAL_TEST_MUST_POPUP_RSSI_STANDARD_DEVIATION_THRESHOLD(
      "cal_test_must_popup_rssi_standard_deviation_threshold", 3),
  CAL_TEST_MUST_POPUP_GOOD_RSSI_RATIO("cal_test_must_popup_good_rssi_ratio", 0.9),
  CAL_TEST_ADVERTISING_INTERVAL_GOOD_RATIO("cal_test_advertising_interval_good_ratio", 0.9),
  CAL_TEST_ADVERTISING_STRICT_INTERVAL_GOOD_RATIO(
      "cal_test_advertising_strict_interval_good_ratio", 0.9),

  CAL_TEST_MUST_NOT_POPUP_DISTANCE("cal_test_must_not_popup_distance", 1.2),
  CAL_TEST_MUST_NOT_POPUP_RSSI_MEAN_THRESHOLD("cal_test_must_not_popup_rssi_mean_threshold", 4),
  CAL_TEST_MUST_NOT_POPUP_RSSI_STANDARD_DEVIATION_THRESHOLD(
      "cal_test_must_not_popup_rssi_standard_deviation_threshold", 3.2),
  CAL_TEST_MUST_NOT_POPUP_GOOD_RSSI_RATIO("cal_test_must_not_popup_good_rssi_ratio", 0.9),
  ;

  public final String key;
  public final double defaultValue;

  DoubleConfigKey(String key, double defaultValue) {
    this.key = key;
    this.defaultValue = defaultValue;
  }
}
