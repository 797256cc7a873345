// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Names an app-private process (its suffix starts with ':') as the main process. */
public interface CustomMainProcess {
    String value();
}
