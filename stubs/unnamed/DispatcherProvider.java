// Stand-in for kotlinx.coroutines.Dispatchers (outside library, not rebuilt here).
package unnamed;

/** Holder of Dispatchers.Default. */
public final class DispatcherProvider {
    public static final SectionItem defaultDispatcher =
            new SectionItem("DefaultDispatcher", Math.max(2, Runtime.getRuntime().availableProcessors()));

    private DispatcherProvider() {}
}
