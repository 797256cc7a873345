/*
 * Hands kind 0 and its one provider to GraphFactory unchanged.
 */
package unnamed;

/** Factory of the startup graph: listener built from one provider. */
final class ListenerFactory extends GraphFactory {
    ListenerFactory(Object p0) {
        super(0, p0);
    }
}
