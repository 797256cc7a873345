/*
 * Hands kind 0 and its single dependency to GraphFactory unchanged.
 */
package unnamed;

/** Factory of the startup graph: wrapper provided by the module. */
final class ModuleWrapperFactory extends GraphFactory {
    ModuleWrapperFactory(Object p0) {
        super(0, p0);
    }
}
