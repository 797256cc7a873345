/*
 * Hands GraphFactory kind 0 and its single provider.
 */
package unnamed;

/** Factory of the startup graph: adapter binding built from one provider. */
final class AdapterFactory extends GraphFactory {
    AdapterFactory(Object p0) {
        super(0, p0);
    }
}
