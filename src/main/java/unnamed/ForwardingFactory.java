/*
 * Graph factory of kind 0 over a single dependency, resolved by the GraphFactory default.
 */
package unnamed;

/** Factory of the startup graph: binding forwarding one provider. */
final class ForwardingFactory extends GraphFactory {
    ForwardingFactory(Object p0) {
        super(0, p0);
    }
}
