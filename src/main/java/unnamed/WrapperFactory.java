/*
 * Binds the startup graph's metric configuration wrapper with kind 0 and one dependency.
 */
package unnamed;

/** Factory of the startup graph: wrapper of a metric configuration. */
final class WrapperFactory extends GraphFactory {
    WrapperFactory(Object p0) {
        super(0, p0);
    }
}
