/*
 * Passes kind 0 and both dependencies, in order, to GraphFactory.
 */
package unnamed;

/** Factory of the startup graph: pair of the module and one of its bindings. */
final class ModulePairFactory extends GraphFactory {
    ModulePairFactory(Object p0, Object p1) {
        super(0, p0, p1);
    }
}
