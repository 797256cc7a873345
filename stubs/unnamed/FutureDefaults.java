// Stand-in for a Guava futures-internal holder (outside library, not rebuilt here).
package unnamed;

/** Holds the shared FutureFactory. */
public final class FutureDefaults {
    public static final FutureFactory INSTANCE = new FutureFactory();

    private FutureDefaults() {
    }
}
