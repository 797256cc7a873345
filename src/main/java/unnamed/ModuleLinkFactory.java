/*
 * Hands kind 0 and its two dependencies, in order, to GraphFactory.
 */
package unnamed;

/** Factory of the startup graph: link of the module with a paired binding. */
final class ModuleLinkFactory extends GraphFactory {
    ModuleLinkFactory(Object p0, Object p1) {
        super(0, p0, p1);
    }
}
