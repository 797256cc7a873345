/*
 * Hands GraphFactory kind 0 and its single provider, exactly as AdapterFactory does.
 */
package unnamed;

/** Factory of the startup graph: bridge binding built from one provider. */
final class BridgeFactory extends GraphFactory {
    BridgeFactory(Object p0) {
        super(0, p0);
    }
}
