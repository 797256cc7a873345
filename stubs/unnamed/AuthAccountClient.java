// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Flag-package holder: caches the resolved config package name of its flag package. */
public final class AuthAccountClient {
    public static String cachedValue;

    private AuthAccountClient() {}
}
