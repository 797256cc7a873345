/*
 * Hands kind 0 and its single dependency to GraphFactory unchanged.
 */
package unnamed;

/** Factory of the startup graph: scoped binding provided by the module. */
final class ModuleScopedFactory extends GraphFactory {
    ModuleScopedFactory(Object p0) {
        super(0, p0);
    }
}
