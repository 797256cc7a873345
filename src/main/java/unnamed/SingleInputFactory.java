/*
 * Passes its single dependency to GraphFactory after a leading 0.
 */
package unnamed;

/** Factory of the startup graph: binding built from one input. */
final class SingleInputFactory extends GraphFactory {
    SingleInputFactory(Object p0) {
        super(0, p0);
    }
}
