/*
 * Passes kind 0 and its three dependencies, in argument order, to GraphFactory.
 */
package unnamed;

/** Factory of the startup graph: binding of the module with two providers. */
final class ModuleTripleFactory extends GraphFactory {
    ModuleTripleFactory(Object p0, Object p1, Object p2) {
        super(0, p0, p1, p2);
    }
}
