/*
 * get ignores the module and returns valueOf of the second dependency, the bound map; the module
 * is only held as a dependency.
 */
package unnamed;

/** Map of startup listeners contributed by the module: it adds none to the bound (empty) map. */
final class ModuleMapFactory extends GraphFactory {
    ModuleMapFactory(Object module, Object emptyMap) {
        super(0, module, emptyMap);
    }

    @Override
    public Object get() {
        return valueOf(deps[1]);
    }
}
