/*
 * Passes the caller's kind, not a fixed 0, and its one dependency to GraphFactory.
 */
package unnamed;

/** Factory of the startup graph: services provided by the module (merged; the kind picks which). */
final class ModuleServiceProvider extends GraphFactory {
    ModuleServiceProvider(Object p0, int kind) {
        super(kind, p0);
    }
}
