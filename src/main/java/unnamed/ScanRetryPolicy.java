/*
 * Immutable; a single comparison decides each retry.
 */
package unnamed;

/** How many times a failed BLE scan of the tag library is started again before it gives up. */
public final class ScanRetryPolicy {
    /** The policy of the GATT client: three retries after the first failure. */
    public static final ScanRetryPolicy DEFAULT = new ScanRetryPolicy(3);

    private final int maxRetries;

    public ScanRetryPolicy(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    /** Whether another attempt may follow the given number of failed ones. */
    public final boolean allowsRetry(int failures) {
        // With DEFAULT, failures 1 to 3 allow a retry and the fourth does not, so at most four
        // attempts run in all.
        return failures <= maxRetries;
    }
}
