/*
 * Passes kind 0 and its single dependency to GraphFactory unchanged.
 */
package unnamed;

/** Factory of the startup graph: configuration provided by the module. */
final class ModuleConfigFactory extends GraphFactory {
    ModuleConfigFactory(Object p0) {
        super(0, p0);
    }
}
