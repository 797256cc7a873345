/*
 * Hands kind 0 and its single dependency to GraphFactory unchanged.
 */
package unnamed;

/** Factory of the startup graph: settings provided by the module. */
final class ModuleSettingsFactory extends GraphFactory {
    ModuleSettingsFactory(Object p0) {
        super(0, p0);
    }
}
