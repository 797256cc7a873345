/*
 * Binds a startup graph link with kind 0 and passes its three bindings straight to GraphFactory.
 */
package unnamed;

/** Factory of the startup graph: link of three bindings. */
final class TripleLinkFactory extends GraphFactory {
    TripleLinkFactory(Object p0, Object p1, Object p2) {
        super(0, p0, p1, p2);
    }
}
