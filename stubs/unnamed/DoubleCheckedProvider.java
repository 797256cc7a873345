// Stand-in for dagger.internal.DoubleCheck (outside library, not rebuilt here).
package unnamed;

/** Scoped provider: the wrapped provider runs once, under a lock, and its instance is shared by all threads. */
public final class DoubleCheckedProvider implements DependencyProvider {
    private static final Object UNINITIALIZED = new Object();

    private volatile DependencyProvider provider;
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheckedProvider(DependencyProvider provider) {
        this.provider = provider;
    }

    public static DependencyProvider of(DependencyProvider provider) {
        if (provider instanceof DoubleCheckedProvider) {
            return provider;
        }
        return new DoubleCheckedProvider(provider);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // Dagger's DoubleCheck throws when the delegate calls back into this provider
                    // and gets a different instance. Here no such check is made, and the outer
                    // call's instance overwrites the inner one.
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
