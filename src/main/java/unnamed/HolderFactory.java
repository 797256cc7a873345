/*
 * Graph factory of kind 0 over one dependency, resolved through the default get of GraphFactory.
 */
package unnamed;

/** Factory of the startup graph: holder of a metric configuration. */
final class HolderFactory extends GraphFactory {
    HolderFactory(Object p0) {
        super(0, p0);
    }
}
