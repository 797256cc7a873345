// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** The library's environment singleton; reading {@link Environment#current} sets it up once. */
public final class EnvironmentState {
    EnvironmentState() {}
}
