// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** One recorded application exit: the process that exited and when. */
public final class AppExitEvent {
    public final String processName;
    public final long timestamp;

    public AppExitEvent(String processName, long timestamp) {
        this.processName = processName;
        this.timestamp = timestamp;
    }
}
