/*
 * Holds a default timeout of five seconds; the other durations created when the class loads are
 * not kept.
 */
package unnamed;

import java.time.Duration;

public final class Timeouts {
  public static final Duration defaultTimeout;

  static {
        Duration.ofMinutes(10L);
        Duration.ofSeconds(1L);
        Duration.ofSeconds(3L);
        Duration.ofSeconds(5L);
        Duration.ofSeconds(3L);
        defaultTimeout = Duration.ofSeconds(5L);
  }
}
