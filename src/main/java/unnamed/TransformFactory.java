/*
 * Binds the startup graph's transform with kind 0 and its one provider as the only dependency.
 */
package unnamed;

/** Factory of the startup graph: transform built from one provider. */
final class TransformFactory extends GraphFactory {
    TransformFactory(Object p0) {
        super(0, p0);
    }
}
