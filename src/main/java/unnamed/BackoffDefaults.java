/*
 * Holds one constant and cannot be instantiated, since its only constructor is private.
 */
package unnamed;

import java.time.Duration;

/** The default of the BLE scan backoff. */
public final class BackoffDefaults {
    /** The usual first wait before a failed scan is tried again. */
    public static final Duration DEFAULT_DELAY = Duration.ofMillis(500);

    private BackoffDefaults() {
    }
}
