/*
 * Shared Bluetooth LE constants: a refresh interval, a characteristic UUID built from a short
 * value, the service UUID wrapped as a ParcelUuid, and timeouts and delays stored as Duration
 * values.
 */
package unnamed;

import android.os.ParcelUuid;

import java.time.Duration;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** Shared durations and UUID constants. */
public final class BleConstants {
  /**
   * 60 seconds in milliseconds, which is 60000.
   */
  public static final long refreshIntervalMillis = TimeUnit.SECONDS.toMillis(60L);

  /**
   * UuidUtils expands the short value into a full UUID.
   */
  public static final UUID characteristicUuid = UuidUtils.fromShortUuid((short) 6227);
  public static final ParcelUuid serviceUuid = new ParcelUuid(
      FastPairUuids.SERVICE_UUID);
  public static final Duration connectTimeout = Duration.ofSeconds(5L);
  public static final Duration shortTimeout = Duration.ofSeconds(12L);
  public static final Duration mediumTimeout = Duration.ofSeconds(14L);
  public static final Duration longTimeout = Duration.ofSeconds(15L);
  public static final Duration scanTimeout = Duration.ofSeconds(20L);
  public static final Duration oneMinuteTimeout = Duration.ofMinutes(1L);
  /**
   * longTimeout, pairTimeout and fifteenSecondTimeout are all 15 seconds but are separate
   * constants, so changing one leaves the others as they are.
   */
  public static final Duration pairTimeout = Duration.ofSeconds(15L);
  public static final Duration retryTimeout = Duration.ofSeconds(30L);
  public static final Duration gattTimeout = Duration.ofSeconds(5L);
  public static final Duration sessionTimeout = Duration.ofSeconds(60L);
  public static final Duration pollTimeout = Duration.ofSeconds(5L);
  /**
   * The two delays, 200 and 500 milliseconds, are shorter than every timeout here.
   */
  public static final Duration shortDelay = Duration.ofMillis(200L);
  public static final Duration mediumDelay = Duration.ofMillis(500L);
  public static final Duration fifteenSecondTimeout = Duration.ofSeconds(15L);
  public static final Duration bondTimeout = Duration.ofSeconds(30L);
  /** How long a task waits for the account key after the initial pairing, by default. */
  public static final Duration WAIT_ACCOUNT_KEY_TIMEOUT = Duration.ofSeconds(5L);
}
