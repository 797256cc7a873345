/*
 * Passes kind 0 and its single dependency to GraphFactory unchanged.
 */
package unnamed;

/** Factory of the startup graph: adapter provided by the module. */
final class ModuleAdapterFactory extends GraphFactory {
    ModuleAdapterFactory(Object p0) {
        super(0, p0);
    }
}
