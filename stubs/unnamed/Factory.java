// Stand-in for dagger.internal.Factory (outside library, not rebuilt here).
package unnamed;

/** An unscoped provider of the graph (each get() may build a new instance). */
public interface Factory extends DependencyProvider {
    /** Scopes a provider: its instance is created once and then shared. */
    static DependencyProvider of(DependencyProvider provider) {
        // Dagger's own Factory declares no static method like this one; Dagger scopes a provider
        // through DoubleCheck.provider instead.
        return DoubleCheckedProvider.of(provider);
    }
}
