/*
 * Startup-graph factory that forwards its single dependency to GraphFactory after the leading 0.
 */
package unnamed;

/** Factory of the startup graph: context wrapper built from the root binding. */
final class ContextWrapperFactory extends GraphFactory {
    ContextWrapperFactory(Object p0) {
        super(0, p0);
    }
}
