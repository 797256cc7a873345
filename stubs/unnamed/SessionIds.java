// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Default client session id number. */
public final class SessionIds {
    public static int defaultId = 0;

    private SessionIds() {}
}
