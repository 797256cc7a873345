/*
 * Hands kind 0 and both providers, in order, to GraphFactory.
 */
package unnamed;

/** Factory of the startup graph: listener built from two providers. */
final class ListenerPairFactory extends GraphFactory {
    ListenerPairFactory(Object p0, Object p1) {
        super(0, p0, p1);
    }
}
