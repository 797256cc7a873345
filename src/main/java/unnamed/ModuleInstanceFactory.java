/*
 * Passes the module and the kind straight to ContextProvider and adds nothing of its own.
 */
package unnamed;

/** Provider of the startup graph's module instance (kind 0 of the module provider). */
final class ModuleInstanceFactory extends ContextProvider {
    ModuleInstanceFactory(Object module, int kind) {
        super(module, kind);
    }
}
