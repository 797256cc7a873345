// Stand-in for a Guava futures-internal default object (outside library, not rebuilt here).
package unnamed;

/** The default object the future chains keep in FutureDefaults.INSTANCE; callers only read it. */
public final class FutureFactory {
    FutureFactory() {
    }
}
