// Stand-in for dagger.internal.DelegateFactory (outside library, not rebuilt here).
package unnamed;

/** Placeholder provider that breaks a dependency cycle; its delegate is set once the real provider exists. */
public final class DelegateProvider implements DependencyProvider {
    public DependencyProvider delegate;

    public DelegateProvider() {}

    @Override
    public Object get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
