// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** A task run on a foreground/background transition. */
public interface ForegroundTask {
    void execute();
}
