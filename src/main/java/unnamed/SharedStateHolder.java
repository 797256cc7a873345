/*
 * A single factory with no dependencies, reached through INSTANCE; the private constructor
 * prevents other instances.
 */
package unnamed;

/** Shared state binding of the startup graph (no dependencies; scoped, so created once). */
final class SharedStateHolder extends GraphFactory {
    static final SharedStateHolder INSTANCE = new SharedStateHolder();

    private SharedStateHolder() {
        super(0);
    }
}
