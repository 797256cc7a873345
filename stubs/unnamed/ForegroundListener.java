// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Told when the app comes to the foreground or goes to the background. */
public interface ForegroundListener {
    void onResumed(ClassLabel activity);

    void onBackground(ClassLabel activity);
}
