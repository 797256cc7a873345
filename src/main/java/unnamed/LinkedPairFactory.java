/*
 * Passes kind 0 and its two dependencies, in order, to GraphFactory unchanged.
 */
package unnamed;

/** Factory of the startup graph: binding linking the registry with a derived binding. */
final class LinkedPairFactory extends GraphFactory {
    LinkedPairFactory(Object p0, Object p1) {
        super(0, p0, p1);
    }
}
