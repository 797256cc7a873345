// Stand-in for Volley's DefaultRetryPolicy (outside library, not rebuilt here).
package unnamed;

/** Socket timeout of a request and how it grows on each of its (one) retries. */
public final class TimeoutRetryPolicy {
    /**
     * The retry count is fixed at one; DefaultRetryPolicy takes it as a constructor argument.
     */
    private static final int MAX_RETRIES = 1;

    private int currentTimeoutMs;
    private int retryCount;
    private final float backoffMultiplier;

    public TimeoutRetryPolicy(int initialTimeoutMs, float backoffMultiplier) {
        this.currentTimeoutMs = initialTimeoutMs;
        this.backoffMultiplier = backoffMultiplier;
    }

    public int getCurrentTimeout() {
        return currentTimeoutMs;
    }

    /** Prepares the next attempt, or rethrows error when no retry is left. */
    public void retry(HttpError error) throws HttpError {
        retryCount++;
        currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);
        if (retryCount > MAX_RETRIES) {
            throw error;
        }
    }
}
