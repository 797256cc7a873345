/*
 * Holds fixed Bluetooth LE timing and retry values as an immutable value object. Every instance
 * receives the same constants, so any two instances are equal and share a hash. equals, hashCode
 * and toString all cover the eleven fields, plus a skipBluetoothAdapterEnabledCheck value that has
 * no field and is treated as false.
 */
package unnamed;

public final class BleConfig {
  /**
   * Shared instance; since every instance holds the same values, it equals any other BleConfig
   * built here.
   */
  public static final BleConfig DEFAULT = new BleConfig(null);
  private final int standardInRangeScanTimeoutMillis;
  private final int standardScanToConnectTimeoutMillis;
  private final int standardConnectTimeoutMillis;
  private final int standardMaxConnectionRetryCount;
  private final int connectByMacAddressTimeoutMillis;
  private final int cachedMacAddressFreshnessPeriodMillis;
  private final long notificationTimeoutMillis;
  private final long accessoryRingingTimeoutMillis;
  private final int requestConnectionPriorityRetryCount;
  private final long requestConnectionPriorityRetryScheduleDelayMillis;
  private final long autoBatchReportDelayMillis;

  /**
   * The argument is never read, and every field gets the same literal, for example 6000 ms for the
   * in-range scan and 10 connection retries.
   */
  public BleConfig(byte[] unused) {
    this.standardInRangeScanTimeoutMillis = 6000;
    this.standardScanToConnectTimeoutMillis = 10000;
    this.standardConnectTimeoutMillis = 60000;
    this.standardMaxConnectionRetryCount = 10;
    this.connectByMacAddressTimeoutMillis = 2000;
    // 300000 ms is five minutes; the autoBatchReportDelayMillis below is 600000 ms, ten minutes.
    this.cachedMacAddressFreshnessPeriodMillis = 300000;
    this.notificationTimeoutMillis = 2000L;
    this.accessoryRingingTimeoutMillis = 3000L;
    this.requestConnectionPriorityRetryCount = 3;
    this.requestConnectionPriorityRetryScheduleDelayMillis = 5000L;
    this.autoBatchReportDelayMillis = 600000L;
  }

  /**
   * Returns the same field as getAccessoryRingingTimeoutMillis; the two notification accessors
   * below likewise return one shared field.
   */
  public final long accessoryRingingTimeoutMillis() {
    return this.accessoryRingingTimeoutMillis;
  }

  public final long notificationTimeoutMillis() {
    return this.notificationTimeoutMillis;
  }

  public final long getAccessoryRingingTimeoutMillis() {
    return this.accessoryRingingTimeoutMillis;
  }

  public final long getNotificationTimeoutMillis() {
    return this.notificationTimeoutMillis;
  }

  public final void skipBluetoothAdapterEnabledCheck() {}

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof BleConfig) {
      BleConfig bleConfig = (BleConfig) obj;
      // All eleven fields must match; the skip flag has no field, so it never makes two instances
      // differ.
      if (this.standardInRangeScanTimeoutMillis == bleConfig.standardInRangeScanTimeoutMillis && this.standardScanToConnectTimeoutMillis == bleConfig.standardScanToConnectTimeoutMillis && this.standardConnectTimeoutMillis == bleConfig.standardConnectTimeoutMillis && this.standardMaxConnectionRetryCount == bleConfig.standardMaxConnectionRetryCount && this.connectByMacAddressTimeoutMillis == bleConfig.connectByMacAddressTimeoutMillis && this.cachedMacAddressFreshnessPeriodMillis == bleConfig.cachedMacAddressFreshnessPeriodMillis && this.notificationTimeoutMillis == bleConfig.notificationTimeoutMillis && this.accessoryRingingTimeoutMillis == bleConfig.accessoryRingingTimeoutMillis && this.requestConnectionPriorityRetryCount == bleConfig.requestConnectionPriorityRetryCount && this.requestConnectionPriorityRetryScheduleDelayMillis == bleConfig.requestConnectionPriorityRetryScheduleDelayMillis && this.autoBatchReportDelayMillis == bleConfig.autoBatchReportDelayMillis) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts from the first int XOR 1000003, then for each later value multiplies by 1000003 and
    // XORs the value in. The fixed order is the six ints, 1237, notification, ringing, retry
    // count, retry delay and batch delay, so reordering changes every hash.
    int i = this.standardInRangeScanTimeoutMillis;
    int i2 = this.standardScanToConnectTimeoutMillis;
    int i3 = this.standardConnectTimeoutMillis;
    int i4 = this.standardMaxConnectionRetryCount;
    int i5 = this.connectByMacAddressTimeoutMillis;
    int i6 = this.cachedMacAddressFreshnessPeriodMillis;
    // Each long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does;
    // 2000L folds to 2000 because its high half is zero.
    long j = this.autoBatchReportDelayMillis;
    long j2 = this.accessoryRingingTimeoutMillis;
    long j3 = this.requestConnectionPriorityRetryScheduleDelayMillis;
    long j4 = this.notificationTimeoutMillis;
    // 1237 is the hash of the always-false skipBluetoothAdapterEnabledCheck
    return (((((((((((((((((((((((i ^ 1000003) * 1000003) ^ i2) * 1000003) ^ i3) * 1000003) ^ i4) * 1000003) ^ i5) * 1000003) ^ i6) * 1000003) ^ 1237) * 1000003) ^ ((int) (j4 ^ (j4 >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.requestConnectionPriorityRetryCount) * 1000003) ^ ((int) (j3 ^ (j3 >>> 32)))) * 1000003) ^ ((int) (j ^ (j >>> 32))));
  }

  @Override
  public final String toString() {
    int i = this.standardInRangeScanTimeoutMillis;
    int i2 = this.standardScanToConnectTimeoutMillis;
    int i3 = this.standardConnectTimeoutMillis;
    int i4 = this.standardMaxConnectionRetryCount;
    int i5 = this.connectByMacAddressTimeoutMillis;
    int i6 = this.cachedMacAddressFreshnessPeriodMillis;
    long j = this.notificationTimeoutMillis;
    long j2 = this.accessoryRingingTimeoutMillis;
    // The skip flag is printed as the literal false between the sixth field and
    // notificationTimeoutMillis, the same place it takes in hashCode.
    return "BleConfig{standardInRangeScanTimeoutMillis=" + i + ", standardScanToConnectTimeoutMillis=" + i2 + ", standardConnectTimeoutMillis=" + i3 + ", standardMaxConnectionRetryCount=" + i4 + ", connectByMacAddressTimeoutMillis=" + i5 + ", cachedMacAddressFreshnessPeriodMillis=" + i6 + ", skipBluetoothAdapterEnabledCheck=" + false + ", notificationTimeoutMillis=" + j + ", accessoryRingingTimeoutMillis=" + j2 + ", requestConnectionPriorityRetryCount=" + this.requestConnectionPriorityRetryCount + ", requestConnectionPriorityRetryScheduleDelayMillis=" + this.requestConnectionPriorityRetryScheduleDelayMillis + ", autoBatchReportDelayMillis=" + this.autoBatchReportDelayMillis + "}";
  }

  /**
   * throw null raises NullPointerException, so instances come only from the byte[] constructor.
   */
  public BleConfig() {
    throw null;
  }
}
