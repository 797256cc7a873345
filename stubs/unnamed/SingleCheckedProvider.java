// Stand-in for dagger.internal.SingleCheck (outside library, not rebuilt here).
package unnamed;

/** Reusable provider: the instance is cached after the first get(); a race may build it twice, and one is kept. */
public final class SingleCheckedProvider implements DependencyProvider {
    private static final Object UNINITIALIZED = new Object();

    private volatile DependencyProvider provider;
    private volatile Object instance = UNINITIALIZED;

    private SingleCheckedProvider(DependencyProvider provider) {
        this.provider = provider;
    }

    public static DependencyProvider of(DependencyProvider provider) {
        if (provider instanceof SingleCheckedProvider || provider instanceof DoubleCheckedProvider) {
            return provider;
        }
        // A null provider is wrapped without a check, unlike Dagger's SingleCheck.of, which throws
        // NullPointerException; get() would then return the sentinel.
        return new SingleCheckedProvider(provider);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            DependencyProvider current = provider;
            if (current == null) {
                return instance;
            }
            result = current.get();
            instance = result;
            provider = null;
        }
        return result;
    }
}
