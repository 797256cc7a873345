// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Default values of the flag client. */
public final class DefaultsHolder {
    public final long syncIntervalMillis = 86400000L;
}
