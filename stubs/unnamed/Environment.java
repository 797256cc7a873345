// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** The library's current environment state, read when its preferences are first provided. */
public final class Environment {
    public static final EnvironmentState current = new EnvironmentState();

    private Environment() {}
}
